/*
 * Shows one station's details on a data-bound screen. The station passed in as a serializable
 * extra supplies the id for a presenter request, and the presenter answers through
 * showStationDetail with the full record. That record then replaces the stored station. The same
 * request is repeated on every resume and on a MessageEvent with index 0, each time with the app's
 * current longitude and latitude. Clicks on the bound views dial the phone, open a navigation
 * popup, start a refuel or withdraw flow, or close the screen, always reading the most recently
 * loaded station.
 */
package com.evtaza.okoildemo.station.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.manyit.mitbase.view.MyScrollViewToRecycle;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.StationDetailBinding;
import com.evtaza.okoildemo.index.adapter.OilPriceAdapter;
import com.evtaza.okoildemo.index.adapter.StationActionAdapter;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.refuel.view.CrossSiteWithdrawActivity;
import com.evtaza.okoildemo.refuel.view.RefuelPayActivity;
import com.evtaza.okoildemo.refuel.view.SelfServiceActivity;
import com.evtaza.okoildemo.station.presenter.StationDetailPresenter;
import com.evtaza.okoildemo.station.presenter.StationDetailPresenterImpl;
import com.evtaza.okoildemo.station.entity.StationEntity;
import com.evtaza.okoildemo.utils.StringUtils2;
import com.evtaza.okoildemo.view.SettingsPopup;
import com.evtaza.okoildemo.base.client.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StationDetailActivity extends BaseActivity implements View.OnClickListener, StationDetailView {

    /**
     * Created in initView. Every view access goes through it, so initView must run before
     * showStationDetail or any click handler.
     */
    private StationDetailBinding binding;
    private StationDetailPresenter presenter;
    /**
     * Starts as the extra read in initView and is overwritten by each non-null detail from the
     * presenter. The reload calls, onClick and both navigation listeners all read whichever value
     * is current.
     */
    private StationEntity station;

    private OilPriceAdapter tagAdapter;
    private StationActionAdapter itemAdapter;

    /**
     * A null station returns before touching any view, so the screen keeps what it showed before.
     * Otherwise the record is bound and stored first, and each section below is then shown or
     * hidden from its fields.
     */
    @Override
    public void showStationDetail(StationEntity station) {
        int col = 3;
        if (null != station) {
            setActionBarTitle(station.getName());

            binding.setStationInfo(station);
            this.station = station;
            binding.setClickHandler(this);
        } else {
            return;
        }

        if (this.station != null) {
            // With an empty image URL, a bundled drawable is set as the background and no image is
            // loaded.
            if (StringUtils2.isEmpty(this.station.getImageUrl())) {
                binding.stationImage.setBackgroundResource(R.drawable.icon_station_open);
            } else {
                // The disk cache is skipped, so each detail reload fetches the image again instead
                // of reading it from disk.
                Glide.with(this)
                        .load(this.station.getImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.stationImage);
                binding.setClickHandler(this);
            }
        }

        // The action adapter is replaced only when the list has entries; a null or empty list
        // leaves any earlier adapter in place. Its vertical layout manager is set once in
        // initView.
        if (this.station != null && this.station.getActivityList() != null && this.station.getActivityList().size() > 0) {
            itemAdapter = new StationActionAdapter(this.station.getActivityList());
            itemAdapter.setSelectable(false);
            binding.recycleAction.setAdapter(itemAdapter);
        }

        if (this.station != null && this.station.getOilPriceList() != null && this.station.getOilPriceList().size() > 0) {
            int size = this.station.getOilPriceList().size();
            // The grid has one column per price, up to three. With 2 prices col becomes 2 and they
            // fill one row; with 5 prices col stays 3, giving rows of 3 and 2.
            if (size <= 3) col = size;
            binding.llOilInfo.setVisibility(View.VISIBLE);
            binding.recycleOil.setLayoutManager(new GridLayoutManager(this, col));
            tagAdapter = new OilPriceAdapter(this, this.station.getOilPriceList());
            binding.recycleOil.setAdapter(tagAdapter);
        } else {
            binding.llOilInfo.setVisibility(View.GONE);
        }

        // The same flag value decides in onClick whether submit starts a refuel flow or the
        // cross-site withdraw screen.
        if (this.station.getEvtazaLeagueFlag().equals("01")) {
            binding.leagueFlag.setVisibility(View.VISIBLE);
        } else {
            binding.leagueFlag.setVisibility(View.GONE);
        }

        if (!StringUtils2.isEmpty(this.station.getPhone())) {
            binding.tvPhone.setVisibility(View.VISIBLE);
        } else {
            binding.tvPhone.setVisibility(View.GONE);
        }

        // The bottom bar appears only when the station has a pay description.
        if (!StringUtils2.isEmpty(this.station.getPayDesc())) {
            binding.llBottom.setVisibility(View.VISIBLE);
        } else {
            binding.llBottom.setVisibility(View.GONE);
        }

        // The header fade is wired up only for stations whose isUseRangeValid is false.
        if (!this.station.isUseRangeValid()) {
            binding.scrollView.setScrollListener(new MyScrollViewToRecycle.ScrollListener() {
                @Override
                public void onScrollChanged(MyScrollViewToRecycle scrollView, int l, int t,
                              int oldl, int oldt) {

                    // Beyond an offset of 100 the subtitle appears and both header backgrounds
                    // fade in with alpha (t - 100) / 100. For example, t = 150 gives 0.5 and t =
                    // 200 gives 1.
                    if (t > 100) {
                        binding.viewInputBg.setBackgroundColor(getResources().getColor(R.color.black));
                        binding.llViewInputBg.setBackgroundColor(getResources().getColor(R.color.white));
                        binding.rlSubtitle.setVisibility(View.VISIBLE);
                        binding.llViewInputBg.setAlpha((t - 100) / 100f);
                        binding.viewInputBg.setAlpha((t - 100) / 100f);
                    } else {
                        binding.rlSubtitle.setVisibility(View.GONE);

                        binding.viewInputBg.setBackgroundColor(getResources().getColor(R.color.white));
                        binding.llViewInputBg.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }
            });
        }
    }

    /**
     * The order matters: the binding must be inflated before any binding access, and the presenter
     * and station extra must exist before loadDetail. The extra is assumed to be a StationEntity
     * carrying a station id.
     */
    @Override
    public void initView() {
        // Translucent status bar flag, applied only on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_station_detail);
        presenter = new StationDetailPresenterImpl(this);
        station = (StationEntity) getExtraSerializable();
        binding.recycleAction.setLayoutManager(new LinearLayoutManager(this));
        // Longitude is passed before latitude. Either one is null when there is no location fix
        // yet.
        presenter.loadDetail(station.getStationId(), coordinate(AppApplication.getInstance().getLongitude()), coordinate(AppApplication.getInstance().getLatitude()));
    }


    /**
     * Dispatches on the clicked view's id; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_phone) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // The number is taken from the text shown in the phone view.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + binding.tvPhone.getText().toString()));
            startActivity(intent);
        } else if (v.getId() == R.id.rl_navigation) {
            // The first listener opens Amap navigation and the second opens a Baidu route, both to
            // the current station.
            SettingsPopup popup = new SettingsPopup(this, 6, new DetailNavigateClickListener(), new DetailRouteClickListener());
            popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else if (v.getId() == R.id.submit) {
            // A logged-out user is sent to login with request code 1, and is not sent on to any
            // payment flow in this tap.
            if (AppApplication.getInstance().getLoginEntity() == null) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivityForResult(intent, 1);
            } else {
                // League flag "01" leads to a refuel flow: refuel type "01" or "03" opens
                // RefuelPayActivity with that type, and any other type opens SelfServiceActivity
                // with the station id. Any other flag opens CrossSiteWithdrawActivity.
                if (station.getEvtazaLeagueFlag().equals("01")) {
                    if (station.getRefuelType().equals("01") || station.getRefuelType().equals("03")) {
                        openActivityWithString(RefuelPayActivity.class, station.getRefuelType());
                    } else {
                        openActivityWithString(SelfServiceActivity.class, station.getStationId());
                    }
                } else {
                    openActivity(CrossSiteWithdrawActivity.class);
                }
            }
            // Runs after every submit path, including the login launch, so this screen is closed
            // once the next one starts.
            finish();
        } else if(v.getId() == R.id.ib_back){
            finish();
        }
    }

    /**
     * Needs both app coordinates. If either is null, a toast is shown and nothing opens. Otherwise
     * a Baidu route runs from the current position to the station's coordinates and location name.
     */
    private class DetailRouteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (AppApplication.getInstance().getLatitude() == null || AppApplication.getInstance().getLongitude() == null) {
                showToast("定位失败");
                return;
            }
            LatLng currentPoint = new LatLng(AppApplication.getInstance().getLatitude(), AppApplication.getInstance().getLongitude());
            LatLng targetPoint = new LatLng(station.getLatitude(), station.getLongitude());
            navigateByBaidu(currentPoint, targetPoint, station.getLocation());
        }
    }

    /**
     * Same checks and points as the route listener, but hands them to Amap navigation.
     */
    public class DetailNavigateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (AppApplication.getInstance().getLatitude() == null || AppApplication.getInstance().getLongitude() == null) {
                showToast("定位失败");
                return;
            }
            LatLng currentPoint = new LatLng(AppApplication.getInstance().getLatitude(), AppApplication.getInstance().getLongitude());
            LatLng targetPoint = new LatLng(station.getLatitude(), station.getLongitude());
            navigateByAmap(currentPoint, targetPoint, station.getLocation());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView, so events stop reaching this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Index 0 repeats the detail request with fresh coordinates;
     * other indexes do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getIndex()) {
            case 0:
                presenter.loadDetail(station.getStationId(), coordinate(AppApplication.getInstance().getLongitude()), coordinate(AppApplication.getInstance().getLatitude()));
                break;
        }
    }

    /**
     * The location is null until the first fix; the server then gets no coordinate.
     */
    private static String coordinate(Double value) {
        return value == null ? null : value.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadDetail(station.getStationId(), coordinate(AppApplication.getInstance().getLongitude()), coordinate(AppApplication.getInstance().getLatitude()));
    }

}
