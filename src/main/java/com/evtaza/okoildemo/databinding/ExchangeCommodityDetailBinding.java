/*
 * Binds the commodity-detail layout to an ExchangeCommodity and a click listener. The constructor
 * finds six views. Each setter stores its value, marks a dirty bit and requests a rebind.
 * executeBindings then copies the commodity's name, content and value strings into three TextViews
 * and attaches the listener to the buy button. The dirty bits are guarded by the instance lock:
 * 0x1 marks the listener, 0x2 the commodity, and 0x4 a full refresh from invalidateAll.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.integral_mall.exchange.ExchangeCommodity;

public class ExchangeCommodityDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Only the image is located by id, at index 5; the other indices are found through the
        // layout's binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_commodity, 5);
    }

    public final Button buyButton;
    public final ImageView commodityImage;
    private final LinearLayout rootLayout;
    private final TextView nameView;
    private final TextView priceView;
    private final TextView pointsView;
    private View.OnClickListener clickListener;
    private ExchangeCommodity exchangeDetail;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll call narrows it to the
     * full-refresh bit 0x4.
     */
    private long dirtyFlags = -1;

    public ExchangeCommodityDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a six-slot array with one slot per index read below, and each cast
        // expects the layout to hold that widget type at that index.
        final Object[] bindings = super.mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.buyButton = (Button) bindings[4];
        // Clearing the tag that located this view leaves the tag free for other use; the image,
        // found by id, is not cleared.
        this.buyButton.setTag(null);
        this.commodityImage = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.priceView = (TextView) bindings[2];
        this.priceView.setTag(null);
        this.pointsView = (TextView) bindings[3];
        this.pointsView.setTag(null);
        // Attaches this binding to the root so it can be looked up from that view, then schedules
        // the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    public static ExchangeCommodityDetailBinding bind(View view, DataBindingComponent bindingComponent) {

        Object tag = view.getTag();
        // Only a root tagged with this exact layout string is accepted; a null or different tag
        // throws, and the message includes the tag.
        if (!"layout/activity_exchange_commodity_detail_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ExchangeCommodityDetailBinding(bindingComponent, view);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x1 alone makes the next pass rebind the listener (0x1 & 0x5 is 1) but skip the
            // texts (0x1 & 0x6 is 0).
            dirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setExchangeDetail(ExchangeCommodity exchangeDetail) {
        this.exchangeDetail = exchangeDetail;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a setter running during this pass
            // sets its bit after the clear and gets another pass instead of being erased.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String somaGoodsContent = null;
        String somaGoodsValueString = null;
        String somaGoodsName = null;
        View.OnClickListener clickListener = this.clickListener;
        ExchangeCommodity exchangeDetail = this.exchangeDetail;
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null commodity, the three strings stay null and the text views are given null
            // text.
            if (exchangeDetail != null) {
                somaGoodsContent = exchangeDetail.getGoodsContent();
                somaGoodsValueString = exchangeDetail.getGoodsValueString();
                somaGoodsName = exchangeDetail.getGoodsName();
            }
        }
        // Mask 0x5 is the listener bit plus the full-refresh bit: after invalidateAll (flags 4), 4
        // & 0x5 is nonzero, so the listener is reapplied along with the texts.
        if ((dirtyFlags & 0x5L) != 0) {
            this.buyButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, somaGoodsName);
            TextViewBindingAdapter.setText(this.priceView, somaGoodsContent);
            TextViewBindingAdapter.setText(this.pointsView, somaGoodsValueString);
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
            dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setExchangeDetail((ExchangeCommodity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
