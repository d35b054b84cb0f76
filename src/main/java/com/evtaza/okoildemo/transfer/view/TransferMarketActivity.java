/*
 * A transfer market: a filterable, paged list of card offers. Three headers (gas type, region,
 * sort) each open a TextDropdownMenu over the presenter's items; a pick goes to selectType,
 * selectOwner or selectSort and becomes that header's text, and the arrow icon points up while a
 * menu is open and back down after a pick. The presenter answers through showTransfers,
 * onTransferLoaded or showEmpty, and openTransferDetail opens an offer. The activity listens on
 * EventBus from initView until onDestroy to react to trade results.
 */
package com.evtaza.okoildemo.transfer.view;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;
import com.evtaza.okoildemo.databinding.FragmentTransferBinding;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.transfer.adapter.TransferAdapter;
import com.evtaza.okoildemo.transfer.model.TransferMarketEntity;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;
import com.evtaza.okoildemo.transfer.presenter.TransferFilter;
import com.evtaza.okoildemo.transfer.presenter.TransferFilterPresenter;
import com.evtaza.okoildemo.view.dropdown.TextDropdownMenu;
import com.evtaza.okoildemo.view.dropdown.TextDropdownMenu.OnMenuItemSelectedListener;
import com.evtaza.okoildemo.view.dropdown.TextDropdownMenuEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferMarketActivity extends BaseActivity implements View.OnClickListener,
    TransferRecordListView {

  private FragmentTransferBinding binding;
  private TransferFilter presenter;
  private TransferAdapter adapter;

  /**
   * Opens the held-cards screen, or login first when no user is logged in.
   */
  private View.OnClickListener holdCardClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      if (AppApplication.getInstance().getLoginEntity() == null) {
        openActivity(LoginActivity.class);
      } else {
        openActivity(TransferHoldCardActivity.class);
      }
    }
  };

  private OnMenuItemSelectedListener sortSelectListener = new OnMenuItemSelectedListener() {
    @Override
    public void onItemSelected(TextDropdownMenuEntity menuEntity) {
      // The arrow returns down even for a null entity, in which case the filter and the header
      // text stay unchanged.
      setArrowIcon(binding.footerText, R.drawable.icon_more_down_arrow);
      if (menuEntity != null) {
        presenter.selectSort(menuEntity);
        binding.footerText.setText(menuEntity.getItemName());
      }
    }
  };

  private OnMenuItemSelectedListener regionSelectListener = new OnMenuItemSelectedListener() {
    @Override
    public void onItemSelected(TextDropdownMenuEntity menuEntity) {
      setArrowIcon(binding.subtitleText, R.drawable.icon_more_down_arrow);
      if (menuEntity != null) {
        presenter.selectOwner(menuEntity);
        binding.subtitleText.setText(menuEntity.getItemName());
      }
    }
  };

  private OnMenuItemSelectedListener gasTypeSelectListener = new OnMenuItemSelectedListener() {
    @Override
    public void onItemSelected(TextDropdownMenuEntity menuEntity) {
      setArrowIcon(binding.titleText, R.drawable.icon_more_down_arrow);
      if (menuEntity != null) {
        presenter.selectType(menuEntity);
        binding.titleText.setText(menuEntity.getItemName());
      }
    }
  };

  private void setArrowIcon(TextView textView, int resId) {
    final Drawable icon = ContextCompat.getDrawable(this, resId);
    // setCompoundDrawables draws the icon within its own bounds, so without setBounds the icon
    // would have zero size and not show.
    icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight()); //关键代码，把icon的边界设置为原本的大小
    textView.setCompoundDrawables(null, null, icon, null);
  }

  private void showFilterPopup(TextView textView, OnMenuItemSelectedListener listener,
                               List<TextDropdownMenuEntity> entities) {
    // A new popup is made on each click and anchored directly under the header view.
    TextDropdownMenu regionPopup = new TextDropdownMenu(this, entities);
    regionPopup.setListener(listener);
    regionPopup.showAsDropDown(textView, 0, 0);
    setArrowIcon(textView, R.drawable.icon_more_up_arrow);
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
        String label = DateUtils.formatDateTime(TransferMarketActivity.this, System.currentTimeMillis(),
            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
        // The second argument is true on pull-down and on the first load and false only on
        // pull-up, so it alone tells the presenter which gesture ran.
        presenter.reload(false, true);
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        String label = DateUtils.formatDateTime(TransferMarketActivity.this, System.currentTimeMillis(),
            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        binding.recyclerView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
        presenter.reload(false, false);
      }
    });
  }


  @Override
  public void onTransferLoaded(TransferMarketEntity.Price unitPrice, boolean hasMore) {
    // Hides the empty-state layout that an earlier showEmpty may have left visible.
    binding.noDataLayout.getRoot().setVisibility(View.GONE);
    adapter.setHeaderListener(unitPrice);
    adapter.notifyDataSetChanged();
    // With more data both pulls work; without it only pull-down remains, so the list can still be
    // refreshed.
    binding.recyclerView.setMode(hasMore ? PullToRefreshBase.Mode.BOTH
        : PullToRefreshBase.Mode.PULL_FROM_START);
    binding.recyclerView.onRefreshComplete();
  }

  @Override
  public void openTransferDetail(VendCardEntity transferOrder) {
    openActivityWithSerializable(TransferCardDetailActivity.class, transferOrder);
  }

  /**
   * Replaces the adapter. onTransferLoaded uses it, so this must run before onTransferLoaded.
   */
  @Override
  public void showTransfers(List<VendCardEntity> transferRecords) {
    adapter = new TransferAdapter(this, transferRecords);
    RecyclerView recyclerView = binding.recyclerView.getRefreshableView();
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void showEmpty() {
    // Both pulls are off in the empty state, so only a filter change or a trade event can reload
    // the list.
    binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
    binding.noDataLayout.messageText.setText("还没有转让卡~");
    binding.noDataLayout.getRoot().setVisibility(View.VISIBLE);
  }

  @Override
  public void initView() {
    binding = DataBindingUtil.setContentView(this, R.layout.fragment_transfer);
    binding.footerText.setText("默认排序");
    // The header labels are set here directly; after this they change only through the selection
    // listeners.
    binding.subtitleText.setText(AppApplication.getInstance().getRegionName());
    binding.titleText.setText("92#汽油");

    presenter = new TransferFilterPresenter(this);
    presenter.reload(true, true);
    // Paired with the unregister in onDestroy.
    EventBus.getDefault().register(this);

    binding.setClickListener(this);

    initPullToRefresh();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // Each id opens a menu anchored on its own header view: region on subtitleText, gas type on
      // titleText and sort on footerText. The matching listener resets the arrow and text on that
      // same view.
      case R.id.tv_region:
        showFilterPopup(binding.subtitleText, regionSelectListener, presenter.getOwnerItems());
        break;
      case R.id.tv_gas_type:
        showFilterPopup(binding.titleText, gasTypeSelectListener, presenter.getTypeItems());
        break;
      case R.id.tv_sort_type:
        showFilterPopup(binding.footerText, sortSelectListener, presenter.getSortItems());
        break;
    }
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Delivered on the main thread. Type 2 closes the market; any other type reloads it the same way
   * as a pull-down.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSuccessfulTradeEntity(SuccessfulTradeEntity entity) {
    // 处理交易结果（关闭页面、刷新当前列表）
    if (entity.getType() == 2) {
      finish();
    } else {
      presenter.reload(false, true);
    }
  }
}
