package com.evtaza.okoildemo.pay.presenter;

/**
 * In PayPresenterImpl each request method stores payId first, because queryPayResult() takes no
 * argument and polls whichever payment was requested last.
 */
public interface PayPresenter {
    /**
     * 检测支付是否成功
     */
    void queryPayResult();

    /**
     * 加载订单信息
     *
     * @param serialNumber 货单流水号
     */
    void loadOrderInfo(String serialNumber);

    /**
     * 跳转到支付成功页面
     *
     * @param serialNumber   支付Id
     * @param payMethod 支付类型
     */
    void openPaySuccess(String serialNumber, int payMethod);

    /**
     * 微信支付
     *
     * @param payId 支付Id
     */
    void requestWxPay(String payId);

    /**
     * 支付宝支付
     *
     * @param payId 支付Id
     */
    void requestAliPay(String payId);

    /**
     * 微众支付
     *
     * @param payId 支付Id
     */
    void requestWePay(String payId);

    /**
     * 查询支付结果
     *
     * @param payId 支付id
     */
    void queryPayResultById(String payId);
}
