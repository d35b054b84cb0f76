/*
 * Lists the user's past feedback in a vertical pull-to-refresh list, fed by AccountListPresenter
 * through the HistoryView callbacks. initView inflates the shared recycler layout and asks for the
 * first page with loadList(true), and only then configures the list with pulling disabled. Results
 * arrive through showList, showEmpty or onDataLoaded. The last of these updates the rows and
 * decides whether a pull-up is offered.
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
import com.evtaza.okoildemo.mine.adapter.FeedbackHistoryAdapter;
import com.evtaza.okoildemo.mine.presenter.AccountListPresenter;
import com.evtaza.okoildemo.mine.presenter.ListLoader;

import java.util.List;

/**
 * Tips:反馈记录页面
 */
public class FeedbackHistoryActivity extends BaseActivity implements HistoryView {
    private ActivityRecyclerViewBinding binding;
    private ListLoader presenter;
    private FeedbackHistoryAdapter adapter;

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.getRefreshableView().setLayoutManager(layoutManager);
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Pull-down and pull-up each write the current date and time into their own header label,
        // then call loadList(false), so both issue the same request.
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(
                        FeedbackHistoryActivity.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
                presenter.loadList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(
                        FeedbackHistoryActivity.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
                presenter.loadList(false);
            }
        });
    }

    @Override
    public void showList(List<Object> items) {
        // Each call builds a fresh adapter from this activity and the new items. onDataLoaded
        // relies on that adapter, so showList has to arrive first.
        adapter = new FeedbackHistoryAdapter(this, items);
        binding.recyclerView.getRefreshableView().setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        // Pulling is switched off while the empty message shows, and nothing in this class hides
        // the no-data layout again.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.layoutNoData.messageText.setText("你还没有反馈记录~");
        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataLoaded(boolean isFinished) {
        adapter.notifyDataSetChanged();
        // When isFinished is true only pull-up is enabled, and false disables both directions.
        // onRefreshComplete is called either way to close a running header.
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
        setActionBarTitle("反馈记录");
        presenter = new AccountListPresenter(this);
        // Loading starts before the refresh listener is attached. Only the pull gestures use that
        // listener, so the first load does not depend on it.
        presenter.loadList(true);
        initRecyclerView();
    }
}
