/*
 * Lays out a station list with an optional banner row on top, using data binding for both row
 * kinds. getItemCount decides whether a banner row exists and stores that in bannerCount;
 * getItemViewType and bindViewHolder read it to map adapter positions to the banner or to a
 * station index, so station positions are offset by one when banners are present. Clicks inside a
 * station row and on banner pages are forwarded to listener interfaces that the owner registers
 * through the setters.
 */
package com.evtaza.okoildemo.station.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.sylavel.baselibrary.view.banner.BannerItem;
import com.sylavel.baselibrary.view.banner.BannerView;
import com.manyit.mitbase.config.AppConfig;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.databinding.ItemIndexBannerViewBinding;
import com.evtaza.okoildemo.databinding.ItemStationBinding;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.index.adapter.StationListActionAdapter;
import com.evtaza.okoildemo.index.model.BannerEntity;
import com.evtaza.okoildemo.station.entity.StationEntity;

import java.util.ArrayList;
import java.util.List;

public class StationAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and switched on in createBindingHolder and
     * bindViewHolder.
     */
    private final int bannerType = 0;
    private final int stationType = 1;
    /**
     * Either 0 or 1 and set only in getItemCount, so position mapping follows the last count
     * taken.
     */
    private int bannerCount;
    private Context context;
    private List<BannerEntity> bannerItems;
    private List<StationEntity> stations;
    private OnStationClickListener stationClickListener;
    private OnPayListener payListener;
    private OnCallListener callListener;
    private OnNavigateListener navigateListener;
    /**
     * Compared against "01" for every station row to set the binding's selected flag.
     */
    private String filterType;
    private OnBannerClickListener bannerAdapter;

    public StationAdapter(Context context, List<BannerEntity> bannerItems, List<StationEntity> stations, String filterType) {
        this.context = context;
        this.bannerItems = bannerItems;
        this.stations = stations;
        this.filterType = filterType;
    }

    /**
     * Inflates the banner or station layout by viewType without attaching it to parent, leaving
     * the attachment to the RecyclerView.
     */
    public BindingViewHolder createBindingHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        switch (viewType) {
            case bannerType:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_index_banner_view, parent, false);
                break;
            case stationType:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_station, parent, false);
                break;
            default:
                break;
        }
        return new BindingViewHolder(binding);
    }

    /**
     * Station positions are shifted by bannerCount: with a banner and five stations, adapter
     * position 4 binds stations.get(3).
     */
    public void bindViewHolder(BindingViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case bannerType:
                ItemIndexBannerViewBinding indexBannerView = (ItemIndexBannerViewBinding) viewHolder.getBinding();
                bindBanner(indexBannerView);
                break;
            case stationType:
                ItemStationBinding itemStationBinding = (ItemStationBinding) viewHolder.getBinding();
                bindStation(itemStationBinding, position - bannerCount);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the banner page list from bannerItems on every bind, so page index i maps back to
     * bannerItems.get(i) in the click callback. The height multiplies before dividing to keep
     * integer precision: a screen width of 1080 gives 105 * 1080 / 375 = 302.
     */
    private void bindBanner(ItemIndexBannerViewBinding indexBannerView) {
        List<BannerItem> urls = new ArrayList<>(bannerItems.size());
        for (BannerEntity item : bannerItems) {
            urls.add(new BannerItem(item.getTitle(), item.getImage(), ""));
        }
        // banner height scales with the screen width at a 375:105 ratio
        indexBannerView.banner.getLayoutParams().height = 105 * AppConfig.Screen.width / 375;
        indexBannerView.banner.setData(urls).setOnItemClickListener(new BannerView.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                bannerAdapter.onBannerClick(bannerItems.get(position));
            }
        }).start();
        indexBannerView.executePendingBindings();

    }

    public void setBannerAdapter(OnBannerClickListener bannerAdapter) {
        this.bannerAdapter = bannerAdapter;
    }


    public void setCallListener(OnCallListener callListener) {
        this.callListener = callListener;
    }

    public void setNavigateListener(OnNavigateListener navigateListener) {
        this.navigateListener = navigateListener;
    }


    /**
     * position here is already the station index, not the adapter position. Every visual part of
     * the row is reset on each bind because holders are reused: background, image load with
     * placeholder, flags, nested action list and click handler.
     */
    private void bindStation(ItemStationBinding binding, int position) {
        final StationEntity station = stations.get(position);
        binding.ivStation.setBackgroundResource(R.color.bg_tag_gray);
        Glide.with(context).load(station.getImageUrl()).placeholder(R.drawable.icon_station).into(binding.ivStation);
        binding.setSelected(filterType.equals("01"));
        // Expanded is false only for the last station; with five stations, index 4 gets false and
        // indexes 0 to 3 get true.
        binding.setExpanded(position != stations.size() - 1);
        // A fresh LinearLayoutManager on each bind replaces whatever manager the reused row held.
        binding.recycleAction.setLayoutManager(new LinearLayoutManager(context));
        // Null or empty activity lists clear the adapter a recycled row may still hold.
        if (station.getActivityList() != null && station.getActivityList().size() > 0) {
            binding.recycleAction.setAdapter(new StationListActionAdapter(station.getActivityList()));
        } else {
            binding.recycleAction.setAdapter(null);
        }
        binding.setStation(station);
        // One listener serves every clickable view of the row and dispatches on view id; station
        // is final so the anonymous class captures this row's own entity.
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_navigation:
                        // Navigation receives the station coordinates as a LatLng together with
                        // its location text.
                        navigateListener.onNavigate(new LatLng(station.getLatitude(), station.getLongitude()), station.getLocation());
                        break;
                    case R.id.tv_pay:
                        payListener.onPay(station);
                        break;
                    case R.id.tv_call:
                        callListener.onCall(station.getPhone());
                        break;
                    case R.id.ll_station:
                        stationClickListener.onStationClick(station);
                        break;
                }
            }
        });
        binding.executePendingBindings();
    }

    /**
     * Only position 0 can be the banner, and only when the last getItemCount found banner entries.
     */
    @Override
    public int getItemViewType(int position) {
        //添加banner
        return bannerCount != 0 && position == 0 ? bannerType : stationType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createBindingHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((BindingViewHolder) viewHolder, i);
    }

    /**
     * Besides counting, this refreshes bannerCount: three banners and five stations give 1 + 5 = 6
     * items, while no banners give 5.
     */
    @Override
    public int getItemCount() {
        //添加banner
        bannerCount = bannerItems.size() > 0 ? 1 : 0;
        return bannerCount + stations.size();
    }

    public void setStationClickListener(OnStationClickListener stationClickListener) {
        this.stationClickListener = stationClickListener;
    }

    public void setPayListener(OnPayListener payListener) {
        this.payListener = payListener;
    }

    /**
     * Callbacks for the row actions; each receives the value bindStation extracts from the clicked
     * station.
     */
    public interface OnPayListener {
        void onPay(StationEntity station);
    }

    public interface OnStationClickListener {
        void onStationClick(StationEntity station);
    }

    public interface OnNavigateListener {
        void onNavigate(LatLng latLng, String address);
    }

    public interface OnCallListener {
        void onCall(String phoneNumber);
    }

    public interface OnBannerClickListener {
        void onBannerClick(BannerEntity info);
    }
}
