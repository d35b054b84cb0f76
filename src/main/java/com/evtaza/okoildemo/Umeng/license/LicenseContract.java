package com.evtaza.okoildemo.Umeng.license;

public interface LicenseContract {

    /**
     * LicensePresenter sends this value unchanged as the license query code.
     */
    void queryLicenseInfo(String getPumpNo);

    void submitPayment(String payId);
}
