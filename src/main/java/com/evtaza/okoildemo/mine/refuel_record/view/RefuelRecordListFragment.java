/*
 * Fragment listing cross-site withdrawal records through CrossSiteWithdrawAdapter in a
 * pull-to-refresh RecyclerView. Loading is driven by RefuelRecordPresenter through the ListLoader
 * interface. initFromBundle creates the presenter, starts a fresh load and then installs the pull
 * listeners, and the presenter answers through the view callbacks here. showList creates the
 * adapter around the presenter's list, onDataLoaded notifies it and decides whether pulling up for
 * more is allowed, and showEmpty shows the no-data layout. Pulling starts disabled, and only
 * onDataLoaded can enable it, and then only from the end. Both pull directions ask for the next
 * page with loadList(false). showOrders opens the detail screen for a given record.
 */
package com.evtaza.okoildemo.mine.refuel_record.view;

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
import com.evtaza.okoildemo.mine.presenter.ListLoader;
import com.evtaza.okoildemo.refuel.adapter.CrossSiteWithdrawAdapter;
import com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawRecord;
import com.evtaza.okoildemo.refuel.presenter.RefuelRecordPresenter;
import com.evtaza.okoildemo.refuel.view.CrossSiteWithdrawRecordDetailActivity;
import com.evtaza.okoildemo.refuel.view.RefuelOrderListView;

import java.util.List;

public class RefuelRecordListFragment extends BaseFragment implements RefuelOrderListView {

    /**
     * Typed as the interface, so only loadList is reachable from here.
     */
    private ListLoader presenter;
    private FragmentRecyclerViewBinding binding;
    /**
     * Set by showList; onDataLoaded uses it, so showList must run before any data arrives.
     */
    private CrossSiteWithdrawAdapter adapter;

    private void setupRefresh() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.recyclerView.getRefreshableView().setLayoutManager(linearLayoutManager);
        // Pulling stays off until a successful load enables it.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Current time formatted with date, time and abbreviated names, shown in the pull
                // header as the time of this pull.
                String today = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME |
                                DateUtils.FORMAT_ABBREV_ALL
                );
                binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + today);
                // false keeps the loaded records and asks for the next page rather than starting
                // over.
                presenter.loadList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String today = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME |
                                DateUtils.FORMAT_ABBREV_ALL
                );
                binding.recyclerView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + today);
                presenter.loadList(false);
            }
        });
    }

    @Override
    public void initFromBundle(Bundle savedInstanceState) {
        // binding must already be inflated by onCreateView here, because setupRefresh and the view
        // callbacks read it.
        presenter = new RefuelRecordPresenter(this);
        presenter.loadList(true);
        setupRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false);
        return binding.getRoot();
    }

    @Override
    public void showOrders(CrossSiteWithdrawRecord record) {
        // Hands the given record to the detail screen as its serializable extra.
        openActivityWithSerializable(CrossSiteWithdrawRecordDetailActivity.class, record);
    }

    @Override
    public void showList(List<Object> records) {
        // Built around the presenter's list; changes to that list appear once onDataLoaded calls
        // notifyDataSetChanged.
        adapter = new CrossSiteWithdrawAdapter(this, records);
        binding.recyclerView.getRefreshableView().setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        // Also disables pulling, so an empty list cannot ask for more.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.noDataLayout.messageText.setText("你还没有加油记录~");
        binding.noDataLayout.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataLoaded(boolean isLoadFinished) {
        adapter.notifyDataSetChanged();
        // true enables pulling from the end to load the next page; false turns pulling off
        // entirely.
        binding.recyclerView.setMode(isLoadFinished ?
                PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
        // Ends any running pull so its header or footer hides.
        binding.recyclerView.onRefreshComplete();
    }

    @Override
    public void closePage() {
        // Finishes the host activity, closing the whole screen rather than only this tab.
        getActivity().finish();
    }

}
