/*
 * Renders ProductEntity items as data-bound card rows. Each bind clears and rebuilds the row's
 * label tags in a flow layout and styles every tag with that label's color. It then sets the
 * product, a visibility flag that is false only for the last row, and a click handler that hands
 * the product to the registered OnCardClickListener.
 */
package com.evtaza.okoildemo.index.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavel.baselibrary.util.CommonUtils;
import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemRecommendStorageOilCardBinding;
import com.evtaza.okoildemo.index.product.ProductEntity;
import com.evtaza.okoildemo.view.DrawableFactory;

import java.util.List;

public class RecommendCardAdapter extends RecyclerView.Adapter {

    private List<ProductEntity> cards;
    private Context context;
    private OnCardClickListener clickListener;

    public RecommendCardAdapter(Context context, List<ProductEntity> cards) {
        this.context = context;
        this.cards = cards;
    }

    /* ===================== Bind holder ===================== */

    private void bindCard(ItemRecommendStorageOilCardBinding binding, int position) {
        // Declared final so the click handler captures this card, not whatever sits at this
        // position when it is tapped.
        final ProductEntity item = cards.get(position);

        // 标签
        binding.flowLayout.removeAllViews();
        for (ProductEntity.LabelInfo labelInfo : item.getLabelList()) {
            // Label colors arrive without a leading '#', so one is prepended. Color.parseColor
            // throws IllegalArgumentException if the result is not a valid color string such as
            // #RRGGBB.
            GradientDrawable mDrawable = DrawableFactory.createRoundedDrawable(2,
                    ContextCompat.getColor(this.context, R.color.white), CommonUtils.dp2px(this.context, 1.0F),
                    Color.parseColor("#" + labelInfo.getColor()));
            // Inflated without a parent, so the flow layout gives the tag default layout params
            // when it is added.
            View itemTag = LayoutInflater.from(this.context).inflate(R.layout.item_text_tag, null);
            TextView tvTag = (TextView) itemTag.findViewById(R.id.tv_tag);
            tvTag.setBackground(mDrawable);
            tvTag.setTextColor(Color.parseColor("#" + labelInfo.getColor()));
            tvTag.setText(labelInfo.getTitle());
            binding.flowLayout.addView(itemTag);
        }

        // 最后一项不显示
        binding.setVisible(position != cards.size() - 1);
        binding.setItem(item);
        // 设置点击事件
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickListener is read at tap time, so it may be set after binding but must be
                // non-null before any tap.
                clickListener.onCardClick(item);
            }
        });
        binding.executePendingBindings();
    }

    /* ===================== Adapter ===================== */

    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recommend_storage_oil_card, parent, false);
        return new BindingViewHolder(binding);
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        bindCard((ItemRecommendStorageOilCardBinding) holder.getBinding(), position);
    }

    public void setClickListener(OnCardClickListener listener) {
        clickListener = listener;
    }

    /* ===================== Setter ===================== */

    public void setCards(List<ProductEntity> cards) {
        // Only swaps the reference; rows already bound keep their old content until they are bound
        // again.
        this.cards = cards;
    }

    /* ===================== Override ===================== */

    @Override
    public int getItemCount() {
        // A null list, from the constructor or from setCards, gives zero rows.
        return cards == null ? 0 : cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /* ===================== Click Listener ===================== */

    public interface OnCardClickListener {
        void onCardClick(ProductEntity card);
    }
}
