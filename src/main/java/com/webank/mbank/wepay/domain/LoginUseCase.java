/*
 * Signs the user in with the app id, nonce, signature and user id taken from WePayParams, then
 * saves the session state that later requests need. When the body code is "0", it stores the
 * sequence number and CSRF token in GlobalDataStorage and writes the response cookies through
 * CookieHelper. The other use cases in this package read the token from that storage, so they have
 * a session only after this call has succeeded. Any other outcome reaches the callback as onError.
 */
package com.webank.mbank.wepay.domain;

import android.content.Context;

import com.webank.mbank.common.api.base.CookieHelper;
import com.webank.mbank.common.api.base.ServerConfig;
import com.webank.mbank.common.api.base.WbRestAdapterBuilder;
import com.webank.mbank.common.base.GlobalDataStorage;
import com.webank.mbank.common.mvp.base.UseCase;
import com.webank.mbank.wepay.base.WePayParams;
import com.webank.mbank.wepay.base.ResultCallback;
import com.webank.mbank.wepay.service.ILoginService;
import com.webank.mbank.wepay.utils.WePayLogger;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoginUseCase implements UseCase<ResultCallback<Boolean>> {

    private static final String TAG = "LoginUseCase";
    private WePayParams mData;
    /**
     * The context is used only to write the login cookies.
     */
    private Context mContext;
    public LoginUseCase(Context context,WePayParams wePayParams) {
        this.mContext=context;
        this.mData=wePayParams;
    }

    @Override
    public void execute(final ResultCallback<Boolean> callback) {
            // Unlike the others, this call passes an explicit base URL and a plain Retrofit
            // callback, so the result code is read from the body.
            // was "https://test-open.payment.example/h/api"; now the same host as every other call
            WbRestAdapterBuilder.create(ILoginService.class, ServerConfig.gDefault.get().getEndpoint()).login(
                    mData.getData().getAppId(),
                    mData.getData().getNonce(),
                    mData.getData().getSignature(),
                    mData.getData().getUserId(),
                    "1.0.0", new Callback<ILoginService.Result>() {
                        @Override
                        public void failure(RetrofitError error) {
                            //错误码没有上送。
                            if (error != null) {
                                WePayLogger.v(TAG, "ILoginService failure"+error.getMessage());
                                callback.onError(0, error.getMessage());
                            } else {
                                // A null error still ends in onError, so the callback is answered
                                // on every failure path.
                                callback.onError(0, "网络错误");
                            }
                        }

                        @Override
                        public void success(ILoginService.Result result, Response response) {
                            WePayLogger.v(TAG, "ILoginService success");
                            if (result != null) {
                                WePayLogger.v(TAG, "ILoginService success BizSeqNo="+result.getBizSeqNo());
                            }
                            // The literal is compared first and case is ignored, so a null code
                            // simply falls to the error branch.
                            if (result != null && "0".equalsIgnoreCase(result.getCode())) {
                                //处理登录结果。
                                GlobalDataStorage.gDefault.get().setBizNo(result.getBizSeqNo());
                                GlobalDataStorage.gDefault.get().setCsrfToken(result.getCsrfToken());
                                CookieHelper.writeCookies(mContext, response);
                                callback.onSuccess(true);
                            } else {
                                try {
                                    // Integer.decode accepts decimal, hex or octal forms, so
                                    // "1001" gives 1001 and "0x10" gives 16. A null result, a null
                                    // code or a non-numeric code throws here and is reported below
                                    // as code 0.
                                    callback.onError(Integer.decode(result.getCode()), result.getMsg());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callback.onError(0, "后台异常");
                                }
                            }
                        }
                    });
    }
}
