/*
 * Settings screen that shows the version state, the login state and an about entry, and handles
 * version checks, logout and switching the server address. showSettings reads the cached
 * new-version name from preferences and the login entity to set hints and visibility. Version
 * checks go through a VersionChecker presenter, which reports back through the VersionView
 * methods; a new version hands off to the download launcher. The server dialog writes SERVER_URL
 * to preferences: presets are written directly, and a typed address only after a test request in
 * checkServerUrl. Logout clears the session and posts a MessageEvent with code 1.
 */
package com.evtaza.okoildemo.mine.setting;

import android.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.api.Placeholder;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.base.client.VersionEntity;
import com.evtaza.okoildemo.base.presenter.VersionCheckPresenter;
import com.evtaza.okoildemo.base.presenter.VersionChecker;
import com.evtaza.okoildemo.base.view.VersionView;
import com.evtaza.okoildemo.index.model.IndexEntity;
import com.evtaza.okoildemo.databinding.ActivitySettingBinding;
import com.evtaza.okoildemo.utils.SessionHelper;
import com.evtaza.okoildemo.utils.ToastUtils;
import com.evtaza.okoildemo.utils.app_update.DownloadLauncher;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:设置页面
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener, VersionView {

    private ActivitySettingBinding binding;
    /**
     * Created in initView with this activity as its view.
     */
    private VersionChecker presenter;
    /**
     * 私网地址
     */
    private String serverUrl = "";
    /**
     * 服务器类型，0 或 1 对应两个预设的服务器地址
     */
    private int serverType = 0;
    /**
     * 切换服务器对话框
     */
    AlertDialog changeIpDialog;


    private void showSettings() {
        // 没有缓存新版本号时显示当前版本
        if (AppApplication.getPreferences().getString("NEW_VERSION_NAME", "").equals("")) {
            binding.newVersionTip.setVisibility(View.GONE);
            binding.tvVersion.setHint("v1.8.4" + getString(R.string.patch_version));
        } else {
            binding.newVersionTip.setVisibility(View.VISIBLE);
            binding.tvVersion.setHint("v" + AppApplication.getPreferences().getString("NEW_VERSION_NAME", ""));
        }
        binding.tvAboutUs.setText(getString(R.string.about_app, getString(R.string.app_name)));
        // The logout button is visible only while a login entity exists.
        if (AppApplication.getInstance().getLoginEntity() == null) { //用户未登陆
            binding.btnLogout.setVisibility(View.GONE);
        } else {
            binding.btnLogout.setVisibility(View.VISIBLE);
        }
        // The server switch entry is hidden every time the settings are shown.
        binding.tvChange.setVisibility(View.GONE);
    }

    private void logout() {
        showLoading();
        ApiClient.INSTANCE.getService()
                .logout()
                .enqueue(new ApiCallback<Placeholder>() {
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(Placeholder response, PageInfo pageInfo) {
                        // Order matters here. The login entity is cleared and AUTHORIZATION
                        // emptied before initRetrofit rebuilds the client. The cached login is
                        // then saved from the now-null entity, which overwrites the stored session
                        // with null.
                        AppApplication.getInstance().setLoginEntity(null);
                        AppApplication.getPreferences().putString("AUTHORIZATION", "");
                        ApiClient.INSTANCE.initRetrofit();
                        SessionHelper.getInstance(SettingActivity.this).saveObject(AppApplication.getInstance().getLoginCacheKey(), AppApplication.getInstance().getLoginEntity());
                        // Listeners receive code 1 before this screen closes.
                        EventBus.getDefault().post(new MessageEvent(1));
                        SettingActivity.this.finish();
                    }

                    @Override
                    protected void onError(String message) {
                        // On failure only a toast appears, and the login state and this screen
                        // stay as they were.
                        ToastUtils.show(message);
                    }
                });
    }

    @Override
    public void showLatestVersion() {

    }

    @Override
    public void showNewVersion(VersionEntity versionEntity) {
        new DownloadLauncher.Builder(this)
                .setUrl(versionEntity.getVersion().getObtainUrl())
                .setTitle("发现新版本v" + versionEntity.getVersion().getVersionName())
                .setMessage(versionEntity.getVersion().getRemark().replace("\\n", "\n"))
                .setAppName("fuelGo_v" + versionEntity.getVersion().getVersionName())
                .setDescription("")
                .setForce(versionEntity.getVersion().getUpdateType().equals("2"))
                .build()
                .startDownloadActivity();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        setActionBarTitle("设置");
        presenter = new VersionCheckPresenter(this);
        binding.setListener(this);
        showSettings();
    }

    /**
     * Checks a typed server address by requesting the home index data. SERVER_URL is stored only
     * on success.
     */
    void checkServerUrl() {
        // Cancelling this dialog only hides it; nothing in the listener stops the request.
        showCancelDialog("获取数据...", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                hideLoading();
            }
        });
        ApiClient.INSTANCE.getService()
                .getStandardIndex(AppApplication.getInstance().getLatitude(), AppApplication.getInstance().getLongitude(),
                        AppApplication.getInstance().getRegionCode())
                .enqueue(new ApiCallback<IndexEntity>() {
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(IndexEntity indexEntity, PageInfo pageInfo) {
                        // A typed address is saved only here, and the dialog stays open after the
                        // toast.
                        AppApplication.getPreferences().putString("SERVER_URL", serverUrl);
                        ToastUtils.show("修改成功重新启动app生效");
                    }

                    @Override
                    protected void onError(String message) {
                        // On failure SERVER_URL is left unchanged and the error is shown in a
                        // dialog.
                        showMessageDialog("修改失败", message);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_about_us://关于我们
                openActivity(AboutApplActivity.class);
                break;
            case R.id.ll_version:
                // The result comes back through showNewVersion, showLatestVersion or showError.
                presenter.checkVersion(false);
                break;
            case R.id.tv_change:
                // A new dialog is built on each tap. It cannot be cancelled, so it closes only
                // through the cancel button or a preset confirm.
                changeIpDialog = new AlertDialog.Builder(this).create();
                View view2 = View.inflate(this, R.layout.dialog_changeip, null);
                changeIpDialog.setCancelable(false);
                TextView ip1 = view2.findViewById(R.id.tv_ip1);
                TextView ip2 = view2.findViewById(R.id.tv_ip2);
                final EditText ipEditText = view2.findViewById(R.id.tv_ip3);
                TextView sureButton = view2.findViewById(R.id.tv_sure);
                TextView tv_cancle = view2.findViewById(R.id.tv_cancle);
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeIpDialog.dismiss();
                    }
                });
                ip1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a preset records its index, colours it red and greys the other
                        // one.
                        serverType = 0;
                        ip1.setTextColor(getResources().getColor(R.color.red));
                        ip2.setTextColor(getResources().getColor(R.color.textColor3));
                    }
                });
                ip2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        serverType = 1;
                        ip1.setTextColor(getResources().getColor(R.color.textColor3));
                        ip2.setTextColor(getResources().getColor(R.color.red));
                    }
                });
                sureButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ipEditText.getText().toString().trim().equals("")) {
                            serverUrl = "http://" + ipEditText.getText().toString().trim() + "/api/";
                            checkServerUrl();
                        } else if (serverType == 0) {
                            // With empty input the selected preset is saved at once, without a
                            // test request, and the dialog closes.
                            serverUrl = "https://ssl.fuelcorp.example/private-server/";
                            AppApplication.getPreferences().putString("SERVER_URL", serverUrl);
                            ToastUtils.show("修改成功重新启动app生效");
                            changeIpDialog.dismiss();
                        } else if (serverType == 1) {
                            serverUrl = "http://dev.fuelcorp.example/private-server/";
                            AppApplication.getPreferences().putString("SERVER_URL", serverUrl);
                            ToastUtils.show("修改成功重新启动app生效");
                            changeIpDialog.dismiss();
                        }

                    }
                });
                changeIpDialog.setView(view2);
                // The transparent window background lets only the inflated layout's own background
                // show.
                changeIpDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                changeIpDialog.show();
                break;
            case R.id.btn_logout:
                logout();
                break;
            default:
                break;
        }
    }

}
