/*
 * Two network requests feed a VersionView: loadMainData fetches index license info and passes its
 * payId to showError when present, and checkVersion fetches version info and decides between
 * offering an update and reporting that the app is current. Both callbacks hide the loading view
 * in onFinish and show a toast on error.
 */
package com.evtaza.okoildemo.base.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.client.VersionEntity;
import com.evtaza.okoildemo.base.view.VersionView;
import com.evtaza.okoildemo.main.entity.LicenseInfoIndexEntity;
import com.evtaza.okoildemo.utils.StringUtils2;

/**
 * 版本检测
 */

public class VersionCheckPresenter implements VersionChecker {

    private VersionView view;

    public VersionCheckPresenter(VersionView view) {
        this.view = view;
    }

    @Override
    public void loadMainData() {
        ApiClient.INSTANCE.getService().getIndexLicenseInfo().enqueue(new ApiCallback<LicenseInfoIndexEntity>() {
            @Override
            protected void onFinish() {
                view.hideLoading();
            }

            @Override
            protected void onSuccess(LicenseInfoIndexEntity licenseInfo, PageInfo pageInfo) {
                if (licenseInfo != null && !StringUtils2.isEmpty(licenseInfo.getPayId())) {
                    view.showError(licenseInfo.getPayId());
                }
            }

            @Override
            protected void onError(String message) {
                view.showToast(message);
            }
        });
    }

    @Override
    public void checkVersion(final boolean silent) {
        // Only a non-silent check shows loading, yet onFinish hides it either way.
        if (!silent) {
            view.showLoading();
        }
        ApiClient.INSTANCE.getService().getVersionInfo("01").enqueue(new ApiCallback<VersionEntity>() {
            @Override
            protected void onFinish() {
                view.hideLoading();
            }

            @Override
            protected void onSuccess(VersionEntity versionEntity, PageInfo pageInfo) {
                try {
                    // The hard-coded "1.8.4" is compared with the server's versionCode, and a
                    // negative result calls showNewVersion. A null version or response throws
                    // inside the try, is printed, and leaves the view with no outcome.
                    if (StringUtils2.compareVersion("1.8.4", versionEntity.getVersion().getVersionCode())<0) {
                        view.showNewVersion(versionEntity);
                    } else {
                        // When no update is found, a user-started check gets a toast while a
                        // silent one calls showLatestVersion.
                        if (!silent) {
                            view.showToast("您已经是最新版本了");
                        } else {
                            view.showLatestVersion();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onError(String message) {
                view.showToast(message);
            }
        });

    }


}
