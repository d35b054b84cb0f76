/*
 * Binds the order QR-code screen from a SingleProductFeed and a click listener. setClickListener
 * and setViewModel each store their value, set their own dirty bit (1 and 2) and request a rebind,
 * while invalidateAll sets bit 4. executeBindings reattaches the listener to the image button when
 * bit 1 or 4 is set. When bit 2 or 4 is set, it copies the feed's texts and uses isNotBuyProduct
 * to choose between the order-info block and the empty block. The QR image and the remaining-times
 * text are exposed as fields but are not set here.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.product_detail.model.SingleProductFeed;

public class OrderQrcodeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but no expression, so they are found by id into slots 12 and 13
        // and keep their tags.
        sViewsWithIds.put(R.id.iv_qr_code, 12);
        sViewsWithIds.put(R.id.tv_remaining_times, 13);
    }

    public final ImageButton imageButton;
    public final ImageView ivQrCode;
    // views
    private final LinearLayout rootLayout;
    private final TextView textTitle;
    private final TextView textSubtitle;
    private final LinearLayout llOrderInfo;
    private final TextView textPrice;
    private final TextView textAmount;
    private final TextView textStatus;
    private final TextView textDate;
    private final TextView textCode;
    private final LinearLayout llEmpty;
    private final TextView textNote;
    public final TextView textRemainingTimes;
    // variables
    private View.OnClickListener clickListener;
    private SingleProductFeed viewModel;
    private long mDirtyFlags = -1L;

    public OrderQrcodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots, indices 0 to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.imageButton = (ImageButton) bindings[1];
        this.imageButton.setTag(null);
        this.ivQrCode = (ImageView) bindings[12];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTitle = (TextView) bindings[10];
        this.textTitle.setTag(null);
        this.textSubtitle = (TextView) bindings[11];
        this.textSubtitle.setTag(null);
        this.llOrderInfo = (LinearLayout) bindings[2];
        this.llOrderInfo.setTag(null);
        this.textPrice = (TextView) bindings[3];
        this.textPrice.setTag(null);
        this.textAmount = (TextView) bindings[4];
        this.textAmount.setTag(null);
        this.textStatus = (TextView) bindings[5];
        this.textStatus.setTag(null);
        this.textDate = (TextView) bindings[6];
        this.textDate.setTag(null);
        this.textCode = (TextView) bindings[7];
        this.textCode.setTag(null);
        this.llEmpty = (LinearLayout) bindings[8];
        this.llEmpty.setTag(null);
        this.textNote = (TextView) bindings[9];
        this.textNote.setTag(null);
        this.textRemainingTimes = (TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    public static OrderQrcodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not carrying this layout's tag, including null, throws.
        if (!"layout/activity_order_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderQrcodeBinding(bindingComponent, view);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 1 marks the listener as changed, and 12 is the id that setVariable routes to
            // this setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setViewModel(SingleProductFeed viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks the feed as changed, and 4 is the id that setVariable routes to this
            // setter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBoughtPriceText = null;
        int viewModelIsNotBuyProductViewGONEViewVISIBLE = 0;
        boolean viewModelIsNotBuyProduct = false;
        com.evtaza.okoildemo.product_detail.model.SingleProductFeed viewModel = this.viewModel;
        java.lang.String viewModelPayMoneyText = null;
        java.lang.String viewModelOilAmountText = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int viewModelIsNotBuyProductViewVISIBLEViewGONE = 0;
        java.lang.String viewModelProductName = null;
        java.lang.String viewModelValuecardName = null;
        java.lang.String viewModelOilTypeCn = null;
        java.lang.String viewModelRechargeMoneyText = null;

        // 0x6 covers the feed bit 2 and the full-rebind bit 4.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null feed every string stays null and isNotBuyProduct stays false, so the
            // texts are cleared and the order-info block shows.
            if (viewModel != null) {
                // read viewModel.boughtPriceText
                viewModelBoughtPriceText = viewModel.getBoughtPriceText();
                // read viewModel.productName
                viewModelProductName = viewModel.getProductName();
                // read viewModel.payMoneyText
                viewModelPayMoneyText = viewModel.getPayMoneyText();
                // read viewModel.oilAmountText
                viewModelOilAmountText = viewModel.getOilAmountText();
                // read viewModel.rechargeMoneyText
                viewModelRechargeMoneyText = viewModel.getRechargeMoneyText();
                // read viewModel.valuecardName
                viewModelValuecardName = viewModel.getValuecardName();
                // read viewModel.isNotBuyProduct
                viewModelIsNotBuyProduct = viewModel.isNotBuyProduct();
                // read viewModel.oilTypeCn
                viewModelOilTypeCn = viewModel.getOilTypeCn();
            }


            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelIsNotBuyProduct) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }


            // For example, isNotBuyProduct true gives llOrderInfo GONE and llEmpty VISIBLE. False
            // gives the reverse, so exactly one of the two blocks is shown.
            viewModelIsNotBuyProductViewGONEViewVISIBLE = ((viewModelIsNotBuyProduct) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            viewModelIsNotBuyProductViewVISIBLEViewGONE = ((viewModelIsNotBuyProduct) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x5 covers the listener bit 1 and the full-rebind bit 4, so a feed change alone does not
        // touch the listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The mapping follows the code. textTitle and textAmount both show the pay-money text,
            // textSubtitle the value-card name, textPrice the oil amount, textStatus the product
            // name, textDate the oil type, textCode the bought price and textNote the recharge
            // money.
            TextViewBindingAdapter.setText(this.textTitle, viewModelPayMoneyText);
            TextViewBindingAdapter.setText(this.textSubtitle, viewModelValuecardName);
            this.llOrderInfo.setVisibility(viewModelIsNotBuyProductViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.textPrice, viewModelOilAmountText);
            TextViewBindingAdapter.setText(this.textAmount, viewModelPayMoneyText);
            TextViewBindingAdapter.setText(this.textStatus, viewModelProductName);
            TextViewBindingAdapter.setText(this.textDate, viewModelOilTypeCn);
            TextViewBindingAdapter.setText(this.textCode, viewModelBoughtPriceText);
            this.llEmpty.setVisibility(viewModelIsNotBuyProductViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textNote, viewModelRechargeMoneyText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both masks in executeBindings (5 and 6), so everything is redone.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 12 and 4 route to the two setters, and any other id returns false with nothing
        // changed. A value of the wrong type makes the cast throw ClassCastException.
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setViewModel((SingleProductFeed) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is handled, so changes inside the feed are only shown after
        // setViewModel or invalidateAll.
        return false;
    }
}
