/*
 * Binds the invoice-detail screen from two variables. The invoice entity fills eight text views
 * and sets the first text's top icon and the visibility of two sections; the click listener goes
 * to the two buttons. Flag bits are 0x1 for the listener, 0x2 for the invoice and 0x4 for
 * invalidateAll, and each setter marks its bit and requests a rebind. executeBindings snapshots
 * and clears the flags under the lock. It reads the invoice only when bit 0x2 or 0x4 is set and
 * sets the button listeners only when 0x1 or 0x4 is set, so a new listener alone leaves the text
 * views alone.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.invoice.entity.InvoiceInfoEntity;

public class ActivityReadInvoiceInfoBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // No id table: every one of the 13 slots, root included, is a view the binding writes to, and
    // each has its tag cleared.
    sViewsWithIds = null;
  }
  // views
  public final Button button1;
  public final Button button2;
  private final LinearLayout layoutRoot;
  private final TextView textView1;
  private final LinearLayout layoutSecond;
  private final TextView textView2;
  private final TextView textView3;
  private final TextView textView4;
  private final TextView textView5;
  private final LinearLayout layoutThird;
  private final TextView textView6;
  private final TextView textView7;
  private final TextView textView8;
  // variables
  private View.OnClickListener listener;
  /**
   * Null is allowed; executeBindings then leaves every text null, shows the tick icon, keeps the
   * second section visible and hides the third.
   */
  private InvoiceInfoEntity invoice;
  // dirty flag
  private  long dirtyFlags = -1l;

  public ActivityReadInvoiceInfoBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Slot order differs from field order: the texts sit at 1 to 5 and 7 to 9, the sections at 6
    // and 10, and the buttons at 11 and 12.
    Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.button1 = (Button) bindings[11];
    this.button1.setTag(null);
    this.button2 = (Button) bindings[12];
    this.button2.setTag(null);
    this.layoutRoot = (LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.textView1 = (TextView) bindings[1];
    this.textView1.setTag(null);
    this.layoutSecond = (LinearLayout) bindings[10];
    this.layoutSecond.setTag(null);
    this.textView2 = (TextView) bindings[2];
    this.textView2.setTag(null);
    this.textView3 = (TextView) bindings[3];
    this.textView3.setTag(null);
    this.textView4 = (TextView) bindings[4];
    this.textView4.setTag(null);
    this.textView5 = (TextView) bindings[5];
    this.textView5.setTag(null);
    this.layoutThird = (LinearLayout) bindings[6];
    this.layoutThird.setTag(null);
    this.textView6 = (TextView) bindings[7];
    this.textView6.setTag(null);
    this.textView7 = (TextView) bindings[8];
    this.textView7.setTag(null);
    this.textView8 = (TextView) bindings[9];
    this.textView8.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  public static ActivityReadInvoiceInfoBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_read_invoice_info_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
    return new ActivityReadInvoiceInfoBinding(bindingComponent, view);
  }
  public void setListener(View.OnClickListener Listener) {
    this.listener = Listener;
    synchronized(this) {
      dirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  public void setInvoice(InvoiceInfoEntity Invoice) {
    this.invoice = Invoice;
    synchronized(this) {
      dirtyFlags |= 0x2l;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // These defaults hold when the invoice is null: null texts and false for both booleans.
    java.lang.String invoiceSt = null;
    java.lang.String invoiceStText = null;
    java.lang.String invoiceTypeCn = null;
    boolean invoiceTaxId = false;
    java.lang.String invoiceCreateTime = null;
    boolean invoiceIsFail = false;
    java.lang.String invoiceAmount = null;
    android.graphics.drawable.Drawable invoiceIsFailTextView1Drawable = null;
    java.lang.String invoiceCompanyName = null;
    int invoiceIsFailLayoutSecondAndroidVisibilityGone = 0;
    java.lang.String invoiceContent = null;
    java.lang.String invoiceUserTaxId = null;
    int invoiceTaxIdLayoutThirdAndroidVisibilityGoneInvoiceTaxIdLayoutThirdAndroidVisibilityVisible = 0;
    com.evtaza.okoildemo.invoice.entity.InvoiceInfoEntity invoice = this.invoice;
    android.view.View.OnClickListener listener = this.listener;

    // 0x6 combines the invoice bit 0x2 and the invalidate bit 0x4, so a listener-only change
    // (flags 0x1) skips all invoice reads.
    if ((dirtyFlags & 0x6l) != 0) {


        if (invoice != null) {
          // read invoice.st
          invoiceSt = invoice.getEmailAddress();
          // read invoice.isFail
          invoiceIsFail = invoice.isFailed();
          // read invoice.taxId
          invoiceTaxId = invoice.hasTaxpayerIdNumber();
          // read invoice.typeCn
          invoiceTypeCn = invoice.getInvoiceTypeCn();
          // read invoice.createTime
          invoiceCreateTime = invoice.getCreatedTime();
          // read invoice.companyName
          invoiceCompanyName = invoice.getInvoiceTitle();
          // read invoice.stText
          invoiceStText = invoice.getInvoiceStatusText();
          // read invoice.content
          invoiceContent = invoice.getInvoiceContent();
          // read invoice.amount
          invoiceAmount = invoice.getFormattedAmount();
          // read invoice.userTaxId
          invoiceUserTaxId = invoice.getTaxpayerIdNumber();
        }
      // The outer test already holds here and bits are only added, so this check passes; 0x10 or
      // 0x8 records the failed or not-failed branch in the local copy only.
      if((dirtyFlags & 0x6l) != 0) {
        if(invoiceIsFail) {
            dirtyFlags |= 0x10l;
        }
        else {
            dirtyFlags |= 0x8l;
        }
      }
      if((dirtyFlags & 0x6l) != 0) {
        if(invoiceIsFail) {
            dirtyFlags |= 0x100l;
            // Drawables are loaded through textView1's context: a failed invoice gets the time
            // icon, and any other gets the tick icon.
            invoiceIsFailTextView1Drawable = getDrawableFromResource(this.textView1, R.drawable.icon_header_time);
        }
        else {
            dirtyFlags |= 0x80l;
            invoiceIsFailTextView1Drawable = getDrawableFromResource(this.textView1, R.drawable.icon_header_tick);
        }

        // A failed invoice hides the second section; otherwise, including when the invoice is
        // null, the section stays visible.
        invoiceIsFailLayoutSecondAndroidVisibilityGone = invoiceIsFail ? android.view.View.GONE : android.view.View.VISIBLE;
      }
      if((dirtyFlags & 0x6l) != 0) {
        if(invoiceTaxId) {
            // 0x40 and 0x20 record whether a taxpayer id is present, again only in the local
            // flags.
            dirtyFlags |= 0x40l;
        }
        else {
            dirtyFlags |= 0x20l;
        }
      }
      if((dirtyFlags & 0x6l) != 0) {

          // The third section shows only when hasTaxpayerIdNumber returned true; for example, a
          // null invoice leaves it gone.
          invoiceTaxIdLayoutThirdAndroidVisibilityGoneInvoiceTaxIdLayoutThirdAndroidVisibilityVisible = invoiceTaxId ? android.view.View.VISIBLE : android.view.View.GONE;
      }
    }

    // 0x5 is the listener bit 0x1 plus the invalidate bit 0x4; a new invoice alone (0x2) leaves
    // the buttons untouched.
    if ((dirtyFlags & 0x5l) != 0) {

        this.button1.setOnClickListener(listener);
        this.button2.setOnClickListener(listener);
    }



    if ((dirtyFlags & 0x6l) != 0) {

        // The icon and the status text go on the same view, so both are reapplied together
        // whenever the invoice changes.
        TextViewBindingAdapter.setDrawableTop(this.textView1, invoiceIsFailTextView1Drawable);

        // Text mapping by getter: textView2 shows the type, 3 the content, 4 the formatted amount,
        // 5 the invoice title, 6 the taxpayer id, 7 the email address and 8 the created time.
        TextViewBindingAdapter.setText(this.textView1, invoiceStText);
        this.layoutSecond.setVisibility(invoiceIsFailLayoutSecondAndroidVisibilityGone);
        TextViewBindingAdapter.setText(this.textView2, invoiceTypeCn);
        TextViewBindingAdapter.setText(this.textView3, invoiceContent);
        TextViewBindingAdapter.setText(this.textView4, invoiceAmount);
        TextViewBindingAdapter.setText(this.textView5, invoiceCompanyName);
        this.layoutThird.setVisibility(invoiceTaxIdLayoutThirdAndroidVisibilityGoneInvoiceTaxIdLayoutThirdAndroidVisibilityVisible);
        TextViewBindingAdapter.setText(this.textView6, invoiceUserTaxId);
        TextViewBindingAdapter.setText(this.textView7, invoiceSt);
        TextViewBindingAdapter.setText(this.textView8, invoiceCreateTime);
    }
  }
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4l;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 12:
        setListener((View.OnClickListener) variable);
        return true;
      case 4:
        // Id 4 stores the invoice and id 12 the listener; a wrongly typed value throws
        // ClassCastException, and other ids return false.
        setInvoice((InvoiceInfoEntity) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
