/*
 * Binds one station list row to a StationEntity, an expanded flag, a selected flag and a click
 * listener. Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings() later takes and clears those bits under the object lock and pushes only the
 * affected texts, visibilities and listeners onto the views that the constructor mapped. The
 * station fills the row's texts and feature visibilities, and expanded drives the divider.
 * Selected, together with the station's phone, decides which of the three action views show.
 * setVariable routes numeric variable ids to the same setters.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.station.entity.StationEntity;

/**
 * Binding for one station list item. Each setter ORs one bit into mDirtyFlags and executeBindings() turns the
 * pending bits into view updates. The bits are 0x1 expanded, 0x2 selected, 0x4 click listener, 0x8
 * station and 0x10 the initial full pass.
 */
public class ItemStationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only these two views are found by id, in slots 18 and 19 of the bindings array. The
        // constructor clears no tag on them, and executeBindings() binds no value to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_station, 18);
        sViewsWithIds.put(R.id.recycle_action, 19);
    }

    /**
     * -1 has every bit set until invalidateAll replaces it with 0x10 at the end of the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * These hold the last values the setters received; executeBindings() copies them into locals
     * after it has taken the flags.
     */
    private Boolean mExpanded;
    private Boolean mSelected;
    private StationEntity mStation;
    private View.OnClickListener mClickListener;
    public final LinearLayout rootLayout;
    private final TextView tvTitle;
    private final TextView tvSubtitle;
    private final TextView tvLabel1;
    private final TextView tvValue1;
    private final TextView tvLabel2;
    private final TextView tvValue2;
    private final LinearLayout layoutExtra;
    private final TextView tvExtra;
    private final View dividerView;
    private final TextView tvPrice1;
    private final TextView tvPrice2;
    private final TextView tvPrice3;
    private final TextView tvPrice4;
    private final TextView tvStatus;
    public final TextView tvAction3;
    public final TextView tvAction1;
    public final TextView tvAction2;
    public final RecyclerView recycleAction;
    public final ImageView ivStation;

    /**
     * mapBindings fills a 20-slot array. Slots 0 to 17 are the bound views, and each has its tag
     * cleared once it is mapped. setRootTag links the root to this binding, and invalidateAll()
     * schedules the first full pass.
     */
    public ItemStationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.ivStation = (ImageView) bindings[18];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (TextView) bindings[10];
        this.tvSubtitle.setTag(null);
        this.tvLabel1 = (TextView) bindings[11];
        this.tvLabel1.setTag(null);
        this.tvValue1 = (TextView) bindings[12];
        this.tvValue1.setTag(null);
        this.tvLabel2 = (TextView) bindings[13];
        this.tvLabel2.setTag(null);
        this.tvValue2 = (TextView) bindings[14];
        this.tvValue2.setTag(null);
        this.layoutExtra = (LinearLayout) bindings[15];
        this.layoutExtra.setTag(null);
        this.tvExtra = (TextView) bindings[16];
        this.tvExtra.setTag(null);
        this.dividerView = (View) bindings[17];
        this.dividerView.setTag(null);
        this.tvPrice1 = (TextView) bindings[2];
        this.tvPrice1.setTag(null);
        this.tvPrice2 = (TextView) bindings[3];
        this.tvPrice2.setTag(null);
        this.tvPrice3 = (TextView) bindings[4];
        this.tvPrice3.setTag(null);
        this.tvPrice4 = (TextView) bindings[5];
        this.tvPrice4.setTag(null);
        this.tvStatus = (TextView) bindings[9];
        this.tvStatus.setTag(null);
        this.recycleAction = (RecyclerView) bindings[19];
        this.tvAction1 = (TextView) bindings[7];
        this.tvAction1.setTag(null);
        this.tvAction2 = (TextView) bindings[8];
        this.tvAction2.setTag(null);
        this.tvAction3 = (TextView) bindings[6];
        this.tvAction3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Wraps an inflated row only if its root carries this layout's tag; any other view throws a
     * RuntimeException that quotes the tag it found.
     */
    public static ItemStationBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_station_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStationBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask executeBindings() tests (0x11, 0x12, 0x14, 0x18, 0x1a), so the first
            // pass updates every bound view even before any setter runs.
            mDirtyFlags = 0x10L;
        }
        // Only schedules a pass; the views change when executeBindings() runs, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any setter has marked a bit since the last executeBindings() took and cleared the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        // The field is written before the bit is set under the lock, so a executeBindings() that sees the bit
        // also reads this value.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // The id 12 here matches case 12 in setVariable, so property listeners and variable
        // lookups agree on which value changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Sets bit 0x8. That bit falls in masks 0x18 (station texts and visibilities), 0x1a (action1)
     * and 0x14 misses it, so a new station never rebinds the listeners.
     */
    public void setStation(StationEntity Station) {
        this.mStation = Station;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Sets bit 0x1, which only mask 0x11 tests, so a change of expanded touches the divider alone.
     */
    public void setExpanded(Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, which falls in masks 0x12 (action2 and action3) and 0x1a (action1).
     */
    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Each view group is recomputed and applied only when its mask meets the taken flags: 0x11
     * divider, 0x12 action2/3, 0x1a action1, 0x18 station views, 0x14 listeners. For example, a
     * lone setSelected leaves 0x2, so only the three action visibilities are written and the
     * station texts stay as they were.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Boolean expanded = mExpanded;
        int action3Visibility = 0;
        final Boolean selected = mSelected;
        final View.OnClickListener clickListener = mClickListener;
        final StationEntity station = mStation;

        int dividerVisibility;
        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (expanded) {
                    // Neither bit set here is tested later in this method.
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if (expanded != null) {
                // read expanded ? View.VISIBLE : View.GONE
                dividerVisibility = expanded ? View.VISIBLE : View.GONE;
            } else {
                // 0 is the value of View.VISIBLE.
                dividerVisibility = 0;
            }
        } else {
            dividerVisibility = 0;
        }

        int action2Visibility;
        // Mask 0x1a covers selected, station and the first pass. When selected is false, bit 0x20
        // is set below, and that bit alone lets the phone check further down run.
        if ((dirtyFlags & 0x1aL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                if (selected) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (selected) {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x1000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x800000L;
                }
            }
            // Action2 and action3 are opposites: selected true gives action2 GONE and action3
            // VISIBLE. A station-only change (flags 0x8) misses 0x12, and the action views are
            // then left untouched.
            if ((dirtyFlags & 0x12L) != 0 && selected != null) {
                // read selected ? View.GONE : View.VISIBLE
                action2Visibility = selected ? View.GONE : View.VISIBLE;
                // read selected ? View.VISIBLE : View.GONE
                action3Visibility = selected ? View.VISIBLE : View.GONE;
            } else {
                action2Visibility = 0;
            }
        } else {
            action2Visibility = 0;
        }

        int price1Visibility;
        int titleVisibility;
        String value2Text;
        String subtitleText;
        String price2Text;
        String extraText;
        String value1Text;
        String price4Text;
        int subtitleVisibility;
        int value1Visibility;
        int value2Visibility;
        String price1Text;
        int extraVisibility;
        int price3Visibility;
        // With a null station, every text becomes null and every flag false. Each station-driven
        // view then goes GONE and its text is cleared.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean extraVisible;
            boolean subtitleVisible;
            boolean value2Visible;
            boolean titleVisible;
            boolean price1Visible;
            boolean price3Visible;
            boolean value1Visible;
            if (station != null) {
                // The local names follow view slots rather than content: price4Text holds the
                // location, value1Text the 95 price, subtitleText the 92 price, price2Text the
                // name and price1Text the distance text.
                price4Text = station.getLocation();
                value1Text = station.getPrice95();
                price1Visible = station.hasDistance();
                titleVisible = station.isEvtazaLeague();
                value1Visible = station.hasOil95();
                value2Visible = station.hasOil0();
                subtitleVisible = station.hasOil92();
                price1Text = station.getDistanceText();
                value2Text = station.getPrice0();
                price3Visible = station.isLicenceGas();
                extraVisible = station.hasPayDesc();
                subtitleText = station.getPrice92();
                price2Text = station.getName();
                extraText = station.getPayDesc();
            } else {
                extraText = null;
                price2Text = null;
                extraVisible = false;
                value2Visible = false;
                titleVisible = false;
                price1Visible = false;
                value1Text = null;
                price4Text = null;
                subtitleText = null;
                price3Visible = false;
                value2Text = null;
                price1Text = null;
                subtitleVisible = false;
                value1Visible = false;
            }
            // None of the bits 0x80 through 0x400000 recorded in these blocks is tested later in
            // this method.
            if ((dirtyFlags & 0x18L) != 0) {
                if (price1Visible) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (titleVisible) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (value1Visible) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (value2Visible) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (subtitleVisible) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (price3Visible) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (extraVisible) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // Each feature flag maps to VISIBLE or GONE. subtitleVisibility, from hasOil92, is
            // reused for tvStatus as well as tvSubtitle.
            value1Visibility = value1Visible ? View.VISIBLE : View.GONE;
            value2Visibility = value2Visible ? View.VISIBLE : View.GONE;
            price3Visibility = price3Visible ? View.VISIBLE : View.GONE;
            extraVisibility = extraVisible ? View.VISIBLE : View.GONE;
            price1Visibility = price1Visible ? View.VISIBLE : View.GONE;
            titleVisibility = titleVisible ? View.VISIBLE : View.GONE;
            subtitleVisibility = subtitleVisible ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never applied, because the 0x18 block that writes the station
            // views is skipped in this branch.
            extraText = null;
            price2Text = null;
            subtitleText = null;
            price3Visibility = 0;
            extraVisibility = 0;
            value2Text = null;
            price1Text = null;
            value2Visibility = 0;
            titleVisibility = 0;
            subtitleVisibility = 0;
            value1Visibility = 0;
            price1Visibility = 0;
            value1Text = null;
            price4Text = null;
        }

        // the station is only read when not selected (flag 0x20)
        boolean hideAction1;
        // Bit 0x20 exists only if the 0x1a block ran with selected false. Example: selected false
        // and a station with an empty phone give hideAction1 true, so tvAction1 goes GONE.
        if ((dirtyFlags & 0x20L) != 0 && station != null) {
            // no phone number: the call action is hidden
            hideAction1 = android.text.TextUtils.isEmpty(station.getPhone());

        } else {
            hideAction1 = false;
        }

        int action1Visibility;
        if ((dirtyFlags & 0x1aL) != 0) {
            // Selected true hides action1 whatever the phone is. Selected false keeps the phone
            // result, and a null selected resets the flag to false, which leaves action1 visible.
            if (selected != null) {
                if (selected) {
                    hideAction1 = true;
                }
            } else {
                hideAction1 = false;
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                if (hideAction1) {
                    // Neither bit is read again in this method.
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }

            action1Visibility = hideAction1 ? View.GONE : View.VISIBLE;
        } else {
            action1Visibility = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // A single listener serves the row and all three action views. It receives the tapped
            // view in onClick, which is how taps can be told apart.
            this.rootLayout.setOnClickListener(clickListener);
            this.tvAction1.setOnClickListener(clickListener);
            this.tvAction2.setOnClickListener(clickListener);
            this.tvAction3.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.tvTitle.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitleText);
            this.tvSubtitle.setVisibility(subtitleVisibility);
            this.tvLabel1.setVisibility(value1Visibility);
            TextViewBindingAdapter.setText(this.tvValue1, value1Text);
            this.tvValue1.setVisibility(value1Visibility);
            this.tvLabel2.setVisibility(value2Visibility);
            TextViewBindingAdapter.setText(this.tvValue2, value2Text);
            this.tvValue2.setVisibility(value2Visibility);
            this.layoutExtra.setVisibility(extraVisibility);
            TextViewBindingAdapter.setText(this.tvExtra, extraText);
            TextViewBindingAdapter.setText(this.tvPrice1, price1Text);
            this.tvPrice1.setVisibility(price1Visibility);
            TextViewBindingAdapter.setText(this.tvPrice2, price2Text);
            this.tvPrice3.setVisibility(price3Visibility);
            TextViewBindingAdapter.setText(this.tvPrice4, price4Text);
            this.tvStatus.setVisibility(subtitleVisibility);
        }
        // The divider is rewritten only when expanded changed or on the first pass.
        if ((dirtyFlags & 0x11L) != 0) {
            this.dividerView.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.tvAction1.setVisibility(action1Visibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.tvAction2.setVisibility(action2Visibility);
            this.tvAction3.setVisibility(action3Visibility);
        }
    }

    /**
     * Dispatches by variable id to the matching setter. An unknown id returns false and changes
     * nothing, and a value of the wrong type fails at its cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setStation((StationEntity) variable);
                return true;
            case 20:
                setExpanded((Boolean) variable);
                return true;
            case 22:
                setSelected((Boolean) variable);
                return true;
        }
        return false;
    }

    /**
     * The constructor registers zero local fields with the base class, so there is no observed
     * field to react to and a change is never reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
