/*
 * Shows the coupons of one status type in a pull-to-refresh RecyclerView and acts as the
 * HistoryView that CouponListPresenterImpl drives. The presenter owns the item list and the
 * paging: it hands the list over through showList, appends each page, then calls onDataLoaded,
 * showEmpty, closePage or the loading callbacks. A pull gesture simply asks the presenter for
 * another load. onDataLoaded turns pull-from-end on or off depending on whether more pages exist.
 */
package com.evtaza.okoildemo.coupon.view;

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
import com.evtaza.okoildemo.coupon.adapter.CouponAdapter;
import com.evtaza.okoildemo.coupon.presenter.CouponListPresenter;
import com.evtaza.okoildemo.coupon.presenter.CouponListPresenterImpl;
import com.evtaza.okoildemo.databinding.FragmentRecyclerViewBinding;
import com.evtaza.okoildemo.mine.view.HistoryView;

import java.util.List;

public class CouponFragment extends BaseFragment implements HistoryView {
    private CouponListPresenter presenter;
    private CouponAdapter adapter;
    private FragmentRecyclerViewBinding binding;
    private String couponType ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false);
        return binding.getRoot();
    }

    /**
     * Must run after onCreateView, because constructing the presenter calls showList, which sets
     * the adapter on the inflated binding.
     */
    @Override
    public void initFromBundle(Bundle savedInstanceState) {
        // Reads the status code that CouponActivity puts in the fragment's arguments.
        couponType = getArguments().getString("type");
        presenter = new CouponListPresenterImpl(this);
        presenter.loadCoupons(couponType, true);
        setupRefresh();
    }

    private void setupRefresh() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) binding.recyclerView.getRefreshableView()).setLayoutManager(layoutManager);
        // Pulling starts disabled and is enabled only by onDataLoaded, when the server reports
        // more pages.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
                // Passing false skips the loading indicator, since the pull gesture has its own.
                presenter.loadCoupons(couponType, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
                // The presenter remembers the next page number, so this call fetches the following
                // ten coupons.
                presenter.loadCoupons(couponType, false);
            }
        });
    }

    @Override
    public void showList(List<Object> items) {
        // The adapter is given the presenter's own list, so later appends appear once
        // notifyDataSetChanged runs.
        adapter = new CouponAdapter(items);
        ((RecyclerView) binding.recyclerView.getRefreshableView()).setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Codes other than 00, 01 and 02 leave the layout's default message text.
        switch (couponType){
            case "00":binding.noDataLayout.messageText.setText("你还没有未使用的优惠券~");break;
            case "01":binding.noDataLayout.messageText.setText("你还没有已使用的优惠券~");break;
            case "02":binding.noDataLayout.messageText.setText("你还没有已过期的优惠券~");break;
            default:break;
        }
        binding.noDataLayout.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataLoaded(boolean hasMore) {
        adapter.notifyDataSetChanged();
        // Example: hasMore true allows pull-from-end to load the next page, while false disables
        // pulling altogether.
        binding.recyclerView.setMode(hasMore ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
        // Ends any pull in progress so that its header or footer stops animating.
        binding.recyclerView.onRefreshComplete();
    }

    @Override
    public void closePage() {
        // Called when a request is unauthorized. It closes the whole hosting activity, not just
        // this page.
        getActivity().finish();
    }
}
