/*
 * Base fragment that calls initFromBundle once its view exists, and forwards loading, dialog,
 * screen-opening and map-navigation calls to the hosting activity. That activity must be a
 * BaseActivity for the cast in host() to succeed. Toasts go straight to ToastUtils and need no
 * host.
 */
package com.evtaza.okoildemo.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.evtaza.okoildemo.base.view.ViewStateInitializer;
import com.evtaza.okoildemo.utils.ToastUtils;

import java.io.Serializable;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Base of the app's fragments. Subclasses make their binding in onCreateView; initFromBundle runs
 * once the view exists. Dialogs and navigation go through the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment implements LoadingView, ViewStateInitializer {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // savedInstanceState is null on first creation and holds the saved state when the fragment
        // is recreated.
        initFromBundle(savedInstanceState);
    }

    private BaseActivity host() {
        // getActivity returns null while the fragment is detached.
        return (BaseActivity) getActivity();
    }

    @Override
    public void showLoading() {
        // Loading, hiding and dismissing check for a host and do nothing without one. The other
        // forwarding methods call host() without a check, so they must run while the fragment is
        // attached.
        if (host() != null) {
            host().showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (host() != null) {
            host().hideLoading();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    public void openActivity(Class<?> cls) {
        host().openActivity(cls);
    }

    public void openActivityWithString(Class<?> cls, String str) {
        host().openActivityWithString(cls, str);
    }

    public void openActivityWithSerializable(Class<?> cls, Serializable data) {
        host().openActivityWithSerializable(cls, data);
    }

    public void showCustomDialog(String title, String message, String cancelText, String confirmText,
                                 SweetAlertDialog.OnSweetClickListener listener) {
        host().showCustomDialog(title, message, cancelText, confirmText, listener);
    }

    public void showConfirmCancelDialog(String message, String confirmText, String cancelText,
                                        SweetAlertDialog.OnSweetClickListener listener) {
        // The argument order matches the activity's own method, which reorders the texts for
        // showCustomDialog.
        host().showConfirmCancelDialog(message, confirmText, cancelText, listener);
    }

    public void dismissDialog() {
        if (host() != null) {
            host().dismissDialog();
        }
    }

    public void navigateByBaidu(LatLng start, LatLng end, String name) {
        host().navigateByBaidu(start, end, name);
    }

    public void navigateByAmap(LatLng start, LatLng end, String name) {
        host().navigateByAmap(start, end, name);
    }
}
