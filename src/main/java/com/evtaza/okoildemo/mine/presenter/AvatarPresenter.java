/*
 * Changes the user's avatar in three chained asynchronous steps. It first fetches an upload
 * signature, then uploads the image file with it, then saves the returned URL to the user profile.
 * Everything starts from showMessage, which shows loading. The signature is kept in the token
 * field for uploadAvatar. Upload callbacks are moved to the main thread before they touch the view
 * or start the save. Loading is hidden on a signature error, an upload failure, or when the
 * profile save finishes.
 */
package com.evtaza.okoildemo.mine.presenter;

import android.os.Handler;
import android.os.Looper;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.auth.SignInfo;
import com.evtaza.okoildemo.mine.setting.model.UpdateInfoEntity;
import com.evtaza.okoildemo.mine.view.ReloadableView;
import com.evtaza.okoildemo.utils.StringUtils2;
import com.tencent.upload.task.ITask;
import com.tencent.upload.task.IUploadTaskListener;
import com.tencent.upload.task.data.FileInfo;
import com.tencent.upload.task.impl.FileUploadTask;

import java.io.File;

/**
 * 通过接口更新头像图片
 *
 * @see MessageView
 */
public class AvatarPresenter implements MessageView {
    private ReloadableView view;
    /**
     * Upload signature from getUploadSign; written in the sign callback just before uploadAvatar
     * reads it.
     */
    private String token;
    /**
     * Bound to the main looper so the posted Runnables run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AvatarPresenter(ReloadableView view) {
        this.view = view;
    }

    private void uploadAvatar(String path) {
        // 获取图片名称
        File file = new File(path);
        String fileName = file.getName();

        String sliceKey = StringUtils2.isNotBlank("") ? "/" + "" + fileName : "";

        // 新建上传请求
        FileUploadTask slicePublishRequest = new FileUploadTask("okoilbox/avatar", path,
                sliceKey, "", false, new IUploadTaskListener() {
            @Override
            public void onUploadProgress(long uploaded, long total) {

            }

            @Override
            public void onUploadStateChange(ITask.TaskState result) {

            }

            @Override
            public void onUploadSucceed(final FileInfo result) {
                // The upload listener runs on the upload thread; the view is touched on the main one.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        saveAvatarUrl(result.url);
                    }
                });
            }

            @Override
            public void onUploadFailed(final int ret, String msg) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        // The server error code is shown to the user so they can report it.
                        view.showToast("上传失败，请将错误码" + ret + "反馈给我们的工作人员我们会及时给您解决");
                    }
                });
            }

        });
        // 设置上传的token
        slicePublishRequest.setAuth(token);
        // 发起上传操作
        AppApplication.uploadManager.upload(slicePublishRequest);
    }

    private void saveAvatarUrl(String path) {
        // Sends only the client uid and the new photo URL; the other four profile arguments are
        // null.
        ApiClient.INSTANCE.getService().updateUserInformation(AppApplication.getInstance().getLoginEntity().getClientUid(), null, null, null, null, path)
                .enqueue(new ApiCallback<UpdateInfoEntity>() {
            @Override
            protected void onSuccess(UpdateInfoEntity data, PageInfo pageInfo) {
                // Updates the cached login entity so later readers see the new URL. The updated
                // profile is also posted on the default EventBus for any subscribers.
                AppApplication.getInstance().getLoginEntity().setPhotoUrl(data.getPhotoUrl());
                org.greenrobot.eventbus.EventBus.getDefault().post(data);
                view.reloadAvatar();
            }

            @Override
            protected void onError(String message) {
                view.showToast(message);
            }

            @Override
            protected void onFinish() {
                // Hides the loading that showMessage started, whether the save succeeded or
                // failed.
                view.hideLoading();
            }
        });
    }

    @Override
    public void showMessage(String path) {
        view.showLoading();
        // update authorization signature
        ApiClient.INSTANCE.getService().getUploadSign().enqueue(new ApiCallback<SignInfo>() {
            @Override
            protected void onSuccess(SignInfo signInfo, PageInfo pageInfo) {
                token = signInfo.getSign();
                uploadAvatar(path);
            }

            @Override
            protected void onError(String message) {
                // No upload follows a signature failure, so loading is hidden here.
                view.hideLoading();
                view.showToast("访问签名失败 请重新提交");

            }
        });
    }
}
