/*
 * Shows the commodity mall in a pull-to-refresh list driven by IntegralMallPresenterImpl. initView
 * starts the first-page load, builds the list and subscribes to EventBus. Each response reaches
 * showCommodities with the accumulated mall data, which also decides which pull directions are
 * allowed. A 501 event, posted after a successful exchange on the detail screen, triggers a fresh
 * reload.
 */
package com.evtaza.okoildemo.integral_mall.view;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.databinding.ActivityRecyclerViewBinding;
import com.evtaza.okoildemo.integral_mall.adapter.IntegralMallAdapter;
import com.evtaza.okoildemo.integral_mall.exchange.IntegralMall;
import com.evtaza.okoildemo.integral_mall.presenter.IntegralMallPresenter;
import com.evtaza.okoildemo.integral_mall.presenter.IntegralMallPresenterImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralMallActivity extends BaseActivity implements IntegralMallView {

    private ActivityRecyclerViewBinding binding;
    private IntegralMallPresenter presenter;
    private IntegralMallAdapter adapter;

    /**
     * The adapter is created here, so this must run before the first response arrives, since
     * showCommodities calls adapter.setData.
     */
    private void setupRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.getRefreshableView().setLayoutManager(linearLayoutManager);
        adapter = new IntegralMallAdapter(this);
        binding.recyclerView.getRefreshableView().setAdapter(adapter);
        // Pulling stays off until the first showCommodities call picks a mode from hasMore.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(IntegralMallActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
                presenter.loadCommodities(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(IntegralMallActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
                presenter.loadCommodities(false);
            }
        });
    }

    @Override
    public void showCommodities(IntegralMall integralMall, boolean hasMore) {
        adapter.setData(integralMall);
        // hasMore comes from the latest page's isHasNext; false leaves only pull-down, which
        // reloads from page 0.
        binding.recyclerView.setMode(hasMore ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
        binding.recyclerView.onRefreshComplete();
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        setActionBarTitle("油滴商城");
        presenter = new IntegralMallPresenterImpl(this);
        presenter.loadCommodities(true);
        setupRecycler();
        // Pairs with the unregister in onDestroy; without it onMessageEvent would not receive the
        // 501 event.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from delivering events to this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers the event on the Android main thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only index 501 is handled; any other MessageEvent index is ignored here.
        if (messageEvent.getIndex() == 501) {
            presenter.loadCommodities(true);
        }
    }

}
