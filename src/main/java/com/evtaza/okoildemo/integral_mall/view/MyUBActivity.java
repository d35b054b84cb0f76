/*
 * Shows the intent's string extra in textPrice and a pull-to-refresh history list, as the view for
 * MyMoneyPresenterImpl. Through the MyMoneyView callbacks, showList binds a list, updateList
 * refreshes it and sets which pulls are allowed, showEmptyView shows the no-data state and close
 * finishes the screen. initView starts with loadMore(true); later pulls call loadMore(false).
 */
package com.evtaza.okoildemo.integral_mall.view;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.MyUbBinding;
import com.evtaza.okoildemo.mine.adapter.TransactionHistoryAdapter;
import com.evtaza.okoildemo.myholdoil.Mymoney.MyMoneyPresenter;
import com.evtaza.okoildemo.myholdoil.Mymoney.MyMoneyPresenterImpl;
import com.evtaza.okoildemo.myholdoil.Mymoney.MyMoneyView;
import com.evtaza.okoildemo.myholdoil.Mymoney.MyStationHistoryEntity;

import java.util.List;

public class MyUBActivity extends BaseActivity implements MyMoneyView {

    private MyUbBinding binding;
    private TransactionHistoryAdapter adapter;
    private MyMoneyPresenter presenter;

    private void setupRefresh() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.getRefreshableView().setLayoutManager(linearLayoutManager);
        // Pulling is off until updateList or showEmptyView sets a mode.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(MyUBActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
                // Same call as pull-up; the two listeners differ only in which loading label they
                // update.
                presenter.loadMore(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(MyUBActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
                presenter.loadMore(false);
            }
        });

        binding.textPrice.setText(getExtraString());
    }

    @Override
    public void showEntity(MyStationHistoryEntity entity) {

    }

    @Override
    public void showList(List<Object> history) {
        // A new adapter is built and set on each showList call, wrapping the given history list.
        adapter = new TransactionHistoryAdapter(history);
        adapter.setTabType("2");
        binding.recyclerView.getRefreshableView().setAdapter(adapter);
    }

    @Override
    public void updateList(boolean hasMore) {
        // updateList uses the adapter from showList, so showList must have been called first;
        // notifyDataSetChanged redraws from the list the adapter holds.
        adapter.notifyDataSetChanged();
        // Unlike the other list screens, hasMore enables pull-up only, and false disables pulling
        // entirely.
        binding.recyclerView.setMode(hasMore ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
        binding.recyclerView.onRefreshComplete();
    }

    @Override
    public void initView() {
        // binding is assigned before the presenter is created, since every view callback writes
        // through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_myub);
        setActionBarTitle("我的油滴");
        binding.textPrice.setText(getExtraString());
        presenter = new MyMoneyPresenterImpl(this);
        presenter.loadMore(true);
        setupRefresh();
    }

    @Override
    public void showEmptyView() {
        // Disables pulling and reveals the included no-data layout with its message.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.includedNoData.messageText.setText("你的油滴还没有发生变化~");
        binding.includedNoData.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void close() {
        finish();
    }
}
