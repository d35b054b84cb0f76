/*
 * Shows a pull-to-refresh list of product cards whose data is pushed in from outside through
 * setProducts. Pulling down asks the host ProductListActivity to reload. setProducts then updates
 * the adapter and ends the refresh. setProducts may run before the view exists; in that case the
 * list is stored and picked up when initRecyclerView builds the adapter. Tapping a card opens
 * ProductDetailActivity with the product id and the host's "str2" extra.
 */
package com.evtaza.okoildemo.index.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseFragment;
import com.evtaza.okoildemo.databinding.FragmentRecyclerViewBinding;
import com.evtaza.okoildemo.index.adapter.RecommendCardAdapter;
import com.evtaza.okoildemo.index.product.ProductEntity;
import com.evtaza.okoildemo.product_detail.view.ProductDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ProductListFragment extends BaseFragment {

    private FragmentRecyclerViewBinding binding;
    private RecommendCardAdapter adapter;
    /**
     * Starts empty so the adapter can be built before any data arrives; setProducts replaces the
     * reference.
     */
    private List<ProductEntity> products = new ArrayList<>();

    private RecommendCardAdapter.OnCardClickListener productClickListener = new RecommendCardAdapter.OnCardClickListener() {
        @Override
        public void onCardClick(ProductEntity resp) {
            Intent intent = new Intent(getContext(), ProductDetailActivity.class);
            intent.putExtra("productId", resp.getProductId());
            // Forwards the host activity's "str2" extra as is; it is null if the host intent lacks
            // it.
            intent.putExtra("str2", getActivity().getIntent().getStringExtra("str2"));
            getContext().startActivity(intent);
        }
    };

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.getRefreshableView().setLayoutManager(layoutManager);
        adapter = new RecommendCardAdapter(getContext(), products);
        adapter.setClickListener(productClickListener);
        binding.recyclerView.getRefreshableView().setAdapter(adapter);
        // Only pull-down is enabled, so the pull-up handler below does not fire in this mode.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Stamps the header label, then casts the host to ProductListActivity to reload.
                // Hosting this fragment in any other activity throws ClassCastException here.
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // 设置更新时间便签
                binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
                ((ProductListActivity) getActivity()).reloadProducts();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Only updates the footer label; nothing is loaded and onRefreshComplete is not
                // called here.
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // 设置更新时间便签
                binding.recyclerView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
            }
        });
    }

    @Override
    public void initFromBundle(Bundle savedInstanceState) {
        initRecyclerView();
    }

    public void setProducts(List<ProductEntity> products) {
        this.products = products;
        // The null checks let callers push data before onCreateView and initFromBundle; the
        // adapter then receives the list when it is created.
        if (adapter != null) {
            adapter.setCards(this.products);
            adapter.notifyDataSetChanged();
        }
        if (binding != null) {
            // Ends the pull-down spinner started in onPullDownToRefresh.
            binding.recyclerView.onRefreshComplete();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false);
        return binding.getRoot();
    }
}
