/*
 * Shows the user's expiry records in a vertical pull-to-refresh list, fed by
 * TransactionListPresenter through the HistoryView callbacks. initView sets the layout and starts
 * the first load with loadList(true), then sets up the list with pulling disabled. The presenter
 * answers with showList to attach data or showEmpty when there is nothing. After each load it
 * calls onDataLoaded to refresh the rows and decide whether a pull-up is allowed.
 */
package com.evtaza.okoildemo.mine.view;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.ActivityRecyclerViewBinding;
import com.evtaza.okoildemo.mine.adapter.ExpiredHistoryAdapter;
import com.evtaza.okoildemo.mine.presenter.ListLoader;
import com.evtaza.okoildemo.mine.presenter.TransactionListPresenter;

import java.util.List;

/**
 * Tips:到期记录页面
 */
public class ExpiredHistoryActivity extends BaseActivity implements HistoryView {
    private ActivityRecyclerViewBinding binding;
    private ListLoader presenter;
    private ExpiredHistoryAdapter adapter;

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.getRefreshableView().setLayoutManager(layoutManager);
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Both gestures stamp the current date and time on their own loading header and call
        // loadList(false). Only the header label differs; the request is the same.
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ExpiredHistoryActivity.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
                presenter.loadList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(ExpiredHistoryActivity.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
                presenter.loadList(false);
            }
        });
    }

    @Override
    public void showList(List<Object> items) {
        // Each call replaces any previous adapter. The adapter is assigned only here, so showList
        // has to come before onDataLoaded.
        adapter = new ExpiredHistoryAdapter(items);
        binding.recyclerView.getRefreshableView().setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        // Turning pulling off keeps the empty state from starting more loads. The no-data layout
        // is made visible here and is not hidden again in this class.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.layoutNoData.messageText.setText("你还没有到期记录~");
        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataLoaded(boolean isFinished) {
        adapter.notifyDataSetChanged();
        // When isFinished is true the mode becomes PULL_FROM_END, so the user can pull up again;
        // false disables both gestures. onRefreshComplete then closes any open header.
        binding.recyclerView.setMode(isFinished ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
        binding.recyclerView.onRefreshComplete();
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        setActionBarTitle(getResources().getString(R.string.expired_record));
        presenter = new TransactionListPresenter(this);
        presenter.loadList(true);
        initRecyclerView();
    }
}
