/*
 * Lists the user's hold-oil history in a pull-to-refresh RecyclerView and serves as the view for
 * HoldOilPresenter. initView binds the layout, creates the presenter and starts the first load
 * with the loading indicator, then sets up the pull listeners. The presenter's constructor calls
 * back into showList, which puts the adapter over the presenter's shared list. After each
 * successful page, onDataLoaded redraws that list and allows pulling from the end only while the
 * server reports another page. An empty first result turns pulling off and shows the no-data
 * panel.
 */
package com.evtaza.okoildemo.mine.hold_oil.view;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.ActivityRecyclerViewBinding;
import com.evtaza.okoildemo.mine.hold_oil.adapter.HoldOilHistoryAdapter;
import com.evtaza.okoildemo.mine.hold_oil.model.HoldOilHistoryEntity;
import com.evtaza.okoildemo.mine.hold_oil.presenter.HoldOilPresenter;
import com.evtaza.okoildemo.mine.presenter.ListLoader;

import java.util.List;

public class HoldOilHistoryActivity extends BaseActivity implements HoldOilView {
    private ActivityRecyclerViewBinding binding;
    private HoldOilHistoryAdapter adapter;
    private ListLoader presenter;

    private void initRefresh() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.getRefreshableView().setLayoutManager(manager);
        // Pulling stays off until a loaded page reports hasNext.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
                String label = DateUtils.formatDateTime(HoldOilHistoryActivity.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // The (true, false) proxy targets only the start (header) loading layout, so the
                // pull-down label is set apart from the footer.
                binding.recyclerView.getLoadingLayoutProxy(true, false)
                        .setLastUpdatedLabel("最后更新时间:" + label);
                // Passing false skips the separate loading indicator, because the pull animation
                // already shows progress.
                presenter.loadList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
                String label = DateUtils.formatDateTime(HoldOilHistoryActivity.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // The (false, true) proxy targets only the end (footer) layout used for loading
                // the next page.
                binding.recyclerView.getLoadingLayoutProxy(false, true)
                        .setLastUpdatedLabel("最后加载时间:" + label);
                presenter.loadList(false);
            }
        });
    }

    @Override
    public void openDetail(HoldOilHistoryEntity order) {
        // Sends the entity as a serializable extra, which HoldOilDetailActivity casts back.
        openActivityWithSerializable(HoldOilDetailActivity.class, order);
    }

    @Override
    public void showList(List<Object> items) {
        // This runs once, from the presenter's constructor. Later pages reuse this adapter through
        // notifyDataSetChanged.
        adapter = new HoldOilHistoryAdapter(this, items);
        binding.recyclerView.getRefreshableView().setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        // Turning pulling off stops the user from requesting more pages once the history is known
        // to be empty.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.layoutNoData.messageText.setText("你还没有储油记录~");
        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataLoaded(boolean hasNext) {
        adapter.notifyDataSetChanged();
        // For example, hasNext true gives PULL_FROM_END so the user can pull up for the next page.
        // hasNext false stops further loading.
        binding.recyclerView.setMode(hasNext ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
        // Ends any refresh animation still running from the pull that started this load.
        binding.recyclerView.onRefreshComplete();
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        setActionBarTitle(getResources().getString(R.string.hold_oil_history));
        // The binding must already be set, because the presenter's constructor calls showList
        // right away and showList uses the binding.
        presenter = new HoldOilPresenter(this);
        presenter.loadList(true);

        initRefresh();
    }
}
