/*
 * Shows the user's withdrawal records as a paged list, loaded by a PagedRecordPresenter that
 * reports back through HistoryView. initView starts the first load and then sets up pull-to-load,
 * which stays disabled until onDataLoaded reports more records.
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
import com.evtaza.okoildemo.mine.adapter.WithdrawHistoryAdapter;
import com.evtaza.okoildemo.mine.presenter.ListLoader;
import com.evtaza.okoildemo.mine.presenter.PagedRecordPresenter;

import java.util.List;

public class WithdrawHistoryActivity extends BaseActivity implements HistoryView {

  private ListLoader historyPresenter;
  private WithdrawHistoryAdapter historyAdapter;
  private ActivityRecyclerViewBinding binding;

  private void initRefresh() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    binding.recyclerView.getRefreshableView().setLayoutManager(layoutManager);
    // Starts disabled; onDataLoaded enables PULL_FROM_END only while more records remain.
    binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
    binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
      // Each pull handler labels the time of the pull and asks for the next page with
      // loadList(false).
      @Override public void onPullDownToRefresh(final PullToRefreshBase<RecyclerView> refreshView) {
        CharSequence refreshTime =
            DateUtils.formatDateTime(WithdrawHistoryActivity.this, System.currentTimeMillis(),
                DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
        binding.recyclerView.getLoadingLayoutProxy(true, false)
            .setLastUpdatedLabel("最后更新时间:" + refreshTime);

        historyPresenter.loadList(false);
      }

      @Override public void onPullUpToRefresh(final PullToRefreshBase<RecyclerView> refreshView) {
        CharSequence loadTime =
            DateUtils.formatDateTime(WithdrawHistoryActivity.this, System.currentTimeMillis(),
                DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
        binding.recyclerView.getLoadingLayoutProxy(false, true)
            .setLastUpdatedLabel("最后加载时间:" + loadTime);

        historyPresenter.loadList(false);
      }
    });
  }

  @Override public void showList(final List<Object> list) {
    // Each call replaces the adapter with a new one around the given list, which onDataLoaded
    // later refreshes in place.
    historyAdapter = new WithdrawHistoryAdapter(list);
    binding.recyclerView.getRefreshableView().setAdapter(historyAdapter);
  }

  /**
   * Turns paging off and shows the no-data layout with its own message; the list itself is left as
   * it is.
   */
  @Override public void showEmpty() {
    binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
    binding.layoutNoData.messageText.setText("你还没有提现记录~");
    binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
  }

  @Override public void onDataLoaded(final boolean hasMore) {
    // historyAdapter is null until showList has run, so the presenter has to deliver a list before
    // it reports a load.
    historyAdapter.notifyDataSetChanged();
    binding.recyclerView.setMode(hasMore ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
    // Ends any pull animation in progress, whether or not more pages remain.
    binding.recyclerView.onRefreshComplete();
  }

  @Override public void closePage() {
    finish();
  }

  @Override protected void initView() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
    setActionBarTitle("提现进度");
    historyPresenter = new PagedRecordPresenter(this);
    // loadList(true) marks the first load; the refresh gestures always pass false.
    historyPresenter.loadList(true);
    initRefresh();
  }
}
