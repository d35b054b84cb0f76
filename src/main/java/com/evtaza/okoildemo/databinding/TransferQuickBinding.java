/*
 * Binds the quick-transfer screen to three variables: one click listener, a transfer entity whose
 * sold-price text fills the title, and a product bean whose fields fill the card texts and choose
 * its background. Each setter stores its value, sets one dirty bit, notifies its property id and
 * requests a rebind. executeBindings then reads the bits once and updates only the views whose
 * source changed. Bit 0x1 marks the listener, 0x2 the entity, 0x4 the bean, and 0x8, set by
 * invalidateAll, means refresh everything.
 */
package com.evtaza.okoildemo.databinding;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.superclass.RoundProgressBar;
import com.evtaza.okoildemo.transfer.model.TransferQuickEntity;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;

public class TransferQuickBinding extends ViewDataBinding {

    private TransferQuickEntity transferInfo;

    private TransferQuickEntity.TransferProductBean transferDetail;

    private View.OnClickListener clickListener;

    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public final Button btnSet;

    public final Button btnTransfer;

    public final Button btnCancel;

    public final CheckBox checkBox;

    public final RoundProgressBar roundProgressBar;

    public final EditText etAmount;

    public final EditText etRemark;

    public final ImageView ivCard;

    public final LinearLayout llBackground;

    public final TextView tvAction;

    private final Button btnSubmit;

    public final RecyclerView recyclerView;

    public final TextView tvHint;


    public final TextView tvMore;

    public final TextView tvStatus;

    public final TextView tvAccount;

    public final TextView tvBankName;

    public final TextView tvFee;

    public final TextView tvName;

    public final TextView tvTime;

    private final TextView tvTitle;

    private final LinearLayout llRoot;

    public TransferQuickBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Fills a 22-slot array. Slots 0 to 15 are found through binding tags in the layout, and
        // slots 16 to 21 through the id table in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);

        // Views found by id, such as btnSet, keep their tags. Only tagged views get setTag(null)
        // below.
        this.btnSet = (Button) bindings[19];

        this.btnTransfer = (Button) bindings[12];

        this.btnTransfer.setTag(null);

        this.btnCancel = (Button) bindings[14];

        this.btnCancel.setTag(null);

        this.checkBox = (CheckBox) bindings[20];

        this.etAmount = (EditText) bindings[11];

        this.etAmount.setTag(null);

        this.etRemark = (EditText) bindings[9];

        this.etRemark.setTag(null);

        this.ivCard = (ImageView) bindings[16];

        this.llBackground = (LinearLayout) bindings[2];

        this.llBackground.setTag(null);

        this.llRoot = (LinearLayout) bindings[0];

        this.llRoot.setTag(null);

        this.tvTitle = (TextView) bindings[1];

        this.tvTitle.setTag(null);

        // btnSubmit is private, so outside code reaches its clicks only through the listener that
        // executeBindings attaches.
        this.btnSubmit = (Button) bindings[10];

        this.btnSubmit.setTag(null);

        this.recyclerView = (RecyclerView) bindings[21];

        this.roundProgressBar = (RoundProgressBar) bindings[17];

        this.tvHint = (TextView) bindings[18];

        this.tvAction = (TextView) bindings[15];

        this.tvAction.setTag(null);

        this.tvStatus = (TextView) bindings[8];

        this.tvStatus.setTag(null);

        this.tvAccount = (TextView) bindings[6];

        this.tvAccount.setTag(null);

        this.tvName = (TextView) bindings[3];

        this.tvName.setTag(null);

        this.tvBankName = (TextView) bindings[4];

        this.tvBankName.setTag(null);

        this.tvFee = (TextView) bindings[7];

        this.tvFee.setTag(null);

        this.tvMore = (TextView) bindings[13];

        this.tvMore.setTag(null);

        this.tvTime = (TextView) bindings[5];

