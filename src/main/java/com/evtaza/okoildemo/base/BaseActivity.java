/*
 * Base screen that enables the action bar's up button before calling the subclass's initView, and
 * sends that button to onBackPressed. It builds a row of right-side action bar buttons on demand
 * and starts other screens with extras under the keys its getters read back. It keeps at most one
 * SweetAlertDialog in the dialog field, because every show first dismisses the previous one. Map
 * navigation hands a route URI to a Baidu or Amap app and shows a toast when no app can open it.
 */
package com.evtaza.okoildemo.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.evtaza.okoildemo.utils.ToastUtils;

import java.io.Serializable;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Base of the app's screens: calls initView from onCreate, keeps the action bar's title and right
 * buttons, opens other screens with the extras their readers use, and shows the loading and
 * message dialogs.
 */
public abstract class BaseActivity extends AppCompatActivity implements LoadingView {

    /**
     * The only dialog tracked; dismissDialog closes it and clears the field, so a new dialog never
     * leaves an older one open behind it.
     */
    private SweetAlertDialog dialog;
    private LinearLayout actionBarRight;

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // initView runs after the up button is set, so subclasses can build their content and
        // title in it.
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setActionBarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * The right-most action bar button: an icon (0 for none), a text, or both.
     */
    public void setActionBarRight(int iconResId, String text, View.OnClickListener listener) {
        addActionBarButton(iconResId, text, listener);
    }

    /**
     * A second button, left of the first.
     */
    public void setActionBarRight2(int iconResId, String text, View.OnClickListener listener) {
        addActionBarButton(iconResId, text, listener);
    }

    private void addActionBarButton(int iconResId, String text, View.OnClickListener listener) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // The container is made once and installed as the action bar's custom view, aligned to the
        // end; later calls only add to it.
        if (actionBarRight == null) {
            actionBarRight = new LinearLayout(this);
            actionBarRight.setGravity(Gravity.CENTER_VERTICAL);
            actionBar.setCustomView(actionBarRight, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.END));
            actionBar.setDisplayShowCustomEnabled(true);
        }
        TextView button = new TextView(this);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        // 8 dp converted to pixels and truncated; at density 2.75 this is 22 px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        button.setOnClickListener(listener);
        // Index 0 puts each new button before the earlier ones. The first button added therefore
        // ends up right-most, and a setActionBarRight2 call made after it lands to its left.
        actionBarRight.addView(button, 0);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * The "str" key here is the one getExtraString reads in the opened screen.
     */
    public void openActivityWithString(Class<?> cls, String str) {
        startActivity(new Intent(this, cls).putExtra("str", str));
    }

    public void openActivityWithTwoStrings(Class<?> cls, String str, String str2) {
        startActivity(new Intent(this, cls).putExtra("str", str).putExtra("str2", str2));
    }

    /**
     * Read back with getExtraSerializable under the same "serializable_data" key.
     */
    public void openActivityWithSerializable(Class<?> cls, Serializable data) {
        startActivity(new Intent(this, cls).putExtra("serializable_data", data));
    }

    public void openActivityWithValue(Class<?> cls, int value) {
        startActivity(new Intent(this, cls).putExtra("value", value));
    }

    public String getExtraString() {
        return getIntent().getStringExtra("str");
    }

    public String getExtraString2() {
        return getIntent().getStringExtra("str2");
    }

    public Serializable getExtraSerializable() {
        return getIntent().getSerializableExtra("serializable_data");
    }

    /**
     * Asks the package manager for the package; a NameNotFoundException means it is not installed.
     */
    public boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void showLoading() {
        // Any open dialog is closed first. The loading dialog cannot be cancelled by back or an
        // outside touch, so it stays until hideLoading runs or another dialog replaces it.
        dismissDialog();
        dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE).setTitleText("加载中...");
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    public void showMessageDialog(String title, String message) {
        show(new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE).setTitleText(title)
                .setContentText(message));
    }

    public void showConfirmDialog(String message, SweetAlertDialog.OnSweetClickListener listener) {
        show(new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setTitleText(message)
                .setConfirmClickListener(listener));
    }

    public void showConfirmCancelDialog(String message, String confirmText, String cancelText,
                                        SweetAlertDialog.OnSweetClickListener listener) {
        // The message becomes the title with no content text, and the two button texts are passed
        // in showCustomDialog's cancel-then-confirm order.
        showCustomDialog(message, null, cancelText, confirmText, listener);
    }

    public void showCustomDialog(String title, String message, String cancelText, String confirmText,
                                 SweetAlertDialog.OnSweetClickListener listener) {
        show(new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setTitleText(title)
                .setContentText(message).setCancelText(cancelText).setConfirmText(confirmText)
                .showCancelButton(true).setConfirmClickListener(listener));
    }

    /**
     * A loading dialog whose cancel button calls the listener.
     */
    public void showCancelDialog(String title, SweetAlertDialog.OnSweetClickListener listener) {
        show(new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE).setTitleText(title)
                .setCancelText("取消").showCancelButton(true).setCancelClickListener(listener));
    }

    private void show(SweetAlertDialog newDialog) {
        dismissDialog();
        dialog = newDialog;
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was already hidden, so a dismissed dialog is never
        // dismissed again.
        dialog = null;
    }

    public void navigateByBaidu(LatLng start, LatLng end, String name) {
        // Builds a driving route. For a start of 31.2, 121.4 the origin part is
        // "origin=31.2,121.4", and the destination carries the name after "|name:".
        navigate("baidumap://map/direction?origin=" + start.latitude + "," + start.longitude
                + "&destination=latlng:" + end.latitude + "," + end.longitude + "|name:" + name
                + "&mode=driving");
    }

    public void navigateByAmap(LatLng start, LatLng end, String name) {
        navigate("amapuri://route/plan/?slat=" + start.latitude + "&slon=" + start.longitude
                + "&dlat=" + end.latitude + "&dlon=" + end.longitude + "&dname=" + name + "&dev=0&t=0");
    }

    private void navigate(String uri) {
        try {
            // ActivityNotFoundException means no installed app handles the URI's scheme; it
            // becomes a toast instead of a crash.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            showToast("未安装地图应用");
        }
    }
}
