/*
 * Shows the user's paged money transaction history, with buttons to top up or withdraw. A
 * PagedListPresenter does the loading and calls back through HistoryView: showList supplies the
 * row list, onDataLoaded refreshes it and decides whether pull-up paging is offered, and showEmpty
 * shows the no-data layout. A recharge success event posts MessageEvent 301 and closes the page.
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
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.databinding.ActivityTransactionHistoryBinding;
import com.evtaza.okoildemo.mine.adapter.TransactionHistoryAdapter;
import com.evtaza.okoildemo.mine.presenter.ListLoader;
import com.evtaza.okoildemo.mine.presenter.PagedListPresenter;
import com.evtaza.okoildemo.mine.withdraw.view.WithdrawActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransactionHistoryActivity extends BaseActivity
    implements View.OnClickListener, HistoryView {

  private ListLoader historyPresenter;
  private TransactionHistoryAdapter historyAdapter;
  private ActivityTransactionHistoryBinding binding;

  private void setupListAndButtons() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    // Pulling starts disabled; onDataLoaded switches to PULL_FROM_END while more pages exist and
    // back to DISABLED at the end.
    binding.recyclerView.getRefreshableView().setLayoutManager(layoutManager);
    binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
    binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
      @Override public void onPullDownToRefresh(final PullToRefreshBase<RecyclerView> refreshView) {
        // Both pull handlers stamp the current time on their loading label and then request the
        // next page with loadList(false).
        CharSequence refreshTime =
            DateUtils.formatDateTime(TransactionHistoryActivity.this, System.currentTimeMillis(),
                DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
        binding.recyclerView.getLoadingLayoutProxy(true, false)
            .setLastUpdatedLabel("最后更新时间:" + refreshTime);

        historyPresenter.loadList(false);
      }

      @Override public void onPullUpToRefresh(final PullToRefreshBase<RecyclerView> refreshView) {
        CharSequence loadTime =
            DateUtils.formatDateTime(TransactionHistoryActivity.this, System.currentTimeMillis(),
                DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
        binding.recyclerView.getLoadingLayoutProxy(false, true)
            .setLastUpdatedLabel("最后加载时间:" + loadTime);

        historyPresenter.loadList(false);
      }
    });

    // The balance text is shown as-is from getExtraString().
    binding.priceText.setText(getExtraString());
    binding.setClickListener(this);
  }

  @Override public void showList(final List<Object> list) {
    // A new adapter wraps the given list on each call, with tab type "1". onDataLoaded only calls
    // notifyDataSetChanged, so new rows show up through changes to this same list object.
    historyAdapter = new TransactionHistoryAdapter(list);
    historyAdapter.setTabType("1");
    binding.recyclerView.getRefreshableView().setAdapter(historyAdapter);
  }

  @Override public void showEmpty() {
    binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
    binding.noDataLayout.messageText.setText("你的资金还没有发生变化~");
    binding.noDataLayout.getRoot().setVisibility(View.VISIBLE);
  }

  @Override public void onDataLoaded(final boolean hasMore) {
    // Requires showList to have run first, since historyAdapter is null until then.
    historyAdapter.notifyDataSetChanged();
    binding.recyclerView.setMode(hasMore ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
    binding.recyclerView.onRefreshComplete();
  }

  @Override public void closePage() {
    finish();
  }

  @Override protected void initView() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_history);
    setActionBarTitle(getResources().getString(R.string.transaction_history));
    historyPresenter = new PagedListPresenter(this);
    // The first load is requested before the pull listener and click handler are set up; this is
    // the only call that passes true.
    historyPresenter.loadList(true);

    EventBus.getDefault().register(this);
    setupListAndButtons();
  }

  @Override public void onClick(View view) {
    // Only the two buttons are handled; other clicks do nothing.
    if (view.getId() == R.id.button_top_up) {
      openActivity(TopUpActivity.class);
    } else if (view.getId() == R.id.button_withdraw) {
      openActivity(WithdrawActivity.class);
    }
  }

  @Override protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(MessageEvent event) {
    // Event 500 shows a toast, passes MessageEvent 301 on and closes; registration lasts from
    // initView until onDestroy.
    if (event.getIndex() == 500) {
      showToast("充值成功");
      EventBus.getDefault().post(new MessageEvent(301));
      finish();
    }
  }
}
