/*
 * Lists stations with banners in a pull-to-refresh RecyclerView, always loading with station type
 * "00". The presenter sends results to showStations and then finishRefresh, which turns on the
 * pull modes and ends the spinner. Row listeners attached to each new adapter open a station
 * detail screen, start payment, dial a number or open a navigation popup. The tapped destination
 * is kept in two fields so the popup's listeners can read it later. A MessageEvent with index 402
 * reloads from the first page.
 */
package com.evtaza.okoildemo.station.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseFragment;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.databinding.FragmentStationBinding;
import com.evtaza.okoildemo.index.model.BannerEntity;
import com.evtaza.okoildemo.index.view.RegionSelectorActivity;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.map.MapActivity;
import com.evtaza.okoildemo.refuel.view.RefuelPayActivity;
import com.evtaza.okoildemo.refuel.view.SelfServiceActivity;
import com.evtaza.okoildemo.station.adapter.StationAdapter;
import com.evtaza.okoildemo.station.presenter.StationListPresenter;
import com.evtaza.okoildemo.station.presenter.StationListPresenterImpl;
import com.evtaza.okoildemo.station.entity.StationEntity;
import com.evtaza.okoildemo.view.SettingsPopup;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StationFragment extends BaseFragment implements View.OnClickListener, StationListView {

    /**
     * Rebuilt in every showStations call. finishRefresh calls notifyDataSetChanged on it, so a
     * result must be shown before a refresh is finished.
     */
    private StationAdapter adapter;
    private FragmentStationBinding binding;
    /**
     * Passed on every load and to each adapter, so this list only ever requests stations of this
     * one type.
     */
    private final String stationType = "00";
    private StationListPresenter presenter;

    private void initRefreshLayout() {
        LinearLayoutManager star = new LinearLayoutManager(getActivity());
        star.setOrientation(LinearLayoutManager.VERTICAL);  //垂直RecyclerView
        binding.recyclerView.getRefreshableView().setLayoutManager(star);
        // Pulling stays disabled until finishRefresh sets a mode after the first load.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
                presenter.loadData(true, stationType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                binding.recyclerView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
                presenter.loadData(false, stationType);
            }
        });
    }

    /**
     * The binding already exists from onCreateView. The first load is requested here before the
     * refresh listener is set and before the fragment joins the event bus.
     */
    @Override
    public void initFromBundle(Bundle bundle) {
        binding.setClickListener(this);
        presenter = new StationListPresenterImpl(this);

        presenter.loadData(true, stationType);
        initRefreshLayout();
        EventBus.getDefault().register(this);
    }

    //点击站后跳转
    private StationAdapter.OnStationClickListener stationClickListener = new StationAdapter.OnStationClickListener() {
        @Override
        public void onStationClick(StationEntity station) {
            // The null check comes first so a missing useRange does not throw. Only "01" opens
            // SingleStationDetailActivity; any other value, null included, opens
            // StationDetailActivity.
            if(null != station.getUseRange() && station.getUseRange().equals("01")){
                openActivityWithSerializable(SingleStationDetailActivity.class, station);
            }else{
                openActivityWithSerializable(StationDetailActivity.class, station);
            }
        }
    };

    //点击支付按钮事件
    private StationAdapter.OnPayListener payClickListener = new StationAdapter.OnPayListener() {
        @Override
        public void onPay(StationEntity station) {
            // A logged-out user goes to login with request code 1. Otherwise refuel type "01" or
            // "03" opens RefuelPayActivity with that type, and any other type opens
            // SelfServiceActivity with the station id. There is no league flag check here, unlike
            // the detail screen.
            if (AppApplication.getInstance().getLoginEntity() == null) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivityForResult(intent, 1);
            } else {
                Log.e("", "Pay");
                if (station.getRefuelType().equals("01") || station.getRefuelType().equals("03")) {
                    openActivityWithString(RefuelPayActivity.class, station.getRefuelType());
                } else {
                    openActivityWithString(SelfServiceActivity.class, station.getStationId());
                }
            }
        }
    };

    //拨打电话
    private StationAdapter.OnCallListener callClickListener = new StationAdapter.OnCallListener() {
        @Override
        public void onCall(String phone) {
            // Opens the dialer with the row's number filled in, without placing the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    };

    /**
     * Written by onNavigate and read only when a popup option is tapped. Each navigate tap
     * overwrites them, so the popup always targets the last tapped station.
     */
    private LatLng destination;
    private String destinationName;

    //导航
    private StationAdapter.OnNavigateListener navigateClickListener = new StationAdapter.OnNavigateListener() {
        @Override
        public void onNavigate(LatLng point, String title) {
            destination = point;
            destinationName = title;

            // The first listener opens Amap navigation and the second opens a Baidu route.
            SettingsPopup popup = new SettingsPopup(getContext(), 6, new
                    FragmentNavigateClickListener(), new FragmentRouteClickListener());

            popup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            Log.e("", "Navigation");
        }
    };

    @Override
    public void showStations(List<BannerEntity> banners, List<StationEntity> stations) {
        adapter = new StationAdapter(getActivity(), banners, stations, stationType);
        adapter.setStationClickListener(stationClickListener);
        adapter.setPayListener(payClickListener);
        adapter.setCallListener(callClickListener);
        adapter.setNavigateListener(navigateClickListener);
        binding.recyclerView.getRefreshableView().setAdapter(adapter);
    }

    @Override
    public void finishRefresh(boolean hasMore) {
        // The title is refreshed from the app's current region name.
        binding.setTitle(AppApplication.getInstance().getRegionName());
        adapter.notifyDataSetChanged();
        // BOTH enables pull-up for the next page when more exist; otherwise only pull-down reload
        // stays on. onRefreshComplete then ends whichever spinner is showing.
        binding.recyclerView.setMode(
                hasMore ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
        binding.recyclerView.onRefreshComplete();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_region:
                openActivity(RegionSelectorActivity.class);
                break;
            case R.id.tv_navigation:
                // The map opens with the presenter's entity only when both coarse and fine
                // location are granted. Otherwise both are requested with code 1, and this tap
                // does not open the map.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                                PackageManager.PERMISSION_GRANTED) {
                    openActivityWithSerializable(MapActivity.class, presenter.getEntity());
                    break;
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                }
                break;
        }
    }

    /**
     * Needs both app coordinates, else shows a toast. Routes with Baidu from the current position
     * to the last stored destination.
     */
    private class FragmentRouteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (AppApplication.getInstance().getLatitude() == null || AppApplication.getInstance().getLongitude() == null) {
                showToast("定位失败");
                return;
            }
            LatLng currentPoint = new LatLng(AppApplication.getInstance().getLatitude(), AppApplication.getInstance().getLongitude());
            navigateByBaidu(currentPoint, destination, destinationName);
        }
    }

    /**
     * Same check as the route listener, but navigates with Amap to the last stored destination.
     */
    public class FragmentNavigateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (AppApplication.getInstance().getLatitude() == null || AppApplication.getInstance().getLongitude() == null) {
                showToast("定位失败");
                return;
            }
            LatLng currentPoint = new LatLng(AppApplication.getInstance().getLatitude(), AppApplication.getInstance().getLongitude());
            navigateByAmap(currentPoint, destination, destinationName);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_station, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Removes the registration made in initFromBundle before the fragment is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. Index 402 reloads from the first page; other indexes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getIndex()) {
            case 402:
                presenter.loadData(true, stationType);
                break;
        }
    }
}
