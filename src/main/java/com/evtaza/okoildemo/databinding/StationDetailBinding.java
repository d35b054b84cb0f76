/*
 * Binds the station detail layout to a StationEntity and one shared click listener. The
 * constructor maps the layout's 24 views, clears their binding tags and calls invalidateAll, which
 * queues a first executeBindings pass. Each setter stores its value, sets one bit in dirtyFlags (1
 * for the listener, 2 for the station) and requests a rebind, while invalidateAll sets bit 4.
 * executeBindings then snapshots and clears those bits and writes only the views whose inputs
 * changed. Views that carry no expression, such as the two RecyclerViews, are mapped only so
 * callers can reach them.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.manyit.mitbase.view.MyScrollViewToRecycle;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.station.entity.StationEntity;

public class StationDetailBinding extends ViewDataBinding {

    /**
     * Null because this layout has no included layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 12 to 23 for views found by id rather than by binding tag;
     * filled in the static block.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageButton backButton;
    public final RecyclerView recycleAction;
    public final RecyclerView recycleOil;
    public final LinearLayout llData;
    public final ImageView stationImage;
    public final RelativeLayout rlTitle;
    private final RelativeLayout rootLayout;
    public final RelativeLayout rlOilInfo;
    public final LinearLayout llOilInfo;
    public final TextView tvDistance;
    public final MyScrollViewToRecycle scrollView;
    public final Button navigateButton;
    private final TextView tvStationName;
    private final TextView tvStationAddress;
    public final TextView tvPhone;
    public final ImageButton shareButton;
    public final RelativeLayout rlSubtitle;
    public final LinearLayout llViewInputBg;
    private final FrameLayout flContent;
    public final TextView tvTitle;
    public final View viewInputBg;
    public final TextView tvPrice;
    public final LinearLayout llBottom;
    public final TextView leagueFlag;
    private View.OnClickListener clickHandler;
    private StationEntity stationInfo;
    /**
     * Bit set of changed inputs; it starts at -1 (all bits set), but the constructor's
     * invalidateAll replaces it with 4 before any binding runs.
     */
    private long dirtyFlags = -1;

    public StationDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // mapBindings walks the view tree once and returns 24 slots: slots 0 to 11 hold views
        // tagged for binding expressions, and slots 12 to 23 hold views located through
        // sViewsWithIds.
        Object[] os = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.backButton = (ImageButton)os[2];
        // The binding tag only served to locate this view during mapping, so it is cleared once
        // the view is stored.
        this.backButton.setTag((Object)null);
        this.recycleAction = (RecyclerView)os[17];
        this.recycleOil = (RecyclerView)os[19];
        this.llData = (LinearLayout)os[21];
        this.stationImage = (ImageView)os[14];
        this.rlTitle = (RelativeLayout)os[13];
        this.rootLayout = (RelativeLayout)os[0];
        this.rootLayout.setTag((Object)null);
        this.rlOilInfo = (RelativeLayout)os[3];
        this.rlOilInfo.setTag((Object)null);
        this.llOilInfo = (LinearLayout)os[18];
        this.tvDistance = (TextView)os[1];
        this.tvDistance.setTag((Object)null);
        this.scrollView = (MyScrollViewToRecycle)os[12];
        this.navigateButton = (Button)os[11];
        this.navigateButton.setTag((Object)null);
        this.tvStationName = (TextView)os[5];
        this.tvStationName.setTag((Object)null);
        this.tvStationAddress = (TextView)os[8];
        this.tvStationAddress.setTag((Object)null);
        this.tvPhone = (TextView)os[6];
        this.tvPhone.setTag((Object)null);
        this.shareButton = (ImageButton)os[9];
        this.shareButton.setTag((Object)null);
        this.rlSubtitle = (RelativeLayout)os[20];
        this.flContent = (FrameLayout)os[10];
        this.flContent.setTag((Object)null);
        this.tvTitle = (TextView)os[23];
        this.llViewInputBg = (LinearLayout)os[22];
        this.viewInputBg = (View)os[16];
        this.tvPrice = (TextView)os[4];
        this.tvPrice.setTag((Object)null);
        this.llBottom = (LinearLayout)os[7];
        this.llBottom.setTag((Object)null);
        this.leagueFlag = (TextView) os[15];
        // Stores this binding on the root view so the binding library can find it from the view
        // later.
        this.setRootTag(root);
        // Marks everything dirty so the first pass writes every bound view even if no setter is
        // ever called.
        this.invalidateAll();
    }

    /**
     * Accepts only a root view inflated from this layout: its tag must equal the layout tag,
     * otherwise a RuntimeException naming the tag actually found is thrown.
     */
    public static StationDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if("layout/activity_station_detail_0".equals(view.getTag())) {
            return new StationDetailBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The snapshot and the clear happen under one lock, so a setter that runs during this pass
        // re-marks its bit for the next pass instead of having it wiped.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String priceText = null;
        String stationName = null;
        boolean evtazaLeague = false;
        View.OnClickListener listener = this.clickHandler;

        boolean showFlag = false;
        String phone = null;
        String distanceText = null;
        String stationAddress = null;
        StationEntity info = this.stationInfo;
        // Mask 6 means the station changed (2) or everything was invalidated (4); in either case
        // every value derived from the station is recomputed.
        if ((6 & flags) != 0) {
            // With a null station, all strings stay null and evtazaLeague stays false, so the text
            // views receive null and flContent ends up hidden.
            if (info != null) {
                priceText = info.getLocation();
                stationName = info.getDistanceLabel();
                evtazaLeague = info.isEvtazaLeague();
                phone = info.getPhone();
                distanceText = info.getName();

                stationAddress = info.getPayDesc();
            }

            if ((6 & flags) != 0) {
                if (evtazaLeague) {
                    flags |= 16;
                } else {
                    flags |= 8;
                }
            }
        }

        // Bit 16 is set only in the league branch above, so isUseRangeValid() is evaluated only
        // for a league station.
        if ((16 & flags) != 0) {
            showFlag = info == null || !info.isUseRangeValid();
        }

        int visibility = 0;
        if ((6 & flags) != 0) {
            // Example: a league station whose isUseRangeValid() returns true gives true && false =
            // false, while one returning false gives true.
            showFlag = evtazaLeague && showFlag;
            if ((6 & flags) != 0) {
                if (showFlag) {
                    flags |= 64;
                } else {
                    flags |= 32;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE. flContent is shown only for a league station
            // whose use range is not valid. A null station therefore hides it, because evtazaLeague
            // stays false.
            visibility = showFlag ? 0 : 8;
        }

        // Mask 5 means the listener changed (1) or a full invalidation (4). One handler receives
        // clicks from all six views and can tell them apart only by the View passed to it.
        if ((5 & flags) != 0) {
            this.backButton.setOnClickListener(listener);
            this.shareButton.setOnClickListener(listener);
            this.llBottom.setOnClickListener(listener);
            this.rlOilInfo.setOnClickListener(listener);
            this.navigateButton.setOnClickListener(listener);
            this.tvPhone.setOnClickListener(listener);
        }

        // The five texts and the flContent visibility are written as one group, so a station
        // change never leaves some views showing the previous station.
        if ((6 & flags) != 0) {
            this.flContent.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.tvStationName, stationName);
            TextViewBindingAdapter.setText(this.tvStationAddress, stationAddress);
            TextViewBindingAdapter.setText(this.tvPrice, priceText);
            TextViewBindingAdapter.setText(this.tvPhone, phone);
            TextViewBindingAdapter.setText(this.tvDistance, distanceText);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4;
        }

        this.requestRebind();
    }

    /**
     * Bit 1 selects only the listener block in executeBindings, so replacing the handler does not
     * rewrite any text.
     */
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }

        // Notifies observers using the same variable id that setVariable routes to this setter,
        // then schedules executeBindings.
        this.notifyPropertyChanged(12);
        this.requestRebind();
    }

    /**
     * Null is accepted; the next pass then clears all five texts and hides flContent.
     */
    public void setStationInfo(StationEntity stationInfo) {
        this.stationInfo = stationInfo;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }

        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index the constructor casts for that view, or the
        // wrong view type is cast.
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.rl_title, 13);
        sViewsWithIds.put(R.id.img_station, 14);
        sViewsWithIds.put(R.id.tv_evtazaLeagueFlag, 15);
        sViewsWithIds.put(R.id.view_input_bg, 16);
        sViewsWithIds.put(R.id.recycle_action, 17);
        sViewsWithIds.put(R.id.ll_oil_info, 18);
        sViewsWithIds.put(R.id.recycle_oil, 19);
        sViewsWithIds.put(R.id.rl_titlees, 20);
        sViewsWithIds.put(R.id.ll_data, 21);
        sViewsWithIds.put(R.id.ll_view_input_bg, 22);
        sViewsWithIds.put(R.id.txt_title, 23);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                setClickHandler((View.OnClickListener) variable);
                return true;
            case 4:
                setStationInfo((StationEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
