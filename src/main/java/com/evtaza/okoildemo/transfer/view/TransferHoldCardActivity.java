/*
 * Lists the cards the logged-in user holds for transfer, with a toolbar shortcut to transfer
 * history and a link to the transfer description page. Each onResume either closes the page when
 * no user is logged in or calls reload(true). The presenter replies through showList, which
 * installs a new adapter, and onLoadFinished, which refreshes it and sets the pull mode. A pull
 * gesture calls reload(false), and navigateToQuick opens the quick-transfer screen for a card
 * number, going to login first when needed.
 */
package com.evtaza.okoildemo.transfer.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.AppConstants;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.ActivityTransferHoldCardBinding;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.transfer.adapter.HoldCardAdapter;
import com.evtaza.okoildemo.transfer.model.HoldCardEntity;
import com.evtaza.okoildemo.transfer.presenter.ListLoader;
import com.evtaza.okoildemo.transfer.presenter.TransferHistoryPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TransferHoldCardActivity extends BaseActivity implements View.OnClickListener,
    TransferSummaryView {

  private ActivityTransferHoldCardBinding binding;
  private ListLoader presenter;
  private HoldCardAdapter adapter;

  /**
   * Records an analytics event before opening the history screen.
   */
  private View.OnClickListener historyClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      MobclickAgent.onEvent(TransferHoldCardActivity.this, "index_transfer_oil_history");
      openActivity(TransferHistoryActivity.class);
    }
  };


  @Override
  public void disableRefresh() {
    binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
  }

  @Override
  public void navigateToQuick(String cardNo) {
    if (AppApplication.getInstance().getLoginEntity() == null) {
      openActivity(LoginActivity.class);
    } else {
      openActivityWithString(TransferQuickActivity.class, cardNo);
    }
  }

  @Override
  public void showList(List<HoldCardEntity> holdCardList) {
    // A new adapter is made on every call, and onLoadFinished uses it, so showList must come
    // before the first onLoadFinished.
    adapter = new HoldCardAdapter(this, holdCardList);
    RecyclerView recyclerView = binding.recyclerView.getRefreshableView();
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void finishPage() {
    finish();
  }

  @Override
  public void onLoadFinished(boolean hasMore) {
    adapter.notifyDataSetChanged();
    // With more data only pull-from-end (loading more) is allowed, so there is no pull-down
    // refresh here even while data is shown; without more data pulling is turned off.
    binding.recyclerView.setMode(hasMore ? PullToRefreshBase.Mode.PULL_FROM_END
        : PullToRefreshBase.Mode.DISABLED);
    // Ends any refresh animation the pull started.
    binding.recyclerView.onRefreshComplete();
  }

  @Override
  public void initView() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_hold_card);
    setActionBarTitle(getResources().getString(R.string.transfer_hold_card));
    setActionBarRight2(R.drawable.icon_action_bar_transfer_history, "记录", historyClickListener);

    presenter = new TransferHistoryPresenter(this);
    binding.setClickListener(this);

    initPullToRefresh();
  }

  private void initPullToRefresh() {

    // set layoutManager
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
    ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
    binding.recyclerView.getRefreshableView().setLayoutManager(layoutManager);
    // set not has pull down, pull up function.
    binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
    // Add event monitoring
    binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {

      @Override
      public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        String label = DateUtils.formatDateTime(TransferHoldCardActivity.this, System.currentTimeMillis(),
            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // The (true, false) proxy is the header label and the (false, true) proxy the footer
        // label.
        binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
        // Both gestures call the same reload(false), so the presenter is not told which direction
        // was pulled.
        presenter.reload(false);
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        String label = DateUtils.formatDateTime(TransferHoldCardActivity.this, System.currentTimeMillis(),
            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        binding.recyclerView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
        presenter.reload(false);
      }
    });
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // Only tv_tule is handled; other clicks are ignored.
      case R.id.tv_tule:
        Intent intent = new Intent(this, LoadWebActivity.class);
        intent.putExtra("mTitle", "转让说明");
        intent.putExtra("mLoadUrl", AppConstants.TRANSFER_DESCRIPTION_URL);
        startActivity(intent);
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Login is checked each time the page returns to the front, so a logout made elsewhere closes
    // this page, and a logged-in user gets a fresh reload(true) every time.
    if (AppApplication.getInstance().getLoginEntity() == null) {
      finish();
    } else {
      presenter.reload(true);
    }
  }
}
