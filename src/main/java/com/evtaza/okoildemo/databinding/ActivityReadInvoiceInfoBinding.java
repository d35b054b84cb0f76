package com.evtaza.okoildemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.invoice.entity.InvoiceInfoEntity;

public class ActivityReadInvoiceInfoBinding extends android.a.j {

  private static final android.a.j.b_2 sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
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
  private InvoiceInfoEntity invoice;
  // dirty flag
  private  long dirtyFlags = -1l;

  public ActivityReadInvoiceInfoBinding(android.a.d_2 bindingComponent, View root) {
    super(bindingComponent, root, 0);
    Object[] bindings = a(bindingComponent, root, 13, sIncludes, sViewsWithIds);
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
    a(root);
    h();
  }
  public boolean c() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  public static ActivityReadInvoiceInfoBinding bind(View view, android.a.d_2 bindingComponent) {
    if (!"layout/activity_read_invoice_info_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
    return new ActivityReadInvoiceInfoBinding(bindingComponent, view);
  }
  public void setListener(View.OnClickListener Listener) {
    this.listener = Listener;
    synchronized(this) {
      dirtyFlags |= 0x1l;
    }
    a(12);
    super.f();
  }
  public void setInvoice(InvoiceInfoEntity Invoice) {
    this.invoice = Invoice;
    synchronized(this) {
      dirtyFlags |= 0x2l;
    }
    a(4);
    super.f();
  }
  @Override
  protected void b() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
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

    if ((dirtyFlags & 0x6l) != 0) {


        if (invoice != null) {
          // read invoice.st
          invoiceSt = invoice.getSt();
          // read invoice.isFail
          invoiceIsFail = invoice.isFail();
          // read invoice.taxId
          invoiceTaxId = invoice.isTaxId();
          // read invoice.typeCn
          invoiceTypeCn = invoice.getTypeCn();
          // read invoice.createTime
          invoiceCreateTime = invoice.getCreateTime();
          // read invoice.companyName
          invoiceCompanyName = invoice.getCompanyName();
          // read invoice.stText
          invoiceStText = invoice.getStText();
          // read invoice.content
          invoiceContent = invoice.getContent();
          // read invoice.amount
          invoiceAmount = invoice.getAmount();
          // read invoice.userTaxId
          invoiceUserTaxId = invoice.getUserTaxId();
        }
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
            invoiceIsFailTextView1Drawable = android.a.f.b(this.textView1, R.drawable.icon_header_time);
        }
        else {
            dirtyFlags |= 0x80l;
            invoiceIsFailTextView1Drawable = android.a.f.b(this.textView1, R.drawable.icon_header_tick);
        }

        invoiceIsFailLayoutSecondAndroidVisibilityGone = invoiceIsFail ? android.view.View.GONE : android.view.View.VISIBLE;
      }
      if((dirtyFlags & 0x6l) != 0) {
        if(invoiceTaxId) {
            dirtyFlags |= 0x40l;
        }
        else {
            dirtyFlags |= 0x20l;
        }
      }
      if((dirtyFlags & 0x6l) != 0) {

          invoiceTaxIdLayoutThirdAndroidVisibilityGoneInvoiceTaxIdLayoutThirdAndroidVisibilityVisible = invoiceTaxId ? android.view.View.VISIBLE : android.view.View.GONE;
      }
    }

    if ((dirtyFlags & 0x5l) != 0) {

        this.button1.setOnClickListener(listener);
        this.button2.setOnClickListener(listener);
    }



    if ((dirtyFlags & 0x6l) != 0) {

        android.a.a.c_2.b(this.textView1, invoiceIsFailTextView1Drawable);
        android.a.a.c_2.a(this.textView1, invoiceStText);
        this.layoutSecond.setVisibility(invoiceIsFailLayoutSecondAndroidVisibilityGone);
        android.a.a.c_2.a(this.textView2, invoiceTypeCn);
        android.a.a.c_2.a(this.textView3, invoiceContent);
        android.a.a.c_2.a(this.textView4, invoiceAmount);
        android.a.a.c_2.a(this.textView5, invoiceCompanyName);
        this.layoutThird.setVisibility(invoiceTaxIdLayoutThirdAndroidVisibilityGoneInvoiceTaxIdLayoutThirdAndroidVisibilityVisible);
        android.a.a.c_2.a(this.textView6, invoiceUserTaxId);
        android.a.a.c_2.a(this.textView7, invoiceSt);
        android.a.a.c_2.a(this.textView8, invoiceCreateTime);
    }
  }
  public void h() {
    synchronized(this) {
        dirtyFlags = 0x4l;
    }
    f();
  }
}
