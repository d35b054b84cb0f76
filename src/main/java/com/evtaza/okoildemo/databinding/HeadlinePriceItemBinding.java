/*
 * Lays a market price entry onto a price row of seven text views, covering three title and price
 * pairs plus an update description. A ConstraintLayout is the root. setItem sets bit 0x1 and
 * invalidateAll sets 0x2; executeBindings reads all seven strings and writes every text whenever
 * either bit is set. The price layout is located by id only for callers' use.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.market_trends.entity.MarketPriceEntity;

public class HeadlinePriceItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout llPrice;
    public final TextView priceUnitText;
    /**
     * This field shares its name with the constructor parameter, so inside the constructor the
     * plain name refers to the parameter.
     */
    private final ConstraintLayout root;
    private final TextView titleText;
    private final TextView originalPriceText;
    private final TextView currentPriceText;
    private final TextView dateText;
    private final TextView sourceText;
    private final TextView tagText;
    private MarketPriceEntity.PriceEntity mItem;
    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        // Gives the price layout, which has no bound value, slot 8 in the mapped array.
        sViewsWithIds.put(R.id.ll_price, 8);
    }

    public HeadlinePriceItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: root 0, the seven texts 1 to 7 and the id-mapped price layout 8.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llPrice = (android.widget.LinearLayout) bindings[8];
        // Uses this.root to reach the field, while the unqualified root still means the View
        // parameter.
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.originalPriceText = (android.widget.TextView) bindings[2];
        this.originalPriceText.setTag(null);
        this.currentPriceText = (android.widget.TextView) bindings[3];
        this.currentPriceText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[4];
        this.dateText.setTag(null);
        this.sourceText = (android.widget.TextView) bindings[5];
        this.sourceText.setTag(null);
        this.tagText = (android.widget.TextView) bindings[6];
        this.tagText.setTag(null);
        // priceUnitText is public, so callers can restyle it, yet it is still overwritten on every
        // pass.
        this.priceUnitText = (android.widget.TextView) bindings[7];
        this.priceUnitText.setTag(null);
        // Here root is the constructor's View parameter, not the ConstraintLayout field, because
        // the parameter shadows the field.
        setRootTag(root);
        invalidateAll();
    }

    public static HeadlinePriceItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the tag equals this layout's tag string, quoting the found tag.
        if (!"layout/item_headline_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadlinePriceItemBinding(bindingComponent, view);
    }

    public void setItem(MarketPriceEntity.PriceEntity Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 sits in the 0x3 mask, so any new item rewrites all seven texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so a setItem during this pass leaves its bit for the
            // next.
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle0 = null;
        java.lang.String itemPrice1 = null;
        java.lang.String itemUpdateDesc = null;
        java.lang.String itemTitle2 = null;
        com.evtaza.okoildemo.market_trends.entity.MarketPriceEntity.PriceEntity item = mItem;
        java.lang.String itemPrice2 = null;
        java.lang.String itemTitle1 = null;
        java.lang.String itemPrice0 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all seven strings stay null and every text is set to null.
                if (item != null) {
                    // read item.title0
                    itemTitle0 = item.getTitle0();
                    // read item.price1
                    itemPrice1 = item.getPrice1();
                    // read item.getUpdateDesc()
                    itemUpdateDesc = item.getUpdateDesc();
                    // read item.title2
                    itemTitle2 = item.getTitle2();
                    // read item.price2
                    itemPrice2 = item.getPrice2();
                    // read item.title1
                    itemTitle1 = item.getTitle1();
                    // read item.price0
                    itemPrice0 = item.getPrice0();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Titles and prices alternate across the row: titleText shows price0,
            // originalPriceText title0, currentPriceText price1, dateText title1, sourceText
            // price2 and tagText title2.
            TextViewBindingAdapter.setText(this.titleText, itemPrice0);
            TextViewBindingAdapter.setText(this.originalPriceText, itemTitle0);
            TextViewBindingAdapter.setText(this.currentPriceText, itemPrice1);
            TextViewBindingAdapter.setText(this.dateText, itemTitle1);
            TextViewBindingAdapter.setText(this.sourceText, itemPrice2);
            TextViewBindingAdapter.setText(this.tagText, itemTitle2);
            // The update description fills priceUnitText.
            TextViewBindingAdapter.setText(this.priceUnitText, itemUpdateDesc);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a new item or a full refresh waits for a pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside 0x3, so a full refresh rewrites every text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is accepted, cast to MarketPriceEntity.PriceEntity; other ids return false.
        switch (variableId) {
            case 4:
                setItem((MarketPriceEntity.PriceEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The price entry is not observed, so its changes appear only after another setItem or
        // invalidateAll.
        return false;
    }
}