        this.tvTime.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    public static TransferQuickBinding bind(View root, DataBindingComponent bindingComponent) {

        if (!"layout/activity_transfer_quick_0".equals(root.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }

        return new TransferQuickBinding(bindingComponent, root);
    }

    /**
     * Bit 0x1 lies only inside mask 0x9, so the next pass rewires the listener and leaves every
     * text alone. Id 12 is the id that setVariable routes here.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Bit 0x4 lies only inside mask 0xc, so the next pass refreshes the background and the six
     * bean texts but not the title.
     */
    public void setTransferDetail(TransferQuickEntity.TransferProductBean transferDetail) {
        this.transferDetail = transferDetail;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Bit 0x2 lies only inside mask 0xa, so the next pass refreshes the title alone.
     */
    public void setTransferInfo(TransferQuickEntity transferInfo) {
        this.transferInfo = transferInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Drawable transferDetailNinetyTwoRoot7ContextGetDrawableTransferDetailNinetyTwoBgRoundGradualBlueRoot10ContextGetDrawableBgRoundGradualRed = null;
        String transferInfoFormatSoldPrice = null;
        String transferDetailAvailableOilNumText = null;
        String transferDetailExpiryText = null;
        String transferDetailOilTypeLabel = null;
        String transferDetailTotalOilNumText = null;
        String transferDetailPriceText = null;

        // Taking and zeroing the bits under the lock means a setter that runs after this point
        // sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean transferDetailNinetyTwo = false;
        // The fields are copied to locals once, so the whole pass works from one consistent set of
        // values.
        View.OnClickListener clickListener = this.clickListener;
        TransferQuickEntity transferInfo = this.transferInfo;
        TransferQuickEntity.TransferProductBean transferDetail = this.transferDetail;
        java.lang.String transferDetailName = null;
        // Mask 0xa is the entity bit 0x2 or the full-refresh bit 0x8. For example, after
        // setTransferDetail alone dirtyFlags is 0x4, and 0x4 & 0xa is 0, so formatSoldPrice is not
        // called.
        if ((0xaL & dirtyFlags) != 0) {

            // With a null entity the string stays null, and that null is what the title receives.
            if (transferInfo != null) {
                // read transferInfo.formatSoldPrice()
                transferInfoFormatSoldPrice = transferInfo.formatSoldPrice();
            }
        }
        // Mask 0xc is the bean bit 0x4 or the full-refresh bit 0x8.
        if ((0xcL & dirtyFlags) != 0) {

            // With a null bean every string stays null and the flag stays false, so the red
            // background is chosen.
            if (transferDetail != null) {
                // read transferDetail.name
                transferDetailName = transferDetail.getName();
                // read transferDetail.availableOilNumText
                transferDetailAvailableOilNumText = transferDetail.getAvailableOilNumText();
                // read transferDetail.isNinetyTwo()
                transferDetailNinetyTwo = transferDetail.isNinetyTwo();
                // read transferDetail.expiryText
                transferDetailExpiryText = transferDetail.getExpiryMonth();
                // read transferDetail.oilTypeLabel
                transferDetailOilTypeLabel = transferDetail.getOilType();
                // read transferDetail.totalOilNumText
                transferDetailTotalOilNumText = transferDetail.getTotalOilNumText();
                // read transferDetail.priceText
                transferDetailPriceText = transferDetail.getPrice();
            }
            if ((0xcL & dirtyFlags) != 0) {
                if (transferDetailNinetyTwo) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read transferDetail.isNinetyTwo() ? @drawable/bg_round_10dp_gradual_blue : @drawable/bg_round_10dp_gradual_red
            transferDetailNinetyTwoRoot7ContextGetDrawableTransferDetailNinetyTwoBgRoundGradualBlueRoot10ContextGetDrawableBgRoundGradualRed = transferDetailNinetyTwo ? getDrawableFromResource(llBackground, R.drawable.bg_round_10dp_gradual_blue) : getDrawableFromResource(llBackground, R.drawable.bg_round_10dp_gradual_red);
        }
        // Mask 0x9 is the listener bit 0x1 or the full-refresh bit 0x8. The same listener, null
        // included, goes to all seven views, and onClick receives the clicked View to tell them
        // apart.
        if ((0x9L & dirtyFlags) != 0) {

            this.btnTransfer.setOnClickListener(clickListener);
            this.btnCancel.setOnClickListener(clickListener);
            this.etAmount.setOnClickListener(clickListener);
            this.etRemark.setOnClickListener(clickListener);
            this.btnSubmit.setOnClickListener(clickListener);
            this.tvAction.setOnClickListener(clickListener);
            this.tvMore.setOnClickListener(clickListener);
        }
        if ((0xcL & dirtyFlags) != 0) {

            // The background and the six texts are written in the same branch that read them, so
            // they always change together. The view names do not describe their content: tvAccount
            // shows available oil text, tvBankName the oil type, tvFee the price and tvTime the
            // total oil text.
            ViewBindingAdapter.setBackground(this.llBackground, transferDetailNinetyTwoRoot7ContextGetDrawableTransferDetailNinetyTwoBgRoundGradualBlueRoot10ContextGetDrawableBgRoundGradualRed);
            TextViewBindingAdapter.setText(this.tvStatus, transferDetailExpiryText);
            TextViewBindingAdapter.setText(this.tvName, transferDetailName);
            TextViewBindingAdapter.setText(this.tvAccount, transferDetailAvailableOilNumText);
            TextViewBindingAdapter.setText(this.tvBankName, transferDetailOilTypeLabel);
            TextViewBindingAdapter.setText(this.tvFee, transferDetailPriceText);
            TextViewBindingAdapter.setText(this.tvTime, transferDetailTotalOilNumText);
        }
        if ((0xaL & dirtyFlags) != 0) {


            // The title changes only when the entity was set or everything was invalidated.
            TextViewBindingAdapter.setText(this.tvTitle, transferInfoFormatSoldPrice);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            // True while any setter's bit or the full-refresh bit waits for a pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside masks 0x9, 0xa and 0xc, so the next pass runs every branch.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 16 to 21. Those views keep their tags and are never updated by
        // executeBindings.
        sViewsWithIds.put(R.id.iv_card, 16);
        sViewsWithIds.put(R.id.roundProgressBar, 17);
        sViewsWithIds.put(R.id.textView, 18);
        sViewsWithIds.put(R.id.btn_set, 19);
        sViewsWithIds.put(R.id.checkBox, 20);
        sViewsWithIds.put(R.id.recycler_view, 21);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 12, 26 and 25 match the ids the setters notify. Any other id returns false, telling
        // the caller this layout has no such variable.
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 25:
                setTransferDetail((TransferQuickEntity.TransferProductBean) variable);
                return true;
            case 26:
                setTransferInfo((TransferQuickEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the entity or bean appear only
        // after their setter or invalidateAll runs again.
        return false;
    }
}
