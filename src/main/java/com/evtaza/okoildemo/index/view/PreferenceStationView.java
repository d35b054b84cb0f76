/*
 * Shows one recommended station card and routes its clicks. setData stores the station, resets the
 * card's expanded and selected flags, loads its image and attaches an adapter for its activities.
 * onClick then reads that stored station to decide which screen to open. The pay button and the
 * card itself need setData to have been called with a non-null station first, because both
 * branches dereference it. Extras go out under the keys "serializable_data" and "str", and the
 * receiving activities have to read them by the same names.
 */
package com.evtaza.okoildemo.index.view;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.databinding.ViewPreferenceStationBinding;
import com.evtaza.okoildemo.index.adapter.StationListActionAdapter;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.refuel.view.RefuelPayActivity;
import com.evtaza.okoildemo.refuel.view.SelfServiceActivity;
import com.evtaza.okoildemo.station.entity.StationEntity;
import com.evtaza.okoildemo.station.view.PreferenceStationListActivity;
import com.evtaza.okoildemo.station.view.SingleStationDetailActivity;
import com.evtaza.okoildemo.station.view.StationDetailActivity;

import java.io.Serializable;

/**
 * @Description: 推荐站点View
 */
public class PreferenceStationView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private ViewPreferenceStationBinding binding;
    /**
     * Last value passed to setData; null until then.
     */
    private StationEntity station;

    public PreferenceStationView(Context context) {
        this(context, null);
    }

    public PreferenceStationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreferenceStationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        binding =
                DataBindingUtil.inflate(LayoutInflater.from(this.context),
                        R.layout.view_preference_station, this, true);
        // Both the outer layout and the included station card send clicks to this view's onClick,
        // which tells them apart by view id.
        binding.setClickListener(this);
        binding.stationInclude.setClickListener(this);
        // Only the layout manager is set here; the adapter depends on the station and is attached
        // in setData.
        binding.stationInclude.recycleAction.setLayoutManager(new LinearLayoutManager(context));
    }

    private void navigate(Class<?> pClass) {
        Intent intent = new Intent(context, pClass);
        context.startActivity(intent);
    }

    private void navigateWithSerializable(Class<?> pClass, Serializable pEntity) {
        Intent intent = new Intent(context, pClass);
        intent.putExtra("serializable_data", pEntity);
        context.startActivity(intent);
    }

    private void navigateWithString(Class<?> pClass, String pStr) {
        Intent intent = new Intent(context, pClass);
        intent.putExtra("str", pStr);
        context.startActivity(intent);
    }

    /**
     * Dispatches on the clicked view's id; ids not listed here are ignored.
     */
    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // Paying needs a login entity; without one, the login screen opens instead.
                if (AppApplication.getInstance().getLoginEntity() == null) {
                    navigate(LoginActivity.class);
                } else {

                    // Refuel types "01" and "03" open the pay screen with the type itself as the
                    // extra; any other type opens self-service with the station id. getRefuelType
                    // must not return null, since equals is called on it.
                    if (station.getRefuelType().equals("01") || station.getRefuelType().equals("03")) {
                        navigateWithString(RefuelPayActivity.class, station.getRefuelType());
                    } else {
                        navigateWithString(SelfServiceActivity.class, station.getStationId());
                    }
                }
                break;
            case R.id.ll_more:
                // Opens the full station list with "01" as its string extra.
                navigateWithString(PreferenceStationListActivity.class, "01");
                break;
            case R.id.item_station:
                // A null use range is treated like any value other than "01". For example, null or
                // "02" opens StationDetailActivity, while "01" opens SingleStationDetailActivity.
                // Both receive the whole station as a Serializable.
                if (station.getUseRange() == null || !station.getUseRange().equals("01")) {
                    navigateWithSerializable(StationDetailActivity.class, station);
                } else {
                    navigateWithSerializable(SingleStationDetailActivity.class, station);
                }
                break;
        }
    }

    public void setData(StationEntity station) {
        this.station = station;
        // Reset before binding the new station so that flags from a previous station don't carry
        // over.
        binding.stationInclude.setExpanded(false);
        binding.stationInclude.setSelected(false);
        binding.stationInclude.setStation(station);

        if (station != null) {
            // Shows icon_station while the image is loading.
            Glide.with(getContext()).load(station.getImageUrl()).placeholder(R.drawable.icon_station).into(binding.stationInclude.ivStation);
            binding.setClickListener(this);
        }

        // The action adapter is set only for a non-empty list. A station without activities clears
        // whatever adapter an earlier call set.
        if (station != null && station.getActivityList() != null && station.getActivityList().size() > 0)
            binding.stationInclude.recycleAction.setAdapter(new StationListActionAdapter(station.getActivityList()));
        else
            binding.stationInclude.recycleAction.setAdapter(null);

    }

}
