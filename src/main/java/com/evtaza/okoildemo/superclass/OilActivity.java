/*
 * Base activity for the app's screens, built on MitBaseActivity. onCreate starts push tracking,
 * initialises any action bar helper, creates a PageHelper and sets a light status bar. onResume
 * and onPause report page start and end to analytics. Subclasses get helpers for toasts, a single
 * error alert, a single reused progress dialog, action bar setup and navigation with a
 * Serializable extra.
 */
package com.evtaza.okoildemo.superclass;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.manyit.mitbase.BaseApplication;
import com.manyit.mitbase.MitBaseActivity;
import com.manyit.mitbase.helper.PageHelper;
import com.evtaza.okoildemo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class OilActivity extends MitBaseActivity {

    private ProgressDialog progressDialog;
    /**
     * Holds at most one alert at a time, because showAlert dismisses the previous one before
     * replacing it.
     */
    public SweetAlertDialog alertDialog;
    protected PageHelper pageHelper;

    protected static boolean isEmpty(String str) {
        // Whitespace counts as empty, so "  " gives true, as does null.
        return str == null || str.trim().length() == 0;
    }

    private void setStatusBarLight() {

        // Status bar colour and light-status-bar flags need API 23 or later. Older versions keep
        // the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // The window's runtime class is used so that reflection finds setExtraFlags on a
            // vendor window subclass.
            Class<? extends Window> clazz = getWindow().getClass();
            try {
                // MIUI needs its own window flag for dark status bar icons
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
                extraFlagField.invoke(getWindow(), darkModeFlag, darkModeFlag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onPageResumed() {

    }

    private void onPagePaused() {

    }

    /**
     * The receiving screen reads its data from the "serializable_data" extra.
     */
    public void navigateTo(Class<?> clz, Serializable data) {
        Intent intent = new Intent(this, clz);
        intent.putExtra("serializable_data", data);
        startActivity(intent);
    }

    /**
     * Each view is optional: a layout without a back or title view skips that step, and no view
     * needs to exist.
     */
    protected void initActionBar(String title) {
        View leftView = findViewById(R.id.tv_action_bar_back);
        if (leftView != null) {
            leftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        TextView titleView = (TextView) findViewById(R.id.tv_action_bar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        // A screen whose theme gives it an action bar shows the title there.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * The action bar's up arrow (see getActionBarHelper) leaves the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showToast(final String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showAlert(String title, String message) {
        // Dismissing first keeps a second call from stacking another dialog over the first.
        dismissAlert();
        alertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        alertDialog.setTitleText(title);
        alertDialog.setContentText(message);
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    public void dismissAlert() {

        // The field is not cleared, so later calls dismiss the same already-dismissed dialog
        // again.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(BaseApplication.getContext()).onAppStart();
        if (getActionBarHelper() != null) {
            getActionBarHelper().initialize();
        }
        // Created after super.onCreate, so subclasses can use pageHelper from their own setup run
        // by the base class.
        pageHelper = new PageHelper(this);
        setStatusBarLight();
    }

    public void showLoading() {
        // The first call builds and shows the dialog. Later calls reuse it, re-showing it only if
        // it is hidden, so repeated calls show one dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("加载中...");
            progressDialog.show();
        } else if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field means the next showLoading builds a new dialog. Extra hideLoading
            // calls do nothing.
            progressDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        onPagePaused();

        // Every screen reports the package name as its page name, so analytics cannot tell screens
        // apart by page.
        MobclickAgent.onPageEnd(getPackageName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        onPageResumed();

        MobclickAgent.onPageStart(getPackageName());
        MobclickAgent.onResume(this);
    }
}
