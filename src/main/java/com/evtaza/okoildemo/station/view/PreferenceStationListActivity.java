/*
 * Shows the discounted-station list. initView creates the presenter, whose constructor calls
 * showStations at once to install an adapter over the presenter's own lists, and then requests the
 * first page as a refresh. Pulling is disabled until the first finishRefresh, which redraws the
 * adapter, enables pull-down and enables pull-up only while more pages exist. Listeners send
 * banner taps to a web page, station taps to one of two detail screens, and pay taps to login or
 * one of two payment screens. The station type comes from the launch extra and goes to every load
 * and to the adapter.
 */
package com.evtaza.okoildemo.station.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.ActivityRecyclerViewBinding;
import com.evtaza.okoildemo.index.model.BannerEntity;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.refuel.view.RefuelPayActivity;
import com.evtaza.okoildemo.refuel.view.SelfServiceActivity;
import com.evtaza.okoildemo.station.adapter.StationAdapter;
import com.evtaza.okoildemo.station.presenter.StationListPresenter;
import com.evtaza.okoildemo.station.presenter.StationListPresenterImpl;
import com.evtaza.okoildemo.station.entity.StationEntity;

import java.util.List;

/**
 * 特惠加油站列表页
 */

public class PreferenceStationListActivity extends BaseActivity implements StationListView {

    private ActivityRecyclerViewBinding binding;
    private StationAdapter adapter;
    private StationListPresenter presenter;
    /**
     * Read once from the launching intent and passed unchanged to each loadData call and to the
     * adapter.
     */
    private String stationType;

    private StationAdapter.OnBannerClickListener bannerListener = new StationAdapter.OnBannerClickListener() {
        @Override
        public void onBannerClick(BannerEntity banner) {
            Intent intent = new Intent(PreferenceStationListActivity.this, LoadWebActivity.class);
            intent.putExtra("mTitle", banner.getTitle());
            // The page URL is the app's base URL with the banner's url appended.
            intent.putExtra("mLoadUrl", AppApplication.getInstance().getBaseUrl() + banner.getUrl());
            startActivity(intent);
        }
    };
    private StationAdapter.OnStationClickListener stationClickListener = new StationAdapter.OnStationClickListener() {
        @Override
        public void onStationClick(StationEntity station) {
            // useRange "01" opens SingleStationDetailActivity. null or any other value opens
            // StationDetailActivity. The null check comes first so equals never runs on null.
            if (station.getUseRange() != null && station.getUseRange().equals("01")) {
                openActivityWithSerializable(SingleStationDetailActivity.class, station);
            } else {
                openActivityWithSerializable(StationDetailActivity.class, station);
            }
        }
    };
    private StationAdapter.OnPayListener payListener = new StationAdapter.OnPayListener() {
        @Override
        public void onPay(StationEntity station) {
            // A user who is not logged in is sent to login, with request code 1, instead of
            // paying.
            if (AppApplication.getInstance().getLoginEntity() == null) {
                Intent intent = new Intent(PreferenceStationListActivity.this, LoginActivity.class);
                startActivityForResult(intent, 1);
            } else {
                Log.e("DK", "Pay");
                // Refuel type "01" or "03" goes to RefuelPayActivity with the refuel type. Any
                // other type goes to SelfServiceActivity with the station id. getRefuelType must
                // not be null.
                if (station.getRefuelType().equals("01") || station.getRefuelType().equals("03"))
                    openActivityWithString(RefuelPayActivity.class, station.getRefuelType());
                else
                    openActivityWithString(SelfServiceActivity.class, station.getStationId());
            }
        }
    };
    private StationAdapter.OnNavigateListener navigationListener = new StationAdapter.OnNavigateListener() {
        @Override
        public void onNavigate(LatLng latLng, String title) {
            Log.e("DK", "Navigation");
        }
    };

    @Override
    public void initView() {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);

        setActionBarTitle("特惠油站");
        stationType = getExtraString();
        // The presenter's constructor calls showStations synchronously, so the adapter exists
        // before any response can reach finishRefresh.
        presenter = new StationListPresenterImpl(this);
        // The first load is a refresh, so the presenter starts at page 0.
        presenter.loadData(true, stationType);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.getRefreshableView().setLayoutManager(llm);

        initRefreshLayout();
    }

    private void initRefreshLayout() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.getRefreshableView().setLayoutManager(llm);

        // DISABLED blocks both pulls until the first response reaches finishRefresh, so the user
        // cannot start another load while the first page is loading.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);

        //刷新、加载监听函数
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // 下拉刷新的操作
                String label = DateUtils.formatDateTime(PreferenceStationListActivity.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // The proxy arguments (true, false) select only the header. The footer is labelled
                // in onPullUpToRefresh with (false, true).
                binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
                // Pull-down reloads from page 0 and replaces the list.
                presenter.loadData(true, stationType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(PreferenceStationListActivity.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
                // Pull-up asks for the next page and appends it.
                presenter.loadData(false, stationType);
            }
        });
    }


    @Override
    public void showStations(List<BannerEntity> bannerList, List<StationEntity> stations) {
        // The adapter wraps the presenter's list objects directly, so later clears and additions
        // appear after notifyDataSetChanged without a new adapter.
        adapter = new StationAdapter(this, bannerList, stations, stationType);

        adapter.setBannerAdapter(bannerListener);
        adapter.setStationClickListener(stationClickListener);
        adapter.setPayListener(payListener);
        adapter.setNavigateListener(navigationListener);

        binding.recyclerView.getRefreshableView().setAdapter(adapter);
    }

    @Override
    public void finishRefresh(boolean hasNext) {
        // Runs after both success and error. Example: hasNext false gives PULL_FROM_START, so only
        // pull-down stays available.
        adapter.notifyDataSetChanged();
        binding.recyclerView.setMode(hasNext ? PullToRefreshBase.Mode.BOTH :
                PullToRefreshBase.Mode.PULL_FROM_START);
        // Ends the running pull and hides its loading indicator.
        binding.recyclerView.onRefreshComplete();
    }
}
