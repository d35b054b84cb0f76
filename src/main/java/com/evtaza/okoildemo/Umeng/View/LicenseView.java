package com.evtaza.okoildemo.Umeng.View;

import com.evtaza.okoildemo.Umeng.model.LicenseInfoEntity;
import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.pay.bean.WxPayBean;

/**
 * The licence-plate payment screen as LicensePresenter drives it.
 */
public interface LicenseView extends LoadingView {

    void showLicenseInfo(LicenseInfoEntity licenseInfo);

    void showError(String message);

    /**
     * Hands the prepared WeChat order to WeChat.
     */
    void launchWxPay(WxPayBean wxPayBean);

    /**
     * Hands the signed Alipay order string to Alipay.
     */
    void launchAliPay(String orderInfo);

    void finish();
}
