/*
 * Binds the license payment layout. Two TextViews show the strings LicenseInfoEntity builds, a pay
 * button takes a click listener, and two radio buttons are exposed for choosing WeChat or Alipay.
 * Each setter stores its value, sets its own dirty bit and requests a rebind. executeBindings then
 * copies and clears the bits under the lock and updates only the views whose bits are set: 0x1 is
 * the listener, 0x2 the license info, and 0x4, set by invalidateAll, refreshes everything.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.Umeng.model.LicenseInfoEntity;

public class ActivityIndexLicensePayBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the two radio buttons are found by id; the other views get their slots from tags in
        // the layout.
        sViewsWithIds.put(R.id.rb_wx_pay, 4);
        sViewsWithIds.put(R.id.rb_ali_pay, 5);
    }
    // views
    public final Button btnPay;
    public final View divider;
    public final RadioButton rbAliPay;
    public final RadioButton rbWxPay;
    // variables
    private View.OnClickListener clickListener;
    private LicenseInfoEntity licenseInfo;

    private final LinearLayout layoutRoot;
    private final TextView tvOilAndCash;
    private final TextView tvPumpAndPay;
    // runtime
    private long dirtyFlags = -1;

    public ActivityIndexLicensePayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnPay = (Button) bindings[3];
        // Views placed by layout tags have those tags cleared after lookup; the id-located radio
        // buttons are left as they are.
        this.btnPay.setTag(null);
        this.divider = (View) bindings[0];
        this.divider.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvOilAndCash = (TextView) bindings[1];
        this.tvOilAndCash.setTag(null);
        this.tvPumpAndPay = (TextView) bindings[2];
        this.tvPumpAndPay.setTag(null);
        this.rbAliPay = (RadioButton) bindings[5];
        this.rbWxPay = (RadioButton) bindings[4];
        setRootTag(root);
        this.invalidateAll();

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        LicenseInfoEntity licenseInfo = this.licenseInfo;
        java.lang.String licenseInfoOilMoneyAndCashMoney = null;
        java.lang.String licenseInfoPumpNoAndPayMoney = null;
        // Mask 0x6 matches a license info change or a full pass. For example, after only
        // setLicenseInfo the flags are 0x2: they pass this test but fail the 0x5 test, so the
        // button's listener is not touched.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null entity both strings stay null, and both text views receive null.
                if (licenseInfo != null) {
                    // read licenseInfo.oilMoneyAndCashMoney
                    licenseInfoOilMoneyAndCashMoney = licenseInfo.getOilMoneyAndCashMoney();
                    // read licenseInfo.pumpNoAndPayMoney
                    licenseInfoPumpNoAndPayMoney = licenseInfo.getPumpNoAndPayMoney();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnPay.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvOilAndCash, licenseInfoOilMoneyAndCashMoney);
            TextViewBindingAdapter.setText(this.tvPumpAndPay, licenseInfoPumpNoAndPayMoney);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * 12 is the variable id that setVariable routes here, and it is also the id reported to
     * notifyPropertyChanged.
     */
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Same pattern as setClickListener, with id 4 and bit 0x2; a null entity passes null to both
     * text views on the next pass.
     */
    public void setLicenseInfo(LicenseInfoEntity LicenseInfo) {
        this.licenseInfo = LicenseInfo;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public static ActivityIndexLicensePayBinding bind(View view,
            DataBindingComponent bindingComponent) {
        if (!"layout/activity_lndex_license_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIndexLicensePayBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of ORing them, because the full pass forced by 0x4
            // already covers any pending 0x1 or 0x2 work.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for ids 12 and 4 and false for any other id, changing nothing; a value of
        // the wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setLicenseInfo((LicenseInfoEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
