/*
 * Fetches the client's base information asynchronously and copies it into the application-wide
 * login entity, then broadcasts a MessageEvent on the default EventBus so subscribers can read the
 * refreshed values. Nothing is stored or posted when the request fails or is unauthorized.
 */
package com.evtaza.okoildemo.base.presenter;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.client.ClientInfo;
import com.evtaza.okoildemo.base.client.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class ClientInfoPresenter implements ClientInfoLoader {

    @Override
    public void loadClientInfo() {
        ApiClient.INSTANCE.getService().getClientBaseInfo()
                .enqueue(new ApiCallback<ClientInfo>() {
                    @Override
                    protected void onSuccess(ClientInfo clientInfo, PageInfo pageInfo) {
                        // Each field is copied onto the shared login entity before the event is
                        // posted, so a subscriber that reacts to the event already sees the new
                        // balances, coupon count and oil list.
                        AppApplication.getInstance().getLoginEntity().setExpendableMoney(clientInfo.getExpendableMoney());
                        AppApplication.getInstance().getLoginEntity().setLeftOilList(clientInfo.getLeftOilList());
                        AppApplication.getInstance().getLoginEntity().setTotalLeftOil(clientInfo.getTotalLeftOil());
                        AppApplication.getInstance().getLoginEntity().setCouponCount(clientInfo.getCouponCount());
                        AppApplication.getInstance().getLoginEntity().setWechatAppSecret(clientInfo.getWechatAppSecret());
                        AppApplication.getInstance().getLoginEntity().setUcoinAmount(clientInfo.getUcoinAmount());
                        AppApplication.getInstance().getLoginEntity().setAlipayId(clientInfo.getAlipayId());
                        // The whole response object is also kept, for values not copied into
                        // individual fields.
                        AppApplication.getInstance().getLoginEntity().setClientInfoEntity(clientInfo);
                        EventBus.getDefault().post(new MessageEvent(101));
                    }

                    @Override
                    protected void onError(String message) {

                    }

                    @Override
                    protected void onUnauthorized() {

                    }
                });


    }
}
