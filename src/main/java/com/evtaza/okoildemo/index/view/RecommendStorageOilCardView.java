/*
 * Shows a vertical list of recommended storage-oil cards with a "more" link. Each call to setData
 * builds a fresh layout manager and RecommendCardAdapter, and wires the adapter's card clicks to
 * cardClickListener. Tapping a card opens the product detail screen for that card's product id.
 * The "more" link opens ProductListActivity without extras.
 */
package com.evtaza.okoildemo.index.view;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.databinding.ViewRecommendStorageOilCardBinding;
import com.evtaza.okoildemo.index.adapter.RecommendCardAdapter;
import com.evtaza.okoildemo.index.product.ProductEntity;
import com.evtaza.okoildemo.product_detail.view.ProductDetailActivity;

import java.util.List;

/**
 * @Description: 推荐储油卡View
 */
public class RecommendStorageOilCardView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private ViewRecommendStorageOilCardBinding binding;

    public RecommendStorageOilCardView(Context context) {
        this(context, null);
    }

    public RecommendStorageOilCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendStorageOilCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_recommend_storage_oil_card, this, true);
        binding.setClickListener(this);
    }

    public void navigate(Class<?> pClass) {
        Intent intent = new Intent(context, pClass);
        context.startActivity(intent);
    }

    /**
     * Only ll_more is handled; other ids do nothing.
     */
    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_more:
                navigate(ProductListActivity.class);
                break;
        }
    }

    /**
     * Replaces both the layout manager and the adapter on every call instead of updating the
     * existing adapter.
     */
    public void setData(List<ProductEntity> data) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecommendCardAdapter adapter = new RecommendCardAdapter(context, data);
        adapter.setClickListener(cardClickListener);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    private RecommendCardAdapter.OnCardClickListener cardClickListener =
            new RecommendCardAdapter.OnCardClickListener() {

                // The product id is passed under the key "productId", which the detail screen has
                // to read by that name.
                @Override public void onCardClick(ProductEntity product) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("productId", product.getProductId());
                    context.startActivity(intent);
                }

            };
}
