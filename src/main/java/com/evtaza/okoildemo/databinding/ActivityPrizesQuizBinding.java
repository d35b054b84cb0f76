/*
 * Binds the prizes-quiz screen, routing one click listener to the two text views at slots 1 and 2.
 * The web view, progress bar, login row and login button are only mapped by id. A listener set
 * through setListener or setVariable(12) marks bit 0x1, invalidateAll marks 0x2, and each requests
 * a rebind. executeBindings then snapshots and clears the flags under the lock and sets the
 * listener on both text views.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

public class ActivityPrizesQuizBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web_view, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
    sViewsWithIds.put(R.id.ll_login, 5);
    // Slots 3 to 6 of the seven that mapBindings fills; these views receive nothing from the
    // binding.
    sViewsWithIds.put(R.id.btn_login, 6);
  }
  // views
  public final Button btnLogin;
  public final LinearLayout llLogin;
  private final LinearLayout layoutRoot;
  public final ProgressBar progressBar;
  public final TextView tvFirst;
  public final TextView tvSecond;
  public final WebView webView;
  // variables
  private View.OnClickListener listener;
  // dirty flag
  private  long dirtyFlags = -1l;

  public ActivityPrizesQuizBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.btnLogin = (Button) bindings[6];
    // Id-located views keep their tags; only the root and the two text views have theirs cleared
    // below.
    this.llLogin = (LinearLayout) bindings[5];
    this.layoutRoot = (LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.progressBar = (ProgressBar) bindings[4];
    this.tvFirst = (TextView) bindings[1];
    this.tvFirst.setTag(null);
    this.tvSecond = (TextView) bindings[2];
    this.tvSecond.setTag(null);
    this.webView = (WebView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  public static ActivityPrizesQuizBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_prizes_quiz_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
    return new ActivityPrizesQuizBinding(bindingComponent, view);
  }
  public void setListener(View.OnClickListener Listener) {
    this.listener = Listener;
    synchronized(this) {
      dirtyFlags |= 0x1l;
    }
    // Observers of this binding learn that variable 12 changed; the views are updated only when
    // the scheduled rebind runs.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing in the same locked step means a setter call made during this pass stays pending
      // for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener listener = this.listener;
    if ((dirtyFlags & 0x3l) != 0) {

        this.tvFirst.setOnClickListener(listener);
        this.tvSecond.setOnClickListener(listener);
    }
  }
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2l;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 12:
        setListener((View.OnClickListener) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
