/*
 * Lists the user's cash-out history in a pull-to-refresh RecyclerView, driven by
 * CashRecordListPresenter through the HistoryView callbacks. initFromBundle builds the presenter,
 * asks for the first load and wires the refresh handlers. showList installs an adapter over the
 * returned list, onDataLoaded redraws it and turns pull-up loading on or off, and showEmpty shows
 * a no-records message. Pulling is disabled at start and is enabled only by onDataLoaded.
 */
package com.evtaza.okoildemo.cash_oil.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseFragment;
import com.evtaza.okoildemo.cash_oil.adapter.CashOilHistoryAdapter;
import com.evtaza.okoildemo.cash_oil.presenter.CashRecordListPresenter;
import com.evtaza.okoildemo.databinding.FragmentRecyclerViewBinding;
import com.evtaza.okoildemo.mine.presenter.ListLoader;
import com.evtaza.okoildemo.mine.view.HistoryView;

import java.util.List;

public class CashRecordFragment extends BaseFragment implements HistoryView{
    /**
     * Typed as ListLoader but built as a CashRecordListPresenter, with this fragment as its view.
     */
    private ListLoader presenter;
    private CashOilHistoryAdapter adapter;
    private FragmentRecyclerViewBinding binding;

    @Override
    public void initFromBundle(Bundle savedInstanceState) {
        presenter = new CashRecordListPresenter(this);
        // The first load passes true; both refresh handlers pass false.
        presenter.loadList(true);
        setupRefresh();
    }

    private void setupRefresh() {
        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity());
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) binding.recyclerView.getRefreshableView()).setLayoutManager(linearLayout);
        // No pulling is allowed until onDataLoaded reports more data.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Each handler stamps the current date and time on its header or footer label and
                // then reloads. The modes set in this file only ever enable pulling from the end.
                String pullDownLabel = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + pullDownLabel);
                presenter.loadList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String pullDownLabel = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + pullDownLabel);
                presenter.loadList(false);
            }
        });
    }

    @Override
    public void showList(List<Object> objectList) {
        // A new adapter wraps the given list. onDataLoaded only notifies the adapter, so showList
        // must run before the first onDataLoaded.
        adapter = new CashOilHistoryAdapter(objectList);
        ((RecyclerView) binding.recyclerView.getRefreshableView()).setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        // Empty history turns pulling off and reveals the no-data layout with its message.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.noDataLayout.messageText.setText("你还没有兑现记录~");
        binding.noDataLayout.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataLoaded(boolean hasMore) {
        adapter.notifyDataSetChanged();
        // When more data exists, pull-up loading from the end is enabled; otherwise pulling stays
        // off. onRefreshComplete ends any running refresh animation.
        binding.recyclerView.setMode(hasMore ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
        binding.recyclerView.onRefreshComplete();
    }

    @Override
    public void closePage() {
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initFromBundle, which uses it to set up the list.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view,
                container, false);
        return binding.getRoot();
    }
}
