/*
 * Loads and lists one type of oil-storage record in a pull-to-refresh RecyclerView, with the type
 * read from the fragment's arguments. initFromBundle builds a HoldOilListPresenter and starts the
 * first load. The presenter then calls back through HoldOilView: showList installs the adapter,
 * onDataLoaded refreshes it and sets whether more pages can be pulled, and showEmpty shows the
 * no-records layout. Pull gestures and openDetail feed the same type back into the presenter and
 * into the detail screen.
 */
package com.evtaza.okoildemo.mine.hold_oil;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseFragment;
import com.evtaza.okoildemo.databinding.FragmentRecyclerViewBinding;
import com.evtaza.okoildemo.mine.adapter.HoldOilHistoryAdapter;
import com.evtaza.okoildemo.mine.hold_oil.model.HoldOilHistoryEntity;
import com.evtaza.okoildemo.mine.hold_oil.view.HoldOilDetailActivity;
import com.evtaza.okoildemo.mine.hold_oil.view.HoldOilView;
import com.evtaza.okoildemo.mine.presenter.HoldOilListPresenter;
import com.evtaza.okoildemo.mine.presenter.TypedListLoader;

import java.util.List;

/**
 * @see BaseFragment
 * @see HoldOilView
 */
public class OilHistoryFragment extends BaseFragment implements HoldOilView {
    private FragmentRecyclerViewBinding binding;
    private HoldOilHistoryAdapter adapter;
    /**
     * Created in initFromBundle with this fragment as its view, so every result comes back through
     * the HoldOilView methods below.
     */
    private TypedListLoader presenter;
    /**
     * Set from the "type" argument, which OrderHistoryActivity sets to 0 or 1; it is reused for
     * every load, for the adapter and for each opened detail item.
     */
    private int type;

    private void initRefresh() {
        // init the recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.getRefreshableView().setLayoutManager(layoutManager);
        // Starts disabled; only onDataLoaded turns on pull-from-end, and only when the server
        // reports another page.
        binding.recyclerView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
        binding.recyclerView.setOnRefreshListener(new com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // The (true, false) proxy targets the header loading layout, while the pull-up
                // branch below uses (false, true) for the footer.
                binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
                presenter.loadByType(type, false);
            }

            @Override
            public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
                presenter.loadByType(type, false);
            }
        });
    }

    @Override
    public void initFromBundle(Bundle arguments) {
        // Bundle.getInt returns 0 when "type" is missing, so such a fragment behaves like the
        // first tab.
        type = getArguments().getInt("type");
        presenter = new HoldOilListPresenter(this);
        // The first load passes true and both pull listeners pass false.
        presenter.loadByType(type, true);
        // initRefresh dereferences binding, so onCreateView must already have inflated the layout
        // when this runs.
        initRefresh();
    }

    @Override
    public void openDetail(HoldOilHistoryEntity item) {
        // Stamps the current type onto the item so it travels inside the serialized extra to
        // HoldOilDetailActivity.
        item.setType(type);
        openActivityWithSerializable(HoldOilDetailActivity.class, item);
    }

    @Override
    public void closePage() {
        getActivity().finish();
    }

    @Override
    public void showList(List<Object> models) {
        // The adapter keeps the passed list, and onDataLoaded only notifies it, so later pages
        // appear only if they are appended to this same list object.
        adapter = new HoldOilHistoryAdapter(this, type, models);
        binding.recyclerView.getRefreshableView().setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        binding.recyclerView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
        binding.noDataLayout.messageText.setText("你还没有储油记录~");
        binding.noDataLayout.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataLoaded(boolean hasNext) {
        adapter.notifyDataSetChanged();
        // A true hasNext enables pull-up-to-load-more; false disables pulling, so no further page
        // is requested.
        binding.recyclerView.setMode(hasNext ? com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END
                : com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
        // Ends the pull animation after each load, including the first one, which was not started
        // by a pull.
        binding.recyclerView.onRefreshComplete();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false);
        return binding.getRoot();
    }
}
