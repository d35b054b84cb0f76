/*
 * Binds the hold-oil detail layout to a HoldOilHistoryEntity. It copies thirteen of the entity's
 * display strings into thirteen TextViews and uses its isDefaultType flag to show or hide two
 * LinearLayouts. setHoldOilDetail stores the entity, sets dirty bit 0x2 and requests a rebind, and
 * invalidateAll sets 0x4. executeBindings calls the entity's getters only when one of those bits
 * is set, so later changes to the entity show only after the setter or invalidateAll runs again.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.mine.hold_oil.model.HoldOilHistoryEntity;

import de.hdodenhof.circleimageview.CircleImageView;

public class HoldOilDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only the circular station image, at index 16, is found by id; slots 1 to 15 are tagged
        // views whose tags are cleared after lookup.
        viewsWithIds.put(R.id.ci_station, 16);
    }

    public final CircleImageView stationImage;
    private final LinearLayout rootLayout;
    private final TextView stationNameText;
    private final TextView stockText;
    private final TextView priceText;
    private final TextView dateText;
    private final TextView amountText;
    private final TextView addressText;
    private final TextView phoneText;
    private final TextView oilTypeText;
    private final TextView volumeText;
    private final TextView nameText;
    private final TextView remarkText;
    private final TextView statusText;
    private final LinearLayout detailLayout;
    private final TextView orderText;
    private final LinearLayout footerLayout;
    private HoldOilHistoryEntity holdOilDetail;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    public HoldOilDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seventeen slots: the root at 0, tagged views at 1 to 15, and the image at 16.
        final Object[] bindings = super.mapBindings(bindingComponent, root, 17, includes, viewsWithIds);
        this.stationImage = (CircleImageView) bindings[16];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stationNameText = (TextView) bindings[1];
        this.stationNameText.setTag(null);
        this.stockText = (TextView) bindings[10];
        this.stockText.setTag(null);
        this.priceText = (TextView) bindings[11];
        this.priceText.setTag(null);
        this.dateText = (TextView) bindings[12];
        this.dateText.setTag(null);
        this.amountText = (TextView) bindings[13];
        this.amountText.setTag(null);
        this.addressText = (TextView) bindings[14];
        this.addressText.setTag(null);
        this.phoneText = (TextView) bindings[15];
        this.phoneText.setTag(null);
        this.oilTypeText = (TextView) bindings[2];
        this.oilTypeText.setTag(null);
        this.volumeText = (TextView) bindings[3];
        this.volumeText.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.remarkText = (TextView) bindings[5];
        this.remarkText.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.detailLayout = (LinearLayout) bindings[7];
        this.detailLayout.setTag(null);
        this.orderText = (TextView) bindings[8];
        this.orderText.setTag(null);
        this.footerLayout = (LinearLayout) bindings[9];
        this.footerLayout.setTag(null);
        setRootTag(root);
        // The 0x4 bit set here makes the first pass fill every view, even before any entity is
        // set.
        invalidateAll();
    }

    public static HoldOilDetailBinding bind(View view, DataBindingComponent bindingComponent) {

        Object tag = view.getTag();
        // Only a root tagged with this layout string is accepted; a null or other tag throws with
        // the tag in the message.
        if (!"layout/activity_hold_oil_detail_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new HoldOilDetailBinding(bindingComponent, view);
    }

    public void setHoldOilDetail(HoldOilHistoryEntity holdOilDetail) {
        this.holdOilDetail = holdOilDetail;
        synchronized (this) {
            // Bit 0x2 alone passes mask 0x6, so every text and both visibilities are recomputed
            // for a new entity.
            dirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under the lock means a setHoldOilDetail call during
            // this pass still leaves its bit for the next one.
            this.dirtyFlags = 0;
        }
        String holdOilDetailStationHint = null;
        String holdOilDetailOrderDealTime = null;
        String holdOilDetailOilTypeCn = null;
        String holdOilDetailOrderMoneyDisplay = null;
        String holdOilDetailPriceText = null;
        String holdOilDetailTotalAmountText = null;
        // Starts at 0, which equals View.VISIBLE, so with no entity both layouts stay visible.
        int holdOilDetailIsDefaultTypeViewGONE = 0;
        String holdOilDetailProductName = null;
        String holdOilDetailProductDurationText = null;
        String holdOilDetailSendNumText = null;
        String holdOilDetailProductExpiryDate = null;
        String holdOilDetailPayChannelString = null;
        String holdOilDetailOrderNumber = null;
        String holdOilDetailPurchaseMonthAmountText = null;
        HoldOilHistoryEntity holdOilDetail = this.holdOilDetail;
        if ((dirtyFlags & 0x6L) != 0) {
            // A null entity leaves every string null, so all thirteen text views get null text
            // while the layouts keep the visible default.
            if (holdOilDetail != null) {
                holdOilDetailStationHint = holdOilDetail.getStationHint();
                holdOilDetailOrderDealTime = holdOilDetail.getOrderDealTime();
                holdOilDetailOilTypeCn = holdOilDetail.getOilTypeCn();
                holdOilDetailOrderMoneyDisplay = holdOilDetail.getOrderMoneyDisplay();
                holdOilDetailPriceText = holdOilDetail.getPriceText();
                holdOilDetailTotalAmountText = holdOilDetail.getTotalAmountText();
                holdOilDetailProductName = holdOilDetail.getProductName();
                holdOilDetailProductDurationText = holdOilDetail.getProductDurationText();
                holdOilDetailSendNumText = holdOilDetail.getSendNumText();
                holdOilDetailProductExpiryDate = holdOilDetail.getProductExpiryDate();
                holdOilDetailPayChannelString = holdOilDetail.getPayChannelString();
                holdOilDetailOrderNumber = holdOilDetail.getOrderNumber();
                holdOilDetailPurchaseMonthAmountText = holdOilDetail.getPurchaseMonthAmountText();

                // A default-type entity hides both layouts with View.GONE; any other type shows
                // them.
                holdOilDetailIsDefaultTypeViewGONE = holdOilDetail.isDefaultType() ? View.GONE : View.VISIBLE;
            }
        }
        // The view-to-getter pairs are fixed by these lines, not by the field names: for example,
        // stationNameText shows getProductName and dateText shows getOrderNumber.
        if ((dirtyFlags & 0x6L) != 0) {
            // Both layouts take one shared visibility value, so they are always hidden or shown
            // together.
            this.detailLayout.setVisibility(holdOilDetailIsDefaultTypeViewGONE);
            this.footerLayout.setVisibility(holdOilDetailIsDefaultTypeViewGONE);
            TextViewBindingAdapter.setText(this.stationNameText, holdOilDetailProductName);
            TextViewBindingAdapter.setText(this.stockText, holdOilDetailSendNumText);
            TextViewBindingAdapter.setText(this.priceText, holdOilDetailPriceText);
            TextViewBindingAdapter.setText(this.dateText, holdOilDetailOrderNumber);
            TextViewBindingAdapter.setText(this.amountText, holdOilDetailOrderDealTime);
            TextViewBindingAdapter.setText(this.addressText, holdOilDetailPayChannelString);
            TextViewBindingAdapter.setText(this.phoneText, holdOilDetailStationHint);
            TextViewBindingAdapter.setText(this.oilTypeText, holdOilDetailTotalAmountText);
            TextViewBindingAdapter.setText(this.volumeText, holdOilDetailOrderMoneyDisplay);
            TextViewBindingAdapter.setText(this.nameText, holdOilDetailProductDurationText);
            TextViewBindingAdapter.setText(this.remarkText, holdOilDetailOilTypeCn);
            TextViewBindingAdapter.setText(this.statusText, holdOilDetailProductExpiryDate);
            TextViewBindingAdapter.setText(this.orderText, holdOilDetailPurchaseMonthAmountText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 replaces any pending bits, which is harmless because 0x4 alone already
            // refreshes everything.
            dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setHoldOilDetail((HoldOilHistoryEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
