package com.evtaza.okoildemo.Umeng.license;

import com.evtaza.okoildemo.base.client.PayWay;

public interface LicenseContract {

    /**
     * LicensePresenter sends this value unchanged as the license query code.
     */
    void queryLicenseInfo(String getPumpNo);

    /**
     * Pays what the oil card does not cover, by WeChat (PayWay.Way_07) or Alipay (PayWay.Way_06).
     */
    void submitPayment(String payId, PayWay payWay);
}
