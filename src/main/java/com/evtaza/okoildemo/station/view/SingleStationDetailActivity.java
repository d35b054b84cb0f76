/*
 * Shows one station's detail screen. initView takes the StationEntity passed by the caller,
 * registers on EventBus and requests fresh details. onResume and any MessageEvent with index 0
 * request them again. Each response goes to showStationDetail, which replaces the station field,
 * binds it to the layout, loads the image, fills the activity and oil-price lists, and enables or
 * greys out three action buttons from the station's flags. onClick routes by view id to the
 * dialer, payment, product, recharge and oil-card screens, and sends users who are not logged in
 * to login first.
 */
package com.evtaza.okoildemo.station.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.databinding.ActivitySingleStationDetailBinding;
import com.evtaza.okoildemo.index.adapter.OilPriceAdapter;
import com.evtaza.okoildemo.index.view.ProductListActivity;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.mine.view.StorageMoneyCardActivity;
import com.evtaza.okoildemo.refuel.view.CrossSiteWithdrawActivity;
import com.evtaza.okoildemo.refuel.view.RefuelPayActivity;
import com.evtaza.okoildemo.refuel.view.SelfServiceActivity;
import com.evtaza.okoildemo.station.adapter.ActionInfoAdapter;
import com.evtaza.okoildemo.station.presenter.StationDetailPresenter;
import com.evtaza.okoildemo.station.presenter.StationDetailPresenterImpl;
import com.evtaza.okoildemo.station.entity.StationEntity;
import com.evtaza.okoildemo.storage_card.view.StorageOilCardActivity;
import com.evtaza.okoildemo.utils.StringUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleStationDetailActivity extends BaseActivity implements View.OnClickListener,
        StationDetailView {

    private ActivitySingleStationDetailBinding binding;
    /**
     * Starts as the station from the intent extra and is replaced by each loaded detail. onClick
     * and every reload read its id, phone, account id and flags.
     */
    private StationEntity station;
    private OilPriceAdapter oilAdapter;
    private StationDetailPresenter presenter;
    private ActionInfoAdapter productAdapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showStationDetail(StationEntity stationEntity) {
        // A null response leaves the screen and the station field unchanged.
        if (stationEntity != null) {
            setActionBarTitle(stationEntity.getName());

            binding.setStation(stationEntity);
            station = stationEntity;
            binding.setClickListener(this);

            if (station != null && !StringUtils2.isEmpty(station.getImageUrl())) {
                Glide.with(this)
                        .load(station.getImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.ivStation);
                binding.setClickListener(this);
            } else {
                // A null or empty image URL shows the default station drawable.
                binding.ivStation.setBackgroundResource(R.drawable.icon_station_open);
            }
            // The activity list gets a new adapter only when it is non-empty. Otherwise rvActivity
            // keeps whatever adapter it already had.
            if (station != null && station.getSingleActivityList() != null && station.getSingleActivityList().size() > 0) {
                productAdapter = new ActionInfoAdapter(station.getSingleActivityList());
                productAdapter.setSelectable(false);
                binding.rvActivity.setAdapter(productAdapter);
            }
            if (station != null && station.getOilPriceList() != null && station.getOilPriceList().size() > 0) {
                // Grid columns are capped at 3. Example: 5 prices give 3 columns in 2 rows, and 2
                // prices give 2 columns.
                int size = station.getOilPriceList().size() > 3 ? 3 : station.getOilPriceList().size();
                binding.llOilPrice.setVisibility(View.VISIBLE);
                binding.rvOilPrice.setLayoutManager(new GridLayoutManager(this, size));
                oilAdapter = new OilPriceAdapter(this, station.getOilPriceList());
                binding.rvOilPrice.setAdapter(oilAdapter);
            } else {
                binding.llOilPrice.setVisibility(View.GONE);
            }

            // Each of the three flags sets whether its button can be clicked and picks between the
            // normal icon and the "_un" icon.
            if (station.isSellEnabled()) {
                binding.llBuySingleProduct.setEnabled(true);
                binding.ivBuySingleProduct.setBackgroundResource(R.drawable.icon_buy_single_product);
            } else {
                binding.llBuySingleProduct.setEnabled(false);
                binding.ivBuySingleProduct.setBackgroundResource(R.drawable.icon_buy_single_product_un);
            }

            if (station.isRechargeEnabled()) {
                binding.llSingleRechange.setEnabled(true);
                binding.ivSingleRechange.setBackgroundResource(R.drawable.icon_single_rechange);
            } else {
                binding.llSingleRechange.setEnabled(false);
                binding.ivSingleRechange.setBackgroundResource(R.drawable.icon_single_rechange_un);
            }

            if (station.isChargeOilEnabled()) {
                binding.llPaySingleOil.setEnabled(true);
                binding.ivPaySingleOil.setBackgroundResource(R.drawable.icon_pay_single_oil);
            } else {
                binding.llPaySingleOil.setEnabled(false);
                binding.ivPaySingleOil.setBackgroundResource(R.drawable.icon_pay_single_oil_un);
            }
        }
    }

    @Override
    public void initView() {
        // FLAG_TRANSLUCENT_STATUS exists only from API 19.
        if (Build.VERSION.SDK_INT >= 19) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Registered before the first load. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_single_station_detail);
        presenter = new StationDetailPresenterImpl(this);
        // The caller must pass a StationEntity extra, since its id is read on the next line and on
        // every reload.
        station = (StationEntity) getExtraSerializable();
        binding.rvActivity.setLayoutManager(new LinearLayoutManager(this));
        // loadDetail takes longitude before latitude. Either value becomes null while no location
        // is known.
        presenter.loadDetail(station.getStationId(), coordinate(AppApplication.getInstance().getLongitude()), coordinate(AppApplication.getInstance().getLatitude()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_call_phone_single) {
            // ACTION_DIAL only opens the dialer and needs no runtime permission, so the dialer
            // opens whether or not CALL_PHONE is granted.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + station.getPhone())));
        } else if (v.getId() == R.id.submit) {
            // Request code 1 starts the login screen.
            if (AppApplication.getInstance().getLoginEntity() == null) {
                startActivityForResult(new Intent(SingleStationDetailActivity.this, LoginActivity.class), 1);
            } else {
                // League flag "01" uses the same refuel-type routing as the pay button. Any other
                // value goes to CrossSiteWithdrawActivity. Both getEvtazaLeagueFlag and
                // getRefuelType must be non-null.
                if (station.getEvtazaLeagueFlag().equals("01")) {
                    if (station.getRefuelType().equals("01") || station.getRefuelType().equals("03"))
                        openActivityWithString(RefuelPayActivity.class, station.getRefuelType());
                    else
                        openActivityWithString(SelfServiceActivity.class, station.getStationId());
                } else {
                    openActivity(CrossSiteWithdrawActivity.class);
                }
            }
            // finish runs after every branch, including after login starts, so this screen always
            // closes on submit.
            finish();
        } else if (v.getId() == R.id.ll_buy_single_product) {
            // Opens the product list with this station's id and the fixed second argument "01".
            openActivityWithTwoStrings(ProductListActivity.class, station.getStationId(), "01");
        } else if (v.getId() == R.id.ll_single_rechange) {
            // Recharge passes the station's account id, not its station id.
            openActivityWithTwoStrings(StorageMoneyCardActivity.class, station.getStationAccountId(), "01");
        } else if (v.getId() == R.id.ll_pay_single_oil) {
            if (AppApplication.getInstance().getLoginEntity() == null) {
                startActivityForResult(new Intent(SingleStationDetailActivity.this, LoginActivity.class), 1);
            } else {
                // Refuel type "01" or "03" goes to RefuelPayActivity. Any other type goes to
                // SelfServiceActivity with the station id.
                if (station.getRefuelType().equals("01") || station.getRefuelType().equals("03"))
                    openActivityWithString(RefuelPayActivity.class, station.getRefuelType());
                else
                    openActivityWithString(SelfServiceActivity.class, station.getStationId());
            }
        } else if (v.getId() == R.id.tv_switch) {
            finish();
        } else if (v.getId() == R.id.rl_oil_card_item) {
            if (AppApplication.getInstance().getLoginEntity() == null) {
                startActivityForResult(new Intent(SingleStationDetailActivity.this, LoginActivity.class), 1);
            } else
                openActivityWithString(StorageOilCardActivity.class, station.getStationAccountId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only events with index 0 trigger a reload. Others are ignored.
        if (event.getIndex() == 0) {
            presenter.loadDetail(station.getStationId(), coordinate(AppApplication.getInstance().getLongitude()), coordinate(AppApplication.getInstance().getLatitude()));
        }
    }

    /**
     * The location is null until the first fix; the server then gets no coordinate.
     */
    private static String coordinate(Double value) {
        // Example: 39.9 becomes "39.9".
        return value == null ? null : value.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the foreground, for example after a login or
        // payment screen closes, so flags and prices reflect the server's current state.
        presenter.loadDetail(station.getStationId(), coordinate(AppApplication.getInstance().getLongitude()), coordinate(AppApplication.getInstance().getLatitude()));
    }
}
