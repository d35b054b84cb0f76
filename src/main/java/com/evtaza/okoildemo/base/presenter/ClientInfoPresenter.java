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
        ApiClient.INSTANCE.getService().getClientInfo()
                .enqueue(new ApiCallback<ClientInfo>() {
                    @Override
                    protected void onSuccess(ClientInfo clientInfo, PageInfo pageInfo) {
                        AppApplication.getInstance().getUserCache().setExpendableMoney(clientInfo.getExpendableMoney());
                        AppApplication.getInstance().getUserCache().setLeftOilList(clientInfo.getLeftOilList());
                        AppApplication.getInstance().getUserCache().setTotalLeftOil(clientInfo.getTotalLeftOil());
                        AppApplication.getInstance().getUserCache().setCouponCount(clientInfo.getCouponCount());
                        AppApplication.getInstance().getUserCache().setWechatAppSecret(clientInfo.getWechatAppSecret());
                        AppApplication.getInstance().getUserCache().setUcoinAmount(clientInfo.getUcoinAmount());
                        AppApplication.getInstance().getUserCache().setAlipayId(clientInfo.getAlipayId());
                        AppApplication.getInstance().getUserCache().setClientInfoEntity(clientInfo);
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
