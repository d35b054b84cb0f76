/*
 * Bottom popup that shows one station through data binding, with its image and activity list, and
 * forwards call and navigation taps to a StationActionListener. The host builds it with the
 * current position and the chosen station, sets the listener, then shows it; that position becomes
 * the navigation start.
 */
package com.evtaza.okoildemo.map;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.databinding.ItemStationBinding;
import com.evtaza.okoildemo.index.adapter.StationActionAdapter;
import com.evtaza.okoildemo.station.entity.StationEntity;

public class StationPopupWindow extends PopupWindow implements View.OnClickListener {

    Context context;

    public void setActionListener(StationActionListener listener) {
        this.listener = listener;
    }

    StationActionListener listener;
    private ItemStationBinding binding;
    LatLng location;
    StationEntity station;
    private StationActionAdapter stationAdapter;


    /**
     * Implemented by the host: callPhone gets the station's phone, and navigate gets the stored
     * start, the station's coordinates and its location text.
     */
    public interface StationActionListener {
        void callPhone(String phone);

        void navigate(LatLng start, LatLng end, String name);
    }

    public StationPopupWindow(Context context, LatLng location, StationEntity station) {
        super(context);
        this.context = context;
        this.location = location;
        this.station = station;

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_station, null, false);
        binding.recycleAction.setLayoutManager(new LinearLayoutManager(context));
        // The activity list gets an adapter only when the station has at least one activity;
        // otherwise the list is left with no adapter.
        if (station != null && station.getActivityList() != null && station.getActivityList().size() > 0) {
            stationAdapter = new StationActionAdapter(station.getActivityList());
            binding.recycleAction.setAdapter(stationAdapter);
        }


        this.setContentView(binding.getRoot());
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.AnimBottom);
        // A fully transparent background, so only the inflated layout is visible.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        binding.setSelected(false);
        binding.setExpanded(false);
        binding.setStation(station);
        // With a null station, no image is loaded and no click listener is bound; the placeholder
        // shows until the image arrives.
        if (station != null) {
            if (station != null) {
                Glide.with(context).load(station.getImageUrl()).placeholder(R.drawable.icon_station).into(binding.ivStation);
                binding.setClickListener(this);
            }
            binding.setClickListener(this);
        }

    }

    /**
     * Precondition: setActionListener was called and station is not null; taps on any other view
     * id are ignored.
     */
    @Override
    public void onClick(View view) {
        //拨打电话
        if (view.getId() == R.id.tv_call) {
            listener.callPhone(station.getPhone());
        } else if (view.getId() == R.id.tv_navigation) {
            LatLng end = new LatLng(station.getLatitude(), station.getLongitude());
            listener.navigate(location, end, station.getLocation());

        }
    }

}
