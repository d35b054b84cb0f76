/*
 * Lists the user's records in a pull-to-refresh RecyclerView fed by RefuelRecordPresenter through
 * the ListLoader interface. The first load uses loadList(true), and each pull uses
 * loadList(false). The presenter answers with showList, which builds the adapter; onDataLoaded,
 * which refreshes it and decides whether paging may continue; or showEmpty. Because onDataLoaded
 * uses the adapter, showList must have been called before it.
 */
package com.evtaza.okoildemo.refuel.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.ActivityRecyclerViewBinding;
import com.evtaza.okoildemo.mine.presenter.ListLoader;
import com.evtaza.okoildemo.refuel.adapter.CrossSiteWithdrawAdapter;
import com.evtaza.okoildemo.refuel.presenter.RefuelRecordPresenter;
import com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawRecord;

import java.util.List;

public class CrossSiteWithdrawRecordActivity extends BaseActivity implements RefuelOrderListView {

    private ActivityRecyclerViewBinding binding;
    private ListLoader presenter;
    private CrossSiteWithdrawAdapter adapter;

    @Override
    public void initView() {
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);

        setActionBarTitle("提油记录");

        presenter = new RefuelRecordPresenter(this);

        presenter.loadList(true);

        initRefreshLayout();
    }

    private void initRefreshLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        ((RecyclerView) binding.recyclerView.getRefreshableView())
                .setLayoutManager(layoutManager);

        // Pulling starts disabled; in this class, only onDataLoaded can turn it back on.
        binding.recyclerView
                .setMode(PullToRefreshBase.Mode.DISABLED);     //默认不刷新
        // Both pull directions stamp the current date and time into the matching loading layout
        // label and then ask the presenter for more with loadList(false).
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {     //下拉刷新
                String label = DateUtils.formatDateTime(CrossSiteWithdrawRecordActivity.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                binding.recyclerView.getLoadingLayoutProxy(true, false)
                        .setLastUpdatedLabel("最后更新时间:" + label);      //上次刷新的时间

                presenter.loadList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {     //上拉加载
                String label = DateUtils.formatDateTime(CrossSiteWithdrawRecordActivity.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                binding.recyclerView.getLoadingLayoutProxy(false, true)
                        .setLastUpdatedLabel("最后加载时间:" + label);

                presenter.loadList(false);
            }
        });

    }

    @Override
    public void showOrders(CrossSiteWithdrawRecord entity) {
        // Opens the detail page with the chosen record as a serializable extra.
        openActivityWithSerializable(CrossSiteWithdrawRecordDetailActivity.class, entity);
    }

    @Override
    public void showList(List<Object> list) {    //填充到adapter
        // A new adapter wraps the given list; onDataLoaded later only notifies it, so the screen
        // shows changes made to that same list object.
        adapter = new CrossSiteWithdrawAdapter(this, list);
        ((RecyclerView) binding.recyclerView.getRefreshableView()).setAdapter(adapter);
    }

    @Override
    public void showEmpty() {     //置mode为disabled, 显示缺省页
        // Disables pulling and shows the empty-state layout with its message.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.layoutNoData.messageText.setText("你还没有提油记录~");
        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataLoaded(boolean remain) {  //还有后续页时才允许上拉加载
        adapter.notifyDataSetChanged();
        // When more pages remain, pulling from the end is allowed; otherwise pulling is off.
        // onRefreshComplete closes any running pull indicator.
        binding.recyclerView.setMode(remain ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
        binding.recyclerView.onRefreshComplete();
    }

    @Override
    public void closePage() {
        finish();
    }
}
