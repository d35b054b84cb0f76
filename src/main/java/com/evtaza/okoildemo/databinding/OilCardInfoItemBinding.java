/*
 * Shows one storage oil card. Six string getters fill six text views, and two boolean getters
 * decide the visibility of layoutFirst (shown when isCardTypeOne()) and layoutSecond (shown when
 * hasFrozenOil()). setItem ORs 0x1, invalidateAll sets 0x2, and executeBindings works only when
 * mask 0x3 matches, after copying and clearing the flags under the object lock. The progress bar
 * is found by id and is left alone by the binding.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.evtaza.okoildemo.R;

public class OilCardInfoItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // pro_progress goes to slot 8 and is located by id, so its tag is not cleared.
        sViewsWithIds.put(R.id.pro_progress, 8);
    }
    // views
    public final android.widget.ProgressBar progressBar;
    private final android.widget.LinearLayout layoutRoot;
    private final android.widget.TextView textCardName;
    /**
     * Typed as a TextView; executeBindings changes only its visibility and never its text.
     */
    private final android.widget.TextView layoutFirst;
    private final android.widget.TextView textCardNumber;
    /**
     * Also a TextView; it receives both the frozen-oil text and a visibility.
     */
    private final android.widget.TextView layoutSecond;
    private final android.widget.TextView textCardDate;
    private final android.widget.TextView textCardStatus;
    private final android.widget.TextView textCardBalance;
    // variables
    private com.evtaza.okoildemo.storage_card.entity.OilCardEntity item;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    public OilCardInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 is the root, 1 to 7 are the text views in declaration order and 8 is the
        // progress bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textCardName = (android.widget.TextView) bindings[1];
        this.textCardName.setTag(null);
        this.layoutFirst = (android.widget.TextView) bindings[2];
        this.layoutFirst.setTag(null);
        this.textCardNumber = (android.widget.TextView) bindings[3];
        this.textCardNumber.setTag(null);
        this.layoutSecond = (android.widget.TextView) bindings[4];
        this.layoutSecond.setTag(null);
        this.textCardDate = (android.widget.TextView) bindings[5];
        this.textCardDate.setTag(null);
        this.textCardStatus = (android.widget.TextView) bindings[6];
        this.textCardStatus.setTag(null);
        this.textCardBalance = (android.widget.TextView) bindings[7];
        this.textCardBalance.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Resets the dirty flags to their initial state and requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Here 0x1 is the item bit, so the full-rebind bit is 0x2; both lie inside mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setItem(com.evtaza.okoildemo.storage_card.entity.OilCardEntity item) {
        this.item = item;
        synchronized(this) {
            // OR keeps a pending full-rebind bit.
            dirtyFlags |= 0x1L;
        }
        // Id 4 matches the only case in setVariable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock lets a setItem during the pass schedule another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply to a null item: both booleans stay false, so layoutFirst and
        // layoutSecond both become GONE.
        int layoutFirstAndroidVisibilityVISIBLEViewGONE = 0;
        java.lang.String itemAvailableOilText = null;
        boolean itemIsCardTypeOne = false;
        java.lang.String itemOilType = null;
        java.lang.String layoutSecondAndroidStringWaitForRealInfoLayoutSecondItemFrozenOilText = null;
        int layoutSecondAndroidVisibilityVISIBLEViewGONE = 0;
        java.lang.String itemTotalOilText = null;
        java.lang.String itemExpiryDate = null;
        java.lang.String itemAvgPriceText = null;
        boolean itemHasFrozenOil = false;
        com.evtaza.okoildemo.storage_card.entity.OilCardEntity item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item no getter runs, and the six texts receive null.
                if (item != null) {
                    itemAvailableOilText = item.getAvailableOilText();
                    itemOilType = item.getOilType();
                    layoutSecondAndroidStringWaitForRealInfoLayoutSecondItemFrozenOilText = item.getFrozenOilText();
                    itemTotalOilText = item.getTotalOilText();
                    itemIsCardTypeOne = item.isCardTypeOne();
                    itemExpiryDate = item.getExpiryDate();
                    itemAvgPriceText = item.getAvgPriceText();
                    itemHasFrozenOil = item.hasFrozenOil();
                }
            // These ORs touch only the local copy; the field is already zero.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsCardTypeOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasFrozenOil) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // Example: isCardTypeOne() true and hasFrozenOil() false give layoutFirst VISIBLE
                // and layoutSecond GONE.
                layoutFirstAndroidVisibilityVISIBLEViewGONE = ((itemIsCardTypeOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                layoutSecondAndroidVisibilityVISIBLEViewGONE = ((itemHasFrozenOil) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Sources by view: textCardName gets getExpiryDate(), textCardNumber
            // getAvailableOilText(), textCardDate getOilType(), textCardStatus getAvgPriceText()
            // and textCardBalance getTotalOilText().
            TextViewBindingAdapter.setText(this.textCardName, itemExpiryDate);
            this.layoutFirst.setVisibility(layoutFirstAndroidVisibilityVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textCardNumber, itemAvailableOilText);
            // The frozen-oil text is written even when the next line hides the view, so the text
            // and the visibility come from one item.
            TextViewBindingAdapter.setText(this.layoutSecond, layoutSecondAndroidStringWaitForRealInfoLayoutSecondItemFrozenOilText);
            this.layoutSecond.setVisibility(layoutSecondAndroidVisibilityVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textCardDate, itemOilType);
            TextViewBindingAdapter.setText(this.textCardStatus, itemAvgPriceText);
            TextViewBindingAdapter.setText(this.textCardBalance, itemTotalOilText);
        }
    }
    public static OilCardInfoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is compared first, so an untagged view also throws, with null in the
        // message.
        if (!"layout/item_oil_card_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OilCardInfoItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is handled; other ids return false, and a wrong type fails in the cast.
        switch (variableId) {
            case 4:
                setItem((com.evtaza.okoildemo.storage_card.entity.OilCardEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so false is returned.
        return false;
    }
}
