package com.evtaza.okoildemo.mine.presenter;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.auth.SignInfo;
import com.evtaza.okoildemo.mine.setting.model.UpdateInfoEntity;
import com.evtaza.okoildemo.mine.view.ReloadableView;
import com.evtaza.okoildemo.utils.StringUtils2;

import java.io.File;

/**
 * 通过接口更新头像图片
 *
 * @see MessageView
 */
public class AvatarPresenter implements MessageView {
    private ReloadableView view;
    /**
     * Each showMessage call sets this from a fresh signature before the upload request is built.
     */
    private String token;

    public AvatarPresenter(ReloadableView view) {
        this.view = view;
    }

    private void uploadAvatar(String path) {
        // 获取图片名称
        File file = new File(path);
        String fileName = file.getName();

        String sliceKey = StringUtils2.isNotBlank("") ? "/" + "" + fileName : "";

        // 新建上传请求
        com.tencent.upload.g.b.a_2 slicePublishRequest = new com.tencent.upload.g.b.a_2("okoilbox/avatar", path,
                sliceKey, "", false, new com.tencent.upload.g.d_2() {
            @Override
            public void a(long uploaded, long total) {

            }

            @Override
            public void a(com.tencent.upload.g.c_2.a_2 result) {

            }

            @Override
            public void a(com.tencent.upload.g.a.a_2 result) {
                // Success moves on to saveAvatarUrl, and loading stays shown until that request
                // finishes.
                saveAvatarUrl(result.a);
            }

            @Override
            public void a(int ret, String msg) {
                // This failure ends the chain before saveAvatarUrl, so loading must be hidden
                // here.
                view.hideLoading();
                view.showToast("上传失败，请将错误码" + ret + "反馈给我们的工作人员我们会及时给您解决");
            }

        });
        // 设置上传的token
        slicePublishRequest.a(token);
        // 发起上传操作
        AppApplication.uploadManager.a(slicePublishRequest);
    }

    private void saveAvatarUrl(String path) {
        // Only the photo field is sent; the other profile fields are passed as null.
        ApiClient.INSTANCE.getService().updateUserInfo(AppApplication.getInstance().getLoginEntity().getClientUid(), null, null, null, null, path)
                .enqueue(new ApiCallback<UpdateInfoEntity>() {
            @Override
            protected void onSuccess(UpdateInfoEntity data, PageInfo pageInfo) {
                // The session copy is updated before the event is posted and the page reloads, so
                // listeners see the new photo URL.
                AppApplication.getInstance().getLoginEntity().setPhotoUrl(data.getPhotoUrl());
                org.greenrobot.eventbus.c_2.a().c(data);
                view.onPageResume();
            }

            @Override
            protected void onError(String message) {
                view.showToast(message);
            }

            @Override
            protected void onFinish() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void showMessage(String path) {
        view.showLoading();
        // update authorization signature
        ApiClient.INSTANCE.getService().getSignInfo().enqueue(new ApiCallback<SignInfo>() {
            @Override
            protected void onSuccess(SignInfo signInfo, PageInfo pageInfo) {
                // The token must be stored before uploadAvatar, because the upload request reads
                // it.
                token = signInfo.getSign();
                uploadAvatar(path);
            }

            @Override
            protected void onError(String message) {
                // There is no onFinish here, so this error path has to hide loading itself.
                view.hideLoading();
                view.showToast("访问签名失败 请重新提交");

            }
        });
    }
}
