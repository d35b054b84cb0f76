/*
 * Fills the invitation screen from a ShareEntity and attaches one click listener to six views. Two
 * setters, reachable through setVariable, each store their variable, set their own dirty bit and
 * request a rebind. executeBindings takes and clears the flags under the lock, then checks two
 * masks, so a pass only redoes the group whose variable changed or that a full invalidate covers.
 * Listeners and texts never depend on each other, so either group can be rebound alone.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.share.ShareEntity;

/**
 * Binding for layout/activity_share: the invitation reward texts of a ShareEntity, the exchange and
 * activity-description links and the four share targets. Dirty bits: 0x1 is the click listener,
 * 0x2 the share entity and 0x4 a full invalidate.
 */
public class ActivityShareBinding extends ViewDataBinding {
    /**
     * No included layouts are mapped.
     */
    private static final IncludedLayouts sIncludes = null;
    // Every view here is bound, so none is found by id.
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout layoutRoot;
    /**
     * The five texts are private, because only executeBindings writes them.
     */
    private final TextView tvUcoinAmount;
    private final TextView tvUcoinTotal;
    private final TextView tvShareDescFirst;
    private final TextView tvShareDescSecond;
    private final TextView tvActivityTime;
    /**
     * The six clickable views are public, so the screen can tell the clicked view apart when the
     * shared listener fires.
     */
    public final TextView tvExchange;
    public final TextView tvActionContent;
    public final LinearLayout llLogo1;
    public final LinearLayout llLogo2;
    public final LinearLayout llLogo3;
    public final LinearLayout llLogo4;
    // variables
    private View.OnClickListener clickListener;
    /**
     * Null until setShareEntity runs; a null entity yields null for all five texts.
     */
    private ShareEntity shareEntity;
    // runtime
    private long dirtyFlags = -1;

    public ActivityShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: 0 the root, 1 to 5 the texts, 6 to 11 the clickable views.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // All twelve slots come from binding tags, and each tag is cleared after mapping.
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvUcoinAmount = (TextView) bindings[1];
        this.tvUcoinAmount.setTag(null);
        this.tvUcoinTotal = (TextView) bindings[2];
        this.tvUcoinTotal.setTag(null);
        this.tvShareDescFirst = (TextView) bindings[3];
        this.tvShareDescFirst.setTag(null);
        this.tvShareDescSecond = (TextView) bindings[4];
        this.tvShareDescSecond.setTag(null);
        this.tvActivityTime = (TextView) bindings[5];
        this.tvActivityTime.setTag(null);
        this.tvExchange = (TextView) bindings[6];
        this.tvExchange.setTag(null);
        this.tvActionContent = (TextView) bindings[7];
        this.tvActionContent.setTag(null);
        this.llLogo1 = (LinearLayout) bindings[8];
        this.llLogo1.setTag(null);
        this.llLogo2 = (LinearLayout) bindings[9];
        this.llLogo2.setTag(null);
        this.llLogo3 = (LinearLayout) bindings[10];
        this.llLogo3.setTag(null);
        this.llLogo4 = (LinearLayout) bindings[11];
        this.llLogo4.setTag(null);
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
        // Both variables are read after the flags are taken. A setter landing in between sets its
        // bit again, so the next pass binds the same value or a newer one.
        View.OnClickListener clickListener = this.clickListener;
        ShareEntity shareEntity = this.shareEntity;
        // These locals stay null unless the entity bit applies and the entity exists.
        String ucoinAmountText = null;
        String ucoinTotalText = null;
        String shareDescFirst = null;
        String shareDescSecond = null;
        String activityTimeDesc = null;

        // 0x5 is the listener bit or the full invalidate.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null listener clears all six views' listeners.
            this.tvExchange.setOnClickListener(clickListener);
            this.tvActionContent.setOnClickListener(clickListener);
            this.llLogo1.setOnClickListener(clickListener);
            this.llLogo2.setOnClickListener(clickListener);
            this.llLogo3.setOnClickListener(clickListener);
            this.llLogo4.setOnClickListener(clickListener);
        }
        // 0x6 is the entity bit or the full invalidate. A null entity blanks the texts.
        if ((dirtyFlags & 0x6L) != 0) {
            // Worked mask: after setShareEntity alone the flags are 0x2. 0x2 & 0x5 = 0 leaves the
            // listeners alone, and 0x2 & 0x6 = 0x2 rewrites the five texts.
            if (shareEntity != null) {
                ucoinAmountText = shareEntity.getUcoinAmountText();
                ucoinTotalText = shareEntity.getUcoinTotalText();
                shareDescFirst = shareEntity.getShareDescFirst();
                shareDescSecond = shareEntity.getShareDescSecond();
                activityTimeDesc = shareEntity.getActivityTimeDesc();
            }
            TextViewBindingAdapter.setText(this.tvUcoinAmount, ucoinAmountText);
            TextViewBindingAdapter.setText(this.tvUcoinTotal, ucoinTotalText);
            TextViewBindingAdapter.setText(this.tvShareDescFirst, shareDescFirst);
            TextViewBindingAdapter.setText(this.tvShareDescSecond, shareDescSecond);
            TextViewBindingAdapter.setText(this.tvActivityTime, activityTimeDesc);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Listener bit 0x1; OR keeps the entity and full bits.
            dirtyFlags |= 0x1L;
        }
        // The id that setVariable routes to setClickListener.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setShareEntity(ShareEntity shareEntity) {
        this.shareEntity = shareEntity;
        synchronized (this) {
            // Entity bit 0x2; OR keeps the listener and full bits.
            dirtyFlags |= 0x2L;
        }
        // The id that setVariable routes to setShareEntity.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public static ActivityShareBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks, since 0x4 & 0x5 and 0x4 & 0x6 are both nonzero, so a
            // full pass rebinds the listeners and the texts.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Two ids are accepted and any other returns false; a value of the wrong type throws
        // ClassCastException at the cast.
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setShareEntity((ShareEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
