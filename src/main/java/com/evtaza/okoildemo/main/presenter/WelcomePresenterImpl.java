/*
 * Sends the welcome screen's network requests through the shared ApiClient service and hands
 * results back to the WelcomeView given at construction. pollAd reports the start-up with the
 * fixed code "01" and this device's number, ignoring the reply and rescheduling itself when the
 * request fails. loadAdvertisement fetches one advertisement and passes it to the view's showAd,
 * and does nothing on error, so the view's own timers decide what happens without an ad.
 */
package com.evtaza.okoildemo.main.presenter;

import android.os.Handler;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.main.entity.AdvertisementEntity;
import com.evtaza.okoildemo.main.view.WelcomeView;

public class WelcomePresenterImpl implements WelcomePresenter {
    private WelcomeView view;
    /**
     * Bound to the looper of the thread that builds the presenter; it only schedules pollAd
     * retries.
     */
    private Handler handler = new Handler();

    public WelcomePresenterImpl(WelcomeView view) {
        this.view = view;
    }

    @Override
    public void pollAd() {
        ApiClient.INSTANCE.getService().startUp("01", AppApplication.getInstance().getDeviceNo())
                .enqueue(new ApiCallback<String>() {
                    @Override
                    protected void onSuccess(String data, PageInfo pageInfo) {

                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // 请求失败时 5 秒后重试
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Re-entering pollAd sends a fresh request, so a failure that
                                // keeps happening is retried every 5 seconds with no limit on
                                // attempts.
                                pollAd();
                            }
                        }, 5000);
                    }
                });
    }

    @Override
    public void loadAdvertisement() {
        ApiClient.INSTANCE.getService().getAdvertisementInfo()
                .enqueue(new ApiCallback<AdvertisementEntity>() {
                    @Override
                    protected void onSuccess(AdvertisementEntity data, PageInfo pageInfo) {
                        // The view decides what to do with the ad; WelcomeActivity ignores it once
                        // it is finishing.
                        view.showAd(data);
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }
}
