/*
 * Fills one transaction-history row: the entity's usage text and time go into two text views, the
 * amount view gets a color from the income flag, and the Boolean expanded chooses which amount
 * string it shows. setTransaction sets bit 0x1, setExpanded bit 0x2 and invalidateAll bit 0x4, and
 * each asks for a rebind. executeBindings takes and clears the bits, rewrites name, date and
 * amount color when the transaction or everything changed (mask 0x5), and rewrites the amount text
 * when any bit is set (mask 0x7).
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.mine.entity.TransactionHistoryEntity;

public class ItemTransactionHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView nameText;
    private final TextView amountText;
    private final TextView dateText;
    // views
    private final LinearLayout rootLayout;
    // variables
    private TransactionHistoryEntity transaction;
    private Boolean expanded;
    // bit set of pending changes
    private long mDirtyFlags = -1L;

    public ItemTransactionHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four bound views: the root at slot 0, then nameText, amountText and dateText at slots 1
        // to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        setRootTag(root);
        // The first pass runs with only bit 0x4 set, so every view is written.
        invalidateAll();
    }

    public static ItemTransactionHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root that lacks this layout's tag throws here, and the message carries the tag it
        // had.
        if (!"layout/item_transaction_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTransactionHistoryBinding(bindingComponent, view);
    }

    // Whether any change is still waiting to be applied.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any of the three bits, or a bit from the initial -1, is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setTransaction(TransactionHistoryEntity transaction) {
        // The field is written before the bit is set under the lock, so a pass that sees 0x1 also
        // sees the new transaction.
        this.transaction = transaction;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 4 is the id that setVariable maps to the transaction.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 is the id that setVariable maps to expanded.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // Applies the pending changes to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits in one locked step, so a setter that runs during the pass
            // keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String transactionUsageText = null;
        boolean transactionIncome = false;
        java.lang.String transactionCtime = null;
        java.lang.String transactionFormattedPayMoney = null;
        int colorPrimaryRedColorBlack = 0;
        java.lang.String transactionPayMoneyText = null;
        TransactionHistoryEntity transaction = this.transaction;
        java.lang.String transactionAndTransactionFormattedPayMoneyTransactionPayMoneyText = null;
        Boolean expanded = this.expanded;

        if ((dirtyFlags & 0x5L) != 0) {

                // With no transaction the name and date become null and income stays false, so the
                // amount is colored black.
                if (transaction != null) {
                    // read transaction.usageText
                    transactionUsageText = transaction.getUsageText();
                    // read transaction.income
                    transactionIncome = transaction.isIncome();
                    // read transaction.ctime
                    transactionCtime = transaction.getCtime();
                }

                if ((dirtyFlags & 0x5L) != 0) {
                    // Example: a transaction whose isIncome is true gets primary_red amount text;
                    // false gives black.
                    if (transactionIncome) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }

                // read transaction.income ? @color/primary_red : @color/black
                colorPrimaryRedColorBlack = transactionIncome ? getColorFromResource(amountText, R.color.primary_red) : getColorFromResource(amountText, R.color.black);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x7L) != 0) {
                    // Example: expanded true sets local bit 0x40, so only formattedPayMoney is
                    // read below; false sets 0x20, so only payMoneyText is read.
                    if (expanded) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
        }

        // Reads only the amount string the chosen branch needs; with no transaction both stay null
        // and the amount text is cleared.
        if ((dirtyFlags & 0x60L) != 0) {
            if ((dirtyFlags & 0x20L) != 0 && transaction != null) {
                // read transaction.payMoneyText
                transactionPayMoneyText = transaction.getPayMoneyText();
            }
            if ((dirtyFlags & 0x40L) != 0 && transaction != null) {
                // read transaction.formattedPayMoney
                transactionFormattedPayMoney = transaction.getFormattedPayMoney();
            }
        }
        // Chooses between the two locals filled above: the formatted amount when expanded, the
        // pay-money text otherwise.
        if ((dirtyFlags & 0x7L) != 0 && expanded != null) {
            // read expanded ? transaction.formattedPayMoney : transaction.payMoneyText
            transactionAndTransactionFormattedPayMoneyTransactionPayMoneyText = expanded ? transactionFormattedPayMoney : transactionPayMoneyText;
        }
        // A change to expanded alone (bit 0x2) fails this mask, so name, date and color keep their
        // last values and only the amount text below is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, transactionUsageText);
            this.amountText.setTextColor(colorPrimaryRedColorBlack);
            TextViewBindingAdapter.setText(this.dateText, transactionCtime);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.amountText, transactionAndTransactionFormattedPayMoneyTransactionPayMoneyText);
        }
    }

    // Marks everything as changed and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 passes both 0x5 and 0x7, so every view is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Id 4 takes the transaction and id 1 the expanded flag; a value of the wrong type throws
     * ClassCastException in the cast, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setTransaction((TransactionHistoryEntity) variable);
                return true;
            case 1:
                setExpanded((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
