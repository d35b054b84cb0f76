/*
 * Callbacks through which VersionCheckPresenter reports version results and license payIds, plus
 * the inherited loading methods.
 */
package com.evtaza.okoildemo.base.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.base.client.VersionEntity;

public interface VersionView extends LoadingView {
    void showLatestVersion();
    void showNewVersion(VersionEntity versionEntity);
    void showError(String message);
}
