/*
 * Shows the user's refuel history as a pull-to-refresh list driven by a ListLoader presenter,
 * which calls back into this fragment through the RefuelRecordDetailView methods. initFromBundle
 * builds the presenter, requests the first load, sets up the list and registers for EventBus
 * events. It relies on the binding created in onCreateView. The presenter answers with showList to
 * install an adapter over its items, then with onDataLoaded to refresh that adapter and decide
 * whether pulling up loads more. When there are no records it calls showEmpty instead. An
 * InvoiceInfoEntity event triggers a reload.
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
import com.evtaza.okoildemo.invoice.entity.InvoiceInfoEntity;
import com.evtaza.okoildemo.mine.adapter.RefuelHistoryAdapter;
import com.evtaza.okoildemo.mine.presenter.ListLoader;
import com.evtaza.okoildemo.mine.refuel_record.entity.RefuelHistoryEntity;
import com.evtaza.okoildemo.mine.refuel_record.presenter.RefuelRecordListPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefuelRecordFragment extends BaseFragment implements RefuelRecordDetailView {

    /**
     * Set in onCreateView, and every other method reaches its views through it.
     */
    private FragmentRecyclerViewBinding binding;
    private ListLoader presenter;
    private RefuelHistoryAdapter adapter;

    /**
     * The list starts in DISABLED mode, so no pull gesture works until onDataLoaded reports more
     * pages.
     */
    private void initPullToRefresh() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) ;
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.getRefreshableView().setLayoutManager(linearLayoutManager);
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label2 = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label2);
                // Both pull directions call the presenter with false, while the first load and the
                // event reload pass true.
                presenter.loadList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label3 = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label3);
                presenter.loadList(false);
            }
        });
    }

    @Override
    public void initFromBundle(Bundle bundle) {
        // The presenter must exist before loadList, and the event handler below also depends on it
        // being set.
        presenter = new RefuelRecordListPresenter(this);
        presenter.loadList(true);
        showLoading();
        initPullToRefresh();
        // Registered here and unregistered in onDestroy, so onInvoiceInfoEntity receives events
        // only between those two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void showRecordDetail(RefuelHistoryEntity item) {
        openActivityWithSerializable(RefuelHistoryDetailActivity.class, item);
    }

    @Override
    public void showList(List<Object> items) {
        // Each call replaces the adapter. onDataLoaded then calls notifyDataSetChanged on it, so
        // showList has to run before onDataLoaded or adapter is still null.
        adapter = new RefuelHistoryAdapter(this, items);
        binding.recyclerView.getRefreshableView().setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        // Pulling is turned off so an empty list offers no refresh or paging gesture.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.noDataLayout.messageText.setText("你还没有加油记录~");
        binding.noDataLayout.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataLoaded(boolean hasMorePage) {
        binding.noDataLayout.getRoot().setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        // For example, hasMorePage true gives PULL_FROM_END, so only an upward pull loads the next
        // page; false disables pulling.
        binding.recyclerView.setMode(hasMorePage ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
        // Ends any refresh animation still running from a pull gesture.
        binding.recyclerView.onRefreshComplete();
    }

    @Override
    public void closePage() {
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because the reload ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceInfoEntity(InvoiceInfoEntity type) {
        presenter.loadList(true);
    }
}
