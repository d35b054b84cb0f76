/*
 * Lists the user's exchange records with pull-to-refresh paging, as the view for
 * ExchangeRecordPresenterImpl. The presenter's constructor hands over its record list through
 * showRecords, and after each successful page it calls setHasMore or showEmpty. Pulling down
 * reloads from the first page and pulling up asks for the next one.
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
import com.evtaza.okoildemo.databinding.ActivityRecyclerViewBinding;
import com.evtaza.okoildemo.integral_mall.adapter.ExchangeHistoryAdapter;
import com.evtaza.okoildemo.integral_mall.presenter.ExchangeRecordPresenter;
import com.evtaza.okoildemo.integral_mall.presenter.ExchangeRecordPresenterImpl;

import java.util.List;

public class ExchangeUBHistoryActivity extends BaseActivity implements ExchangeRecordView {

    private ActivityRecyclerViewBinding binding;
    private ExchangeRecordPresenter presenter;
    /**
     * Created in showRecords, which the presenter constructor calls, so it exists before
     * setHasMore notifies it.
     */
    private ExchangeHistoryAdapter adapter;

    private void setupRefresh() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Both directions start enabled; setHasMore and showEmpty later narrow this to pull-down
        // only or to no pulling at all.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        binding.recyclerView.getRefreshableView().setLayoutManager(linearLayoutManager);
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(ExchangeUBHistoryActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
                // Pulling down reloads from the first page; pulling up continues from the
                // presenter's current page.
                presenter.loadRecords(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(ExchangeUBHistoryActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
                presenter.loadRecords(false);
            }
        });
    }

    @Override
    public void showRecords(List<Object> records) {
        // The list passed in is the presenter's own records list, which it clears and appends to
        // on later responses.
        adapter = new ExchangeHistoryAdapter(this, records);
        binding.recyclerView.getRefreshableView().setAdapter(adapter);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        adapter.notifyDataSetChanged();
        // With no next page only pull-down remains, so the user can refresh but not load more;
        // onRefreshComplete ends the pull animation started by either listener.
        binding.recyclerView.setMode(hasMore ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
        binding.recyclerView.onRefreshComplete();
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        setActionBarTitle("兑换记录");
        // binding must be assigned first: this constructor calls showRecords, which sets the
        // adapter on binding.recyclerView.
        presenter = new ExchangeRecordPresenterImpl(this);
        presenter.loadRecords(true);
        setupRefresh();
    }

    @Override
    public void showEmpty() {
        // Disables both pull directions and reveals the included no-data layout with its message.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.layoutNoData.messageText.setText("你还没有兑换记录~");
        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void closePage() {
        // Called by the presenter when the server reports the request as unauthorized.
        finish();
    }
}
