/*
 * Shows one station's details and routes its actions to a single click listener. setStation and
 * setClickListener, called directly or through setVariable, each set their own dirty bit and
 * request a rebind. executeBindings takes and clears the flags under the lock, then rebinds the
 * listener group, the text group or both, according to two masks. Seven further views, among them
 * the two lists and the station image, are only located for the screen to set up.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.station.entity.StationEntity;

/**
 * Binding for layout/activity_single_station_detail: the station's name, address, distance, phone
 * and pay note, and one click listener for the call icon, the three entries, the storage card
 * row, the switch text and the submit button. Dirty bits: 0x1 is the station, 0x2 the click
 * listener and 0x4 a full invalidate.
 */
public class ActivitySingleStationDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its slot from 13 to 19, which matches the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Set up by the screen itself (image, icons, lists), so found by id.
        sViewsWithIds.put(R.id.iv_station, 13);
        sViewsWithIds.put(R.id.iv_buy_single_product, 14);
        sViewsWithIds.put(R.id.iv_single_rechange, 15);
        sViewsWithIds.put(R.id.iv_pay_single_oil, 16);
        sViewsWithIds.put(R.id.ll_oil_price, 17);
        sViewsWithIds.put(R.id.rv_oil_price, 18);
        sViewsWithIds.put(R.id.rv_activity, 19);
    }
    // views
    private final LinearLayout layoutRoot;
    /**
     * The texts are private, because only executeBindings writes them.
     */
    private final TextView tvStationName;
    private final TextView tvStationAddress;
    private final TextView tvDistance;
    /**
     * The listener targets are public, so the screen can tell which one was clicked.
     */
    public final ImageView ivCallPhoneSingle;
    private final TextView tvPhone;
    private final TextView tvPayDesc;
    public final LinearLayout llBuySingleProduct;
    public final LinearLayout llSingleRechange;
    public final LinearLayout llPaySingleOil;
    public final RelativeLayout rlOilCardItem;
    public final TextView tvSwitch;
    public final Button submit;
    public final ImageView ivStation;
    public final ImageView ivBuySingleProduct;
    public final ImageView ivSingleRechange;
    public final ImageView ivPaySingleOil;
    public final LinearLayout llOilPrice;
    public final RecyclerView rvOilPrice;
    public final RecyclerView rvActivity;
    // variables
    private StationEntity station;
    /**
     * Shared by seven views; null clears all of their listeners.
     */
    private View.OnClickListener clickListener;
    // runtime
    private long dirtyFlags = -1;

    public ActivitySingleStationDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twenty slots: 0 the root, 1 to 12 the bound views, 13 to 19 from the ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Slots 1 to 12 come from binding tags and have their tags cleared; slots 13 to 19 do not.
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvStationName = (TextView) bindings[1];
        this.tvStationName.setTag(null);
        this.tvStationAddress = (TextView) bindings[2];
        this.tvStationAddress.setTag(null);
        this.tvDistance = (TextView) bindings[3];
        this.tvDistance.setTag(null);
        this.ivCallPhoneSingle = (ImageView) bindings[4];
        this.ivCallPhoneSingle.setTag(null);
        this.tvPhone = (TextView) bindings[5];
        this.tvPhone.setTag(null);
        this.tvPayDesc = (TextView) bindings[6];
        this.tvPayDesc.setTag(null);
        this.llBuySingleProduct = (LinearLayout) bindings[7];
        this.llBuySingleProduct.setTag(null);
        this.llSingleRechange = (LinearLayout) bindings[8];
        this.llSingleRechange.setTag(null);
        this.llPaySingleOil = (LinearLayout) bindings[9];
        this.llPaySingleOil.setTag(null);
        this.rlOilCardItem = (RelativeLayout) bindings[10];
        this.rlOilCardItem.setTag(null);
        this.tvSwitch = (TextView) bindings[11];
        this.tvSwitch.setTag(null);
        this.submit = (Button) bindings[12];
        this.submit.setTag(null);
        // These are located by id and never written by this binding.
        this.ivStation = (ImageView) bindings[13];
        this.ivBuySingleProduct = (ImageView) bindings[14];
        this.ivSingleRechange = (ImageView) bindings[15];
        this.ivPaySingleOil = (ImageView) bindings[16];
        this.llOilPrice = (LinearLayout) bindings[17];
        this.rvOilPrice = (RecyclerView) bindings[18];
        this.rvActivity = (RecyclerView) bindings[19];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both variables are read after the flags are taken, so a setter that lands mid-pass sets
        // its bit again and is seen on the next pass.
        StationEntity station = this.station;
        View.OnClickListener clickListener = this.clickListener;
        String name = null;
        String location = null;
        String distanceLabel = null;
        String phone = null;
        String payDesc = null;
        // Starts false; it becomes true only when the station reports a pay note.
        boolean hasPayDesc = false;

        // 0x6 is the listener bit or the full invalidate. All seven views share one listener.
        if ((dirtyFlags & 0x6L) != 0) {
            // Worked mask: after setClickListener alone the flags are 0x2. 0x2 & 0x6 = 0x2 rebinds
            // these seven, and 0x2 & 0x5 = 0 skips the texts.
            this.ivCallPhoneSingle.setOnClickListener(clickListener);
            this.llBuySingleProduct.setOnClickListener(clickListener);
            this.llSingleRechange.setOnClickListener(clickListener);
            this.llPaySingleOil.setOnClickListener(clickListener);
            this.rlOilCardItem.setOnClickListener(clickListener);
            this.tvSwitch.setOnClickListener(clickListener);
            this.submit.setOnClickListener(clickListener);
        }
        // 0x5 is the station bit or the full invalidate. A null station blanks the texts and
        // hides the pay note.
        if ((dirtyFlags & 0x5L) != 0) {
            // Worked mask: after setStation alone the flags are 0x1. 0x1 & 0x5 = 0x1, so the texts
            // are rewritten, while the listener check above gives 0x1 & 0x6 = 0.
            if (station != null) {
                name = station.getName();
                location = station.getLocation();
                distanceLabel = station.getDistanceLabel();
                phone = station.getPhone();
                payDesc = station.getPayDesc();
                // Visibility follows this flag alone, not whether payDesc is null or empty.
                hasPayDesc = station.hasPayDesc();
            }
            TextViewBindingAdapter.setText(this.tvStationName, name);
            TextViewBindingAdapter.setText(this.tvStationAddress, location);
            TextViewBindingAdapter.setText(this.tvDistance, distanceLabel);
            TextViewBindingAdapter.setText(this.tvPhone, phone);
            TextViewBindingAdapter.setText(this.tvPayDesc, payDesc);
            // GONE rather than INVISIBLE, so a hidden note takes no space in the layout.
            this.tvPayDesc.setVisibility(hasPayDesc ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setStation(StationEntity station) {
        this.station = station;
        synchronized (this) {
            // The station takes bit 0x1 in this binding; OR keeps the other pending bits.
            dirtyFlags |= 0x1L;
        }
        // The id that setVariable routes to setStation.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // The listener takes bit 0x2 in this binding; OR keeps the other pending bits.
            dirtyFlags |= 0x2L;
        }
        // The id that setVariable routes to setClickListener.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public static ActivitySingleStationDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_single_station_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySingleStationDetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside both masks, so a full pass rebinds the listeners and the station
            // texts.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false; a value of the wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case 4:
                setStation((StationEntity) variable);
                return true;
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
