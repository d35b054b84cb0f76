/*
 * Declares the app's backend HTTP endpoints as a Retrofit interface, so it holds no state and no
 * logic of its own. Retrofit builds the implementation at runtime: each method's annotation gives
 * a relative path that is resolved against the client's base URL. Each @Query argument is
 * URL-encoded and appended to the query string. The lone @FormUrlEncoded method sends its @Field
 * values as a form body instead, and the @POST methods that use @Query still carry their data in
 * the URL. Every method returns an unstarted Call wrapping ApiResponse, which sends nothing until
 * execute or enqueue is called; a Call runs once, so retries need clone.
 */
package com.evtaza.okoildemo.api;

import com.evtaza.okoildemo.auth.SignInfo;
import com.evtaza.okoildemo.Umeng.model.LicenseInfoEntity;
import com.evtaza.okoildemo.base.client.ClientInfo;
import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;
import com.evtaza.okoildemo.base.client.VersionEntity;
import com.evtaza.okoildemo.cash_oil.model.CashInfoEntity;
import com.evtaza.okoildemo.cash_oil.model.CashOilHistoryEntity;
import com.evtaza.okoildemo.cash_oil.model.CashSuccessfulEntity;
import com.evtaza.okoildemo.cash_oil.model.ReimburseHistoryEntity;
import com.evtaza.okoildemo.cash_oil.model.ReimburseInfoEntity;
import com.evtaza.okoildemo.cash_oil.model.ReimburseSuccessfulEntity;
import com.evtaza.okoildemo.coupon.entity.CouponEntity;
import com.evtaza.okoildemo.index.model.IndexEntity;
import com.evtaza.okoildemo.index.model.ProductListEntity;
import com.evtaza.okoildemo.index.model.RegionEntity;
import com.evtaza.okoildemo.index.news.NewsItem;
import com.evtaza.okoildemo.integral_mall.MyTask.entity.MyTaskEntity;
import com.evtaza.okoildemo.integral_mall.exchange.ExchangeHistory;
import com.evtaza.okoildemo.integral_mall.exchange.IntegralMall;
import com.evtaza.okoildemo.invoice.entity.InvoiceEntity;
import com.evtaza.okoildemo.invoice.entity.InvoiceInfoEntity;
import com.evtaza.okoildemo.invoice.entity.InvoiceTitleEntity;
import com.evtaza.okoildemo.live.course.model.CourseDetailsEntity;
import com.evtaza.okoildemo.live.course.model.CourseListEntity;
import com.evtaza.okoildemo.live.entity.LiveBroadcastEntity;
import com.evtaza.okoildemo.live.entity.RoleEntity;
import com.evtaza.okoildemo.login.model.LoginEntity;
import com.evtaza.okoildemo.main.entity.AdvertisementEntity;
import com.evtaza.okoildemo.main.entity.LicenseInfoIndexEntity;
import com.evtaza.okoildemo.market_trends.entity.ArticleDetail;
import com.evtaza.okoildemo.market_trends.entity.BuyableNews;
import com.evtaza.okoildemo.market_trends.entity.CashBuyResult;
import com.evtaza.okoildemo.market_trends.entity.ArticleListData;
import com.evtaza.okoildemo.market_trends.entity.MarketForecastProtocolEntity;
import com.evtaza.okoildemo.market_trends.entity.MarketPriceEntity;
import com.evtaza.okoildemo.market_trends.entity.NewsUnlockStatus;
import com.evtaza.okoildemo.mine.bank_card.entity.BankCardEntity;
import com.evtaza.okoildemo.mine.bank_card.entity.BankCardInfo;
import com.evtaza.okoildemo.mine.hold_oil.model.HoldOilHistoryEntity;
import com.evtaza.okoildemo.mine.hold_oil.model.MarketOrderHistoryEntity;
import com.evtaza.okoildemo.mine.license_plate.entity.LicensePlateBindingEntity;
import com.evtaza.okoildemo.mine.entity.ExpiredHistoryEntity;
import com.evtaza.okoildemo.mine.entity.FeedbackHistoryEntity;
import com.evtaza.okoildemo.mine.entity.RechargeListEntity;
import com.evtaza.okoildemo.mine.entity.TopUpEntity;
import com.evtaza.okoildemo.mine.entity.TransactionHistoryEntity;
import com.evtaza.okoildemo.mine.entity.WithdrawHistoryEntity;
import com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawEntity;
import com.evtaza.okoildemo.mine.refuel_record.entity.OilCostEntity;
import com.evtaza.okoildemo.mine.refuel_record.entity.RefuelHistoryEntity;

import com.evtaza.okoildemo.mine.setting.model.UpdateInfoEntity;
import com.evtaza.okoildemo.mine.withdraw.entity.WithdrawEntity;
import com.evtaza.okoildemo.auth.PayInfo;
import com.evtaza.okoildemo.myholdoil.Mymoney.MyStationHistoryEntity;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftEntity;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftInfoEntity;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftOilTypeEntity;
import com.evtaza.okoildemo.pay.bean.WePayBean;
import com.evtaza.okoildemo.pay.bean.WxPayBean;
import com.evtaza.okoildemo.product_detail.model.ProductFeed;
import com.evtaza.okoildemo.product_detail.model.SingleProductFeed;
import com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawRecord;
import com.evtaza.okoildemo.refuel.entity.GasPumpEntity;
import com.evtaza.okoildemo.refuel.entity.PayInfoEntity;
import com.evtaza.okoildemo.share.ShareEntity;
import com.evtaza.okoildemo.station.entity.StationEntity;
import com.evtaza.okoildemo.station.entity.StationListEntity;
import com.evtaza.okoildemo.storage_card.entity.StorageOilCardEntity;
import com.evtaza.okoildemo.transfer.model.TransferHoldCardEntity;
import com.evtaza.okoildemo.transfer.model.TransferMarketEntity;
import com.evtaza.okoildemo.transfer.model.TransferPayInfoEntity;
import com.evtaza.okoildemo.transfer.model.TransferQuickEntity;
import com.evtaza.okoildemo.transfer.model.TransferHistoryEntity;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * API service.
 */
public interface ApiService {
    /**
     * 版本号
     */
    @GET("api/version/get_version")
    Call<ApiResponse<VersionEntity>> getVersionInfo(@Query("deviceType") String deviceType);

    /**
     * Sends the exchange code as the only query parameter of a GET and expects a plain String
     * payload inside ApiResponse. Retrofit percent-encodes the value, so codes with spaces or
     * symbols arrive intact. A null argument removes the exchangeCode parameter from the URL
     * altogether instead of sending an empty value, so callers should check for null or blank
     * codes before building the Call. The code is also visible in the request URL, because it is a
     * query parameter rather than a body field. A Call from this method carries no retry of its
     * own, and a second attempt needs a fresh Call or clone.
     */
    @GET("api/client/use_exchangecode")
    Call<ApiResponse<String>> useExchangeCode(@Query("exchangeCode")String exchangeCode);

    @GET("api/client/start_up")
    Call<ApiResponse<String>> startUp(@Query("deviceType")String deviceType, @Query("deviceNo") String deviceNo);

    @GET("api/client/get_protocol_content?protocolId=20")
    Call<ApiResponse<MarketForecastProtocolEntity>> getProtocolContent();

    /**
     * 获取忘记密码验证码
     *
     * @param phone 手机号码
     */
    @GET("api/client/get_forget_password_captcha")
    Call<ApiResponse<Placeholder>> getForgetPasswordCaptcha(@Query("phone") String phone);

    /**
     * 获取注册验证码
     */
    @GET("api/client/get_register_captcha")
    Call<ApiResponse<Placeholder>> getRegisterCaptcha(@Query("phone") String phone);


    /**
     * 小程序登录验证码
     */
    @GET("api/client/xcx_sign_in_captcha")
    Call<ApiResponse<Placeholder>> getXcxSignInCaptcha(@Query("phone") String phone);

    /**
     * 忘记密码
     *
     * @param phone      电话
     * @param password   密码
     * @param verifyCode 验证码
     */
    @FormUrlEncoded
    @POST("api/client/reset_forget_password")
    Call<ApiResponse<Placeholder>> resetForgetPassword(@Field("phone") String phone, @Field("password") String password, @Field("captcha") String verifyCode);

    /**
     * 登录
     *
     * @param loginName   登录手机号
     * @param md5PassWord 密码
     */
    @POST("api/client/sign_in")
    Call<ApiResponse<LoginEntity>> signIn(@Query("loginName") String loginName, @Query("password") String md5PassWord,
                                          @Query("deviceToken") String deviceToken,@Query("deviceType") String deviceType);

    /**
     * 注册
     *
     * @param phoneNum   手机号码
     * @param md5passWord MD5密码
     * @param verifyCode 验证码
     */
    @POST("api/client/sign_up")
    Call<ApiResponse<LoginEntity>> signUp(@Query("phone") String phoneNum, @Query("password") String md5passWord,
                                          @Query("captcha") String verifyCode,@Query("inviteCode") String inviteCode,
                                          @Query("deviceToken") String deviceToken,@Query("deviceType") String deviceType,
                                          @Query("registPlatform") String registPlatform);

    /**
     * 退出登录
     */
    @GET("api/client/logout")
    Call<ApiResponse<Placeholder>> logout();

    /**
     * 重置密码
     *
     * @param phoneNum    手机号码
     * @param orignalPW   原始密码
     * @param md5NewPW MD5新密码
     */
    @GET("api/client/reset_password")
    Call<ApiResponse<Placeholder>> resetPassword(@Query("clientUsername") String phoneNum,
                                                 @Query("oldPassword") String orignalPW,
                                                 @Query("newPassword") String md5NewPW);

    /**
     * 实名认证
     *
     * @param realName 姓名
     * @param idNumber 身份证
     */
    @GET("api/client/authentication")
    Call<ApiResponse<String>> authenticateRealName(@Query("realName") String realName, @Query("idCard") String idNumber);

    /**
     * 添加银行卡
     *
     * @param bankName        银行
     * @param bankCardCode    银行卡号
     * @param bankProvince    银行所在省份
     * @param bankCity        银行所在城市
     * @param bankDistrict    银行所在地区
     * @param bankAddress 开户行
     * @param message 验证码
     */
    @GET("api/cash/add_bank_card")
    Call<ApiResponse<BankCardInfo>> addBankCard(@Query("bank") String bankName, @Query("bankCard") String bankCardCode,
                                                @Query("province") String bankProvince, @Query("city") String bankCity,
                                                @Query("area") String bankDistrict,@Query("subbranch") String bankAddress,
                                                @Query("captcha") String message);

    /**
     * 更新银行卡
     *
     * @param bankName        银行卡名称
     * @param bankCardCode    银行卡号
     * @param bankProvince    银行省份
     * @param bankCity        银行所在城市
     * @param bankDistrict    银行所在区
     * @param bankAddress     开户行地址
     * @param message         验证码
     * @param bankCardId    原银行卡id
     */
    @GET("api/cash/update_bank_card")
    Call<ApiResponse<BankCardInfo>> updateBankCard(@Query("bank") String bankName, @Query("bankCard") String bankCardCode,
                                                   @Query("province") String bankProvince, @Query("city") String bankCity,
                                                   @Query("area") String bankDistrict,@Query("subbranch") String bankAddress,
                                                   @Query("captcha") String message,@Query("bankCardId") String bankCardId);

    /**
     * 获取银行卡信息
     */
    @GET("api/cash/get_client_bank_card")
    Call<ApiResponse<BankCardEntity>> getClientBankCard();

    /**
     * 更新用户信息
     *
     * @param clientUid        clientUid
     * @param clientUsername   clientUsername
     * @param clientNickname   clientNickname
     * @param email            电子邮箱
     * @param mailingAddress   通信地址
     * @param photoUrl         照片url
     */
    @GET("api/client/update_information")
    Call<ApiResponse<UpdateInfoEntity>> updateUserInformation(@Query("clientUid") String clientUid, @Query("clientUsername") String clientUsername,
                                                              @Query("clientNickname") String clientNickname, @Query("email") String email,
                                                              @Query("mailingAddress") String mailingAddress, @Query("photoUrl") String photoUrl);

    /**
     * 获取用户基本信息
     */
    @GET("api/client/client_base_info")
    Call<ApiResponse<ClientInfo>> getClientBaseInfo();

    /**
     * 获取用户账户交易历史
     *
     * @param pageIndex 页索引
     * @param pageSize  页面大小
     */
    @GET("api/client/account_history_list")
    Call<ApiResponse<List<TransactionHistoryEntity>>> getAccountHistory(@Query("pageIndex") int pageIndex,
                                                                        @Query("pageSize") int pageSize);

    /**
     * 获取Ucoin消费记录
     *
     * @param pageIndex 页索引
     * @param pageSize  页面大小
     */
    @GET("api/ucoin/page_ucoin_detail")
    Call<ApiResponse<List<TransactionHistoryEntity>>> getUcoinDetail(@Query("pageIndex") int pageIndex,
                                                                     @Query("pageSize") int pageSize);

    /**
     * 获取优惠券信息
     *
     * @param pageIndex 页索引
     * @param pageSize  页面大小
     */
    @GET("api/coupon/coupon_list")
    Call<ApiResponse<List<CouponEntity>>> getCouponList(@Query("useStatus") String useStatus,
                                                        @Query("pageIndex") int pageIndex,
                                                        @Query("pageSize") int pageSize);

    /**
     * 获取新优惠券信息
     */
    @GET("api/coupon/new_coupon_list")
    Call<ApiResponse<List<CouponEntity>>> getNewCouponList();

    /**
     * 获取过期记录
     *
     * @param pageIndex 页索引
     * @param pageSize  页面大小
     */
    @GET("api/expire/page_expire_history")
    Call<ApiResponse<List<ExpiredHistoryEntity>>> getExpireHistory(@Query("pageIndex") int pageIndex,
                                                                   @Query("pageSize") int pageSize);

    /**
     * 获取提现历史
     *
     * @param pageIndex 页索引
     * @param pageSize  页面大小
     */
    @GET("api/cash/deposit_history")
    Call<ApiResponse<List<WithdrawHistoryEntity>>> getDepositHistory(@Query("pageIndex") int pageIndex,
                                                                     @Query("pageSize") int pageSize);

    /**
     * 获取反馈历史
     *
     * @param clientId   客户id
     * @param deviceId   设备id
     */
    @GET("api/client/list_advice")
    Call<ApiResponse<List<FeedbackHistoryEntity>>> getAdviceList(@Query("clientId") String clientId,
                                                                 @Query("deviceNo") String deviceId,
                                                                 @Query("pageIndex") int pageIndex,
                                                                 @Query("pageSize") int pageSize);

    /**
     * 提交用户反馈
     *
     * @param clientUid 用户unique identifier
     * @param adviceContent 建议信息
     * @param deviceNo 设备编号
     * @param adviceImageUrl 建议图片url
     */
    @GET("api/client/advice_response")
    Call<ApiResponse<String>> submitAdviceResponse(@Query("clientId") String clientUid, @Query("adviceContent") String adviceContent,
                                                    @Query("adviceType") int adviceType, @Query("deviceNo") String deviceNo,
                                                    @Query("adviceImageUrl") String adviceImageUrl);

    /**
     * 充值钱包账户
     */
    @GET("api/cash/recharge")
    Call<ApiResponse<TopUpEntity>> rechargeCash(@Query("amount") String amount);

    /**
     * 提现
     *
     * @param bankCardId  卡号id
     * @param amount   提现金额
     */
    @GET("api/cash/withdraw")
    Call<ApiResponse<WithdrawEntity>> withdrawCash(@Query("bankcardId") String bankCardId,
                                                   @Query("amount") double amount);

    /**
     * 首页相关数据
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    @GET("api/standard/index")
    Call<ApiResponse<IndexEntity>> getStandardIndex(@Query("latitude") Double latitude, @Query("longitude") Double longitude,@Query("regionCode") String regionCode);

    /**
     * 油站地区列表
     */
    @GET("api/region/station_region_list")
    Call<ApiResponse<List<RegionEntity>>> getStationRegionList();

    /**
     * 标准产品列表
     *
     * @param regionCode 地区编码
     */
    @GET("api/standard/standard_product_list")
    Call<ApiResponse<List<ProductListEntity>>> getStandardProductList(@Query("regionCode") String regionCode);

    /**
     * 油站单品列表
     *
     * @param stationId 油站id
     */
    @GET("api/standard/single_product_list")
    Call<ApiResponse<List<ProductListEntity>>> getSingleProductList(@Query("stationId") String stationId);

    /**
     * 油站列表
     *
     * @param regionCode  地区编码
     * @param stationType 油站类型
     * @param latitude    纬度
     * @param longitude   经度
     * @param pageIndex   页索引
     * @param pageSize    页面大小
     */
    @GET("api/standard/station_list")
    Call<ApiResponse<StationListEntity>> getStationList(@Query("regionCode") String regionCode, @Query("stationType") String stationType,
                                                        @Query("latitude") Double latitude, @Query("longitude") Double longitude,
                                                        @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 油站详情
     *
     * @param stationId 油站id
     * @param latitude  纬度
     * @param longitude 经度
     */
    @GET("api/standard/station_detail")
    Call<ApiResponse<StationEntity>> getStationDetail(@Query("stationId") String stationId, @Query("latitude") String latitude,
                                                            @Query("longitude") String longitude);

    /**
     * 持有油卡相关数据
     */
    @GET("api/standard/my_storage")
    Call<ApiResponse<List<StorageOilCardEntity>>> getMyStorageList();

    /**
     * 持有油卡明细
     *
     * @param stationAccountId 持有油卡id
     */
    @GET("api/standard/my_storage_detail")
    Call<ApiResponse<StorageOilCardEntity>> getStorageDetail(@Query("stationAccountId") String stationAccountId);

    /**
     * 获取持有油卡交易历史记录
     *
     * @param pageIndex 页索引
     * @param pageSize  页面大小
     */
    @GET("api/position/my_station_client_account")
    Call<ApiResponse<MyStationHistoryEntity>> getStationAccountList(@Query("pageIndex") int pageIndex,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("stationAccountId") String stationAccountId);

    /**
     * 产品详情页相关
     *
     * @param productUid 产品id
     * @param clientId   客户id
     */
    @GET("api/standard/get_standard_product")
    Call<ApiResponse<ProductFeed>> getStandardProduct(@Query("productUid") String productUid, @Query("clientId") String clientId);

    /**
     * 产品首页
     *
     * @param stationId 油站id
     * @param clientId  客户id
     */
    @GET("api/product/get_index")
    Call<ApiResponse<Placeholder>> getProductIndex(@Query("stationId") String stationId, @Query("clientId") String clientId);

    /**
     * 微众银行付款
     */
    @GET("api/weibank/pay")
    Call<ApiResponse<WePayBean>> payByWeiBank(@Query("payId") String payId);

    /**
     * 微信付款
     */

    @GET("api/wepay/prepare_pay")
    Call<ApiResponse<WxPayBean>> prepareWePay(@Query("payId") String payId);
    /**
     * 支付宝认证授权
     */
    @GET("api/alipay/auth_info")
    Call<ApiResponse<String>> getAlipayAuthInfo();

    /**
     * 支付宝付款
     */

    @GET("api/alipay/pay")
    Call<ApiResponse<String>> payByAlipay(@Query("payId") String payId);

    /**
     * 余额付款
     *
     * @param payId 支付id
     */
    @GET("api/pay/accountPay")
    Call<ApiResponse<SuccessfulTradeEntity>> payByAccount(@Query("payId") String payId);

    /**
     * 获取支付结果信息
     *
     * @param payId 支付id
     */
    @GET("api/pay/get_pay_info")
    Call<ApiResponse<SuccessfulTradeEntity>> getPayInfo(@Query("payId") String payId);

    /**
     * 获取订单支付二维码
     */
    @GET("api/pay_qr_code/get_order_qr_code")
    Call<ApiResponse<SingleProductFeed>> getOrderQrCode(@Query("codeType") String codeType, @Query("source") String source, @Query("productUid") String productUid,
                                                        @Query("amount") String amount, @Query("clientCouponId") String clientCouponId,
                                                        @Query("stationAccountId") String propertyUid, @Query("realMoney") String realMoney);

    /**
     * 获取二维码支付结果
     */
    @GET("api/pay_qr_code/get_order_qr_code_result")
    Call<ApiResponse<SuccessfulTradeEntity>> getOrderQrCodeResult(@Query("qrcodeId") String qrcodeId);

    /**
     * 设置提现授权信息
     */
    @GET("api/withdraw_oil/set_auth_info")
    Call<ApiResponse<String>> setWithdrawAuthInfo(@Query("payChannel") String payChannel, @Query("userPayId") String batchNumber, @Query("payNickname") String alipayName, @Query("authCode") String alipayAccount,@Query("unionid") String unionid);

    /**
     * 跨站提现
     *
     * @param withdrawChannel 提现去向
     * @param withdrawAmount  提现金额
     */
    @GET("api/withdraw_oil/withdraw")
    Call<ApiResponse<CrossSiteWithdrawEntity>> withdrawOil(@Query("payChannel") String withdrawChannel,
                                                           @Query("withdrawMoney") String withdrawAmount);

    /**
     * 获取跨站提现信息
     */
    @GET("api/withdraw_oil/get_info")
    Call<ApiResponse<CrossSiteWithdrawEntity>> getWithdrawOilInfo();

    /**
     * 获取跨站提现记录
     */
    @GET("api/withdraw_oil/page_withdraw_oil_record")
    Call<ApiResponse<List<CrossSiteWithdrawRecord>>> getWithdrawOilRecords(@Query("pageIndex") int pageIndex,
                                                                             @Query("pageSize") int pageSize);

    /**
     * 提交现金换油请求
     *
     * @param stationId    油站id
     * @param oilType      油品号
     * @param amount 换油金额
     */
    @GET("api/position/oil_exchange_cash")
    Call<ApiResponse<CashSuccessfulEntity>> exchangeOilForCash(@Query("stationId") String stationId,
                                                                 @Query("oilType") String oilType,
                                                                 @Query("amount") double amount);

    /**
     * 获取现金兑油信息
     *
     * @param stationId 油站id
     */
    @GET("api/position/get_oil_exchange_info")
    Call<ApiResponse<CashInfoEntity>> getOilExchangeInfo(@Query("stationId") String stationId);

    /**
     * 获取现金兑油历史
     */
    @GET("api/position/page_oil_exchange_cash")
    Call<ApiResponse<List<CashOilHistoryEntity>>> getOilExchangeRecords(@Query("pageIndex") int pageIndex,
                                                                          @Query("pageSize") int pageSize);
    /**
     * 提交现金报销申请
     *
     * @param refuelDate 加油时间
     * @param amount  报销金额
     * @param imageUrl  图片路径
     */
    @GET("api/position/oil_expense")
    Call<ApiResponse<ReimburseSuccessfulEntity>> submitOilExpense(@Query("imageUrl") String imageUrl,
                                                                    @Query("amount") String amount,
                                                                    @Query("refuelDate") String refuelDate,
                                                                    @Query("oilType") String oilType);

    /**
     * 获取现金报销记录
     *
     * @param pageIndex 页索引
     * @param pageSize  页面大小
     */
    @GET("api/position/page_oil_expense_record")
    Call<ApiResponse<List<ReimburseHistoryEntity>>> getOilExpenseRecords(@Query("pageIndex") int pageIndex,
                                                                           @Query("pageSize") int pageSize);

    /**
     * 获取现金报销信息
     */
    @GET("api/position/get_oil_expense_info")
    Call<ApiResponse<ReimburseInfoEntity>> getOilExpenseInfo();

    /**
     * 提交加油前请求
     *
     * @param stationId 油站id
     * @param pumpId 加油机Id
     * @param pumpNo 加油机编号
     * @param oilType 油号
     * @param oilPrice 油价
     * @param payMoney 加油金额
     */
    @GET("api/oilcard/get_gaspay_info")
    Call<ApiResponse<PayInfoEntity>> getGasPayInfo(@Query("stationId") String stationId,
                                                     @Query("pumpId") String pumpId,
                                                     @Query("pumpNo") String pumpNo,
                                                     @Query("oilType") String oilType,
                                                     @Query("oilPrice") String oilPrice,
                                                     @Query("payMoney") String payMoney);

    /**
     * 提交加油
     *
     * @param stationId 油站id
     * @param pumpId 加油机Id
     * @param pumpNo 加油机编号
     * @param oilType 油号
     * @param payMoney 加油金额
     * @param refuelWay 加油方式
     * @param debitNoteId 单据号
     * @param payChannel 支付方式
     * @param source 客户端来源
     * @param useStationId 使用油站id
     */
    @POST("api/oilcard/refuel_new")
    Call<ApiResponse<SuccessfulTradeEntity>> submitRefuel(@Query("stationId") String stationId,
                                                          @Query("pumpId") String pumpId,
                                                          @Query("pumpNo") String pumpNo,
                                                          @Query("oilType") String oilType,
                                                          @Query("payMoney") String payMoney,
                                                          @Query("refuelWay") int refuelWay,
                                                          @Query("debitNoteId") String debitNoteId,
                                                          @Query("payChannel") String payChannel,
                                                          @Query("source") String source,
                                                          @Query("useStationId") String useStationId);
    /**
     * 提交加油
     *
     * @param stationId 油站id
     * @param pumpId 加油机Id
     * @param pumpNo 加油机编号
     * @param oilType 油号
     * @param payMoney 加油金额
     * @param refuelWay 加油方式
     * @param debitNoteId 单据号
     * @param payChannel 支付方式
     * @param source 客户端来源
     * @param useStationId 使用油站id
     */
    @POST("api/oilcard/refuel_new")
    Call<ApiResponse<PayInfoEntity>> submitRefuelGasPay(@Query("stationId") String stationId,
                                                          @Query("pumpId") String pumpId,
                                                          @Query("pumpNo") String pumpNo,
                                                          @Query("oilType") String oilType,
                                                          @Query("payMoney") String payMoney,
                                                          @Query("refuelWay") int refuelWay,
                                                          @Query("debitNoteId") String debitNoteId,
                                                          @Query("payChannel") String payChannel,
                                                          @Query("source") String source,
                                                          @Query("useStationId") String useStationId);
    /**
     * 获取加油信息
     */
    @GET("api/oilcard/get_refuel_info")
    Call<ApiResponse<GasPumpEntity>> getRefuelInfo(@Query("stationId") String stationId);

    /**
     * 获取加油历史
     */
    @GET("api/oilcard/page_refuel_history_new")
    Call<ApiResponse<List<RefuelHistoryEntity>>> getRefuelHistory(@Query("pageIndex") int pageIndex,
                                                                    @Query("pageSize") int pageSize);

    /**
     * 获取加油记录详情
     */
    @GET("api/oilcard/use_oil_cost")
    Call<ApiResponse<List<OilCostEntity>>> getUseOilCost(@Query("recordId") String recordId);

    /**
     * 跨站记录详情
     */
    @GET("api/withdraw_oil/use_oil_cost")
    Call<ApiResponse<List<OilCostEntity>>> getWithdrawUseOilCost(@Query("withdrawOilId") String recordId);
    /**
     * 获取车牌信息
     */
    @GET("api/client/list_licence_info")
    Call<ApiResponse<LicensePlateBindingEntity>> getLicencePlateList();

    /**
     * 绑定车牌
     *
     * @param licenceNumber  车牌
     * @param licenceType    车牌类型
     * @param oilType        油品号
     * @param licenceId      车牌id
     */
    @GET("api/client/licence_banding")
    Call<ApiResponse<LicensePlateBindingEntity>> bindLicencePlate(@Query("tag") String tag, @Query("licenceNumber") String licenceNumber,
                                                            @Query("licenceType") String licenceType, @Query("oilType") String oilType,
                                                            @Query("licenceId") String licenceId);

    /**
     * 首页车牌信息
     */
    @GET("api/oilcard/get_index_license_info")
    Call<ApiResponse<LicenseInfoIndexEntity>> getIndexLicenseInfo();

    /**
     * 使用礼品卡
     *
     * @param exchangeCode 礼品卡码
     */
    @GET("api/gift_card/use_gift_card")
    Call<ApiResponse<String>> useGiftCard(@Query("code") String exchangeCode, @Query("oilType") String oilType);

    /**
     * 获取车牌加油信息
     */
    @GET("api/oilcard/get_license_gas_info")
    Call<ApiResponse<LicenseInfoEntity>> getLicenseGasInfo(@Query("payId") String payId);

    /**
     * 取消车牌加油
     */
    @GET("api/oilcard/cancel_license_gas")
    Call<ApiResponse<Placeholder>> cancelLicenseGas(@Query("payId") String payId);

    /**
     * 积分任务列表
     *
     * @param pageIndex  页索引
     * @param pageSize   页面大小
     */
    @GET("api/mission/list")
    Call<ApiResponse<List<MyTaskEntity>>> getMissionList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 接受任务
     *
     * @param missionId  任务id
     */
    @GET("api/mission/take")
    Call<ApiResponse<String>> takeMission(@Query("missionId") String missionId);

    /**
     * 绑定微信
     *
     * @param code  微信unionid
     */
    @GET("api/mission/wechat_banding")
    Call<ApiResponse<String>> bindWechat(@Query("unionid") String code);

    /**
     * 获取礼品卡油品
     */
    @GET("api/gift_card/get_gift_card_oiltype")
    Call<ApiResponse<List<GiftOilTypeEntity>>> getGiftCardOilTypes();

    /**
     * 获取电子油礼品券信息
     *
     * @param code 礼品卡码
     * @param oilType 油号
     */
    @GET("api/gift_card/get_gift_card_info")
    Call<ApiResponse<GiftEntity>> getGiftCardInfo(@Query("code") String code, @Query("oilType") String oilType);

    /**
     * 购买礼品卡
     *
     * @param cardMoney 卡价格
     * @param num  数量
     */
    @GET("api/gift_card/buy_gift_card")
    Call<ApiResponse<TopUpEntity>> buyGiftCard(@Query("cardMoney") BigDecimal cardMoney, @Query("cardNum") BigDecimal num);

    /**
     * 添加电子油礼品券
     *
     * @param code 礼品卡码
     */
    @GET("api/gift_card/add_gift_card")
    Call<ApiResponse<String>> addGiftCard(@Query("code") String code);

    /**
     * 电子油礼品券转赠
     *
     * @param cardUid       电子油礼品券码
     */
    @GET("api/gift_card/send_gift_card")
    Call<ApiResponse<ShareEntity>> sendGiftCard(@Query("code") String cardUid);

    /**
     * 获取电子油礼品券列表
     *
     * @param status 状态
     */
    @GET("api/gift_card/list_gift_card_info")
    Call<ApiResponse<List<GiftInfoEntity>>> listGiftCardInfo(@Query("status") String status);

    /**
     * 获取积分商城数据
     *
     * @param pageIndex  页索引
     * @param pageSize   页面大小
     */
    @GET("api/ucoin/mall")
    Call<ApiResponse<IntegralMall>> getIntegralMall(@Query("pageIndex") int pageIndex,
                                                      @Query("pageSize") int pageSize);

    /**
     * 兑换积分礼品
     *
     * @param goodsId 积分礼品id
     */
    @GET("api/ucoin/exchange_goods")
    Call<ApiResponse<String>> exchangeGoods(@Query("goodsId") String goodsId);

    /**
     * 获取兑换记录
     *
     * @param pageIndex  页索引
     * @param pageSize   页面大小
     */
    @GET("api/ucoin/page_exchange_record")
    Call<ApiResponse<List<ExchangeHistory>>> getExchangeRecord(@Query("pageIndex") int pageIndex,
                                                                 @Query("pageSize") int pageSize);

    /**
     * 获取通知内容列表
     *
     * @param lastID  最后id
     * @param pageIndex  页索引
     * @param pageSize   页面大小
     */
    @GET("api/notify/")
    Call<ApiResponse<List<NewsItem>>> getNotifyList(@Query("lastID") int lastID, @Query("pageIndex") int pageIndex,
                                                      @Query("pageSize") int pageSize);

    /**
     * 获取充值详情
     *
     * @param stationAccountId 持有油站id
     */
    @GET("api/standard/get_value_card_detail")
    Call<ApiResponse<RechargeListEntity>> getValueCardDetail(@Query("stationAccountId") String stationAccountId);

    /**
     * 油站账户充值
     *
     * @param advantagePay       充值金额
     * @param stationId 油站id
     */
    @GET("api/cash/station_account_recharge")
    Call<ApiResponse<TopUpEntity>> rechargeStationAccount(@Query("money") String advantagePay,
                                                            @Query("stationId") String stationId);

    /**
     * 按实付金额充值油站账户
     *
     * @param advantagePay       充值金额
     * @param stationAccountId 持有油站id
     */
    @GET("api/standard/station_account_recharge")
    Call<ApiResponse<TopUpEntity>> rechargeStationAccountByRealMoney(@Query("realMoney") String advantagePay,
                                                                        @Query("stationAccountId") String stationAccountId);

    /**
     * 获取资讯情况
     *
     * @param categoryId 资讯id
     * @param pageIndex 页索引
     * @param pageSize 页面大小
     */
    @GET("api/news/getNewsByCategoryId")
    Call<ApiResponse<List<ArticleDetail>>> getNewsByCategory(@Query("productId") String categoryId,
                                          @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 获取首页广告
     */
    @GET("api/product/get_advertisement_info")
    Call<ApiResponse<AdvertisementEntity>> getAdvertisementInfo();

    /**
     * 获取市场价格
     *
     * @param regionCode 地区编码
     */
    @GET("api/market/market_price")
    Call<ApiResponse<MarketPriceEntity>> getMarketPrice(@Query("regionCode") String regionCode);


    /**
     * 获取发票信息
     */
    @GET("api/e_invoice/get_invoice_info")
    Call<ApiResponse<InvoiceEntity>> getInvoiceInfo(@Query("recordId") String recordId);

    /**
     * 查看发票详情
     */
    @GET("api/e_invoice/view_invoice_info")
    Call<ApiResponse<InvoiceInfoEntity>> viewInvoiceInfo(@Query("eInvoiceId") String recordId);
    /**
     * 发票抬头列表
     */
    @GET("api/e_invoice/invoice_title_list")
    Call<ApiResponse<List<InvoiceTitleEntity>>> getInvoiceTitleList();

    /**
     * 发票抬头删除
     */
    @GET("api/e_invoice/delete_invoice_title")
    Call<ApiResponse<List<InvoiceTitleEntity>>> deleteInvoiceTitle(@Query("invoiceTitleId") String invoiceTitleId);

    /**
     * 抬头新增
     */
    @GET("api/e_invoice/add_invoice_title")
    Call<ApiResponse<String>> addInvoiceTitle(@Query("titleType") String titleType, @Query("invoiceTitle") String invoiceTitle,
                                                @Query("taxpayerIdNumber") String taxpayerIdNumber, @Query("openAccountBank") String openAccountBank,
                                                @Query("bankCard") String bankCard, @Query("registerAddress") String registerAddress,
                                                @Query("companyPhone") String companyPhone);

    /**
     * 抬头修改
     */
    @GET("api/e_invoice/update_invoice_title")
    Call<ApiResponse<String>> updateInvoiceTitle(@Query("invoiceTitleId") String invoiceTitleId, @Query("titleType") String  titleType,
                                                   @Query("invoiceTitle") String invoiceTitle, @Query("taxpayerIdNumber") String taxpayerIdNumber,
                                                   @Query("openAccountBank") String openAccountBank, @Query("bankCard") String bankCard,
                                                   @Query("registerAddress") String registerAddress, @Query("companyPhone") String companyPhone);

    /**
     * 请求重新发送邮件
     */
    @GET("api/e_invoice/resend_invoice_info")
    Call<ApiResponse<String>> resendInvoiceInfo(@Query("recordId") String invoiceId);

    /**
     * 发起开票申请
     */
    @GET("api/e_invoice/invoice")
    Call<ApiResponse<InvoiceInfoEntity>> requestInvoice(@Query("recordId") String recordId, @Query("invoiceTitleId") String titleId,
                                                          @Query("emailAddress") String emailAddress);
    /**
     * 交易历史
     */
    @GET("api/transfer/page_transfer_buy")
    Call<ApiResponse<List<MarketOrderHistoryEntity>>> getTransferBuyPage(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 订单历史
     */
    @GET("api/order_info/page_orderinfo_history")
    Call<ApiResponse<List<HoldOilHistoryEntity>>> getOrderHistory(@Query("pageIndex") int pageIndex,
                                                                     @Query("pageSize") int pageSize);
    /**
     * 资讯报告
     *
     * @param expertNewsId 资讯id
     * @param payMoney 购买金额
     */
    @GET("api/news/cash_buy_expert_news")
    Call<ApiResponse<CashBuyResult>> cashBuyExpertNews(@Query("expertNewsId") String expertNewsId,
                                                         @Query("payMoney") double payMoney);

    /**
     * 批量购买资讯报告
     *
     * @param batchNewsNum 购买数量
     * @param payMoney 购买金额
     */
    @GET("api/news/batch_buy_expert_news")
    Call<ApiResponse<TopUpEntity>> batchBuyExpertNews(@Query("batchNewsNum") int batchNewsNum,
                                                        @Query("payMoney") String payMoney);

    /**
     * 批量购买的资讯报告
     *
     * @param batchNewsNum 购买数量
     */
    @GET("api/news/list_buy_expert_news_info")
    Call<ApiResponse<ArticleListData>> listBuyExpertNewsInfo(@Query("batchNewsNum") String batchNewsNum);

    /**
     * 资讯报告是否已解锁
     *
     * @param expertNewsId 资讯id
     */
    @GET("api/news/is_unLock_news")
    Call<ApiResponse<NewsUnlockStatus>> isUnlockNews(@Query("expertNewsId") String expertNewsId);

    /**
     * 已购买的资讯报告
     *
     * @param pageIndex 页索引
     * @param pageSize 页面大小
     */
    @GET("api/news/page_buy_news")
    Call<ApiResponse<ArticleListData>> getBuyNewsPage(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 推荐资讯报告
     */
    @GET("api/news/recommend_expert_news")
    Call<ApiResponse<ArticleListData>> getRecommendExpertNews();

    /**
     * 可购买的资讯报告
     */
    @GET("api/news/get_can_buy_news")
    Call<ApiResponse<BuyableNews>> getCanBuyNews();

    /**
     * 购买产品
     *
     * @param productUid   产品Uid
     * @param productPrice 产品价格
     */
    @POST("api/order_info/buy_product")
    Call<ApiResponse<PayInfo>> buyProduct(@Query("productUid") String productUid, @Query("monthAmount") String productPrice,
                                            @Query("clientUid") String clientUid,@Query("clientCouponId") String couponUid,
                                            @Query("source") String deviceType);

    /**
     * 签到
     */
    @GET("api/sign/")
    Call<ApiResponse<Placeholder>> dailySign();

    /**
     * 交易市场首页挂单
     */
    @GET("api/transfer/get_transfer_index")
    Call<ApiResponse<TransferMarketEntity>> getTransferIndex(@Query("sort") String sort, @Query("regionCode") String regionCode, @Query("oilType") String oilType, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 转让记录
     *
     * @param status 状态
     * @param pageIndex 页索引
     * @param pageSize 页面大小
     */
    @GET("api/transfer/transfer_records")
    Call<ApiResponse<TransferHistoryEntity>> getTransferRecords(@Query("status") String status, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 转让交易详情
     */
    @GET("api/transfer/get_transfer_detail")
    Call<ApiResponse<VendCardEntity>> getTransferDetail(@Query("transferSellUid") String transferSellUid);


    /**
     * 撤销转让
     */
    @GET("api/transfer/cancellations")
    Call<ApiResponse<VendCardEntity>> cancellation(@Query("transferSellUid") String transferSellUid);

    /**
     * 获取可转让产品列表
     */
    @GET("api/transfer/get_transfer_product")
    Call<ApiResponse<TransferHoldCardEntity>> getHoldCardList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 挂单出售
     *
     * @param positionUid 持仓id
     * @param soldNum    出售数量
     * @param soldPrice  出售价格
     */
    @GET("api/transfer/transfer_sell")
    Call<ApiResponse<VendCardEntity>> sell(@Query("positionUid") String positionUid, @Query("soldNum") String soldNum, @Query("soldPrice") String soldPrice);

    /**
     * 购买转让油品
     *
     * @param transferSellUid 转让id
     */
    @GET("api/transfer/buy_transfer_oil")
    Call<ApiResponse<TransferPayInfoEntity>> buy(@Query("transferSellUid") String transferSellUid);

    /**
     * 直播主页
     *
     * @param pageIndex 当前页码
     * @param pageSize 页面大小
     */
    @GET("api/live/getLiveIndex")
    Call<ApiResponse<CourseListEntity>> getLiveIndex(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 是否报名直播
     *
     * @param liveId 直播id
     */
    @GET("api/live/isApply")
    Call<ApiResponse<CourseDetailsEntity>> isLiveApply(@Query("liveId") String liveId);

    /**
     * Takes the same liveId query parameter as isLiveApply and returns the same
     * CourseDetailsEntity type, so a screen can handle both responses with one handler. The
     * interface does not check sign-up status before applying, and nothing prevents this call from
     * being sent twice. Whether a repeated application is rejected or ignored is decided by the
     * server and shows up only in the ApiResponse the caller receives. Because this is a GET with
     * the id in the URL, an HTTP cache or proxy between app and server could in principle replay
     * it, which the interface does nothing to stop.
     */
    @GET("api/live/apply")
    Call<ApiResponse<CourseDetailsEntity>> applyLive(@Query("liveId") String liveId);

    /**
     * Fetches the opening batch of messages for a live session by liveId alone, with no time
     * cursor. It returns LiveBroadcastEntity, the same type that getLiveMessageRealtime returns.
     * That means one parser can handle both the first load and later polls. The interface does not
     * link the two calls: the messageTime cursor that getLiveMessageRealtime takes is passed
     * through verbatim as a String. Choosing that cursor, and its format, is left entirely to the
     * caller. A null liveId drops the parameter from the URL, so the request still goes out but
     * without identifying any session.
     */
    @GET("api/message/getLiveMessageFirst")
    Call<ApiResponse<LiveBroadcastEntity>> getLiveMessageFirst(@Query("liveId") String liveId);

    /**
     * 获取直播实时消息
     *
     * @param liveId 直播id
     * @param messageTime 消息时间
     */
    @GET("api/message/getLiveMessageRealtime")
    Call<ApiResponse<LiveBroadcastEntity>> getLiveMessageRealtime(@Query("liveId") String liveId, @Query("messageTime") String messageTime);

    /**
     * 发送直播消息
     *
     * @param liveId 直播id
     * @param messageType 消息类型
     * @param messageContent 消息内容
     * @param voiceLength 语音时长
     */
    @GET("api/message/sendMessage")
    Call<ApiResponse<String>> sendLiveMessage(@Query("liveId") String liveId, @Query("messageType") String messageType,
                                                @Query("messageContent") String messageContent, @Query("voiceLength") int voiceLength);

    /**
     * 回答直播提问
     *
     * @param liveId 直播id
     * @param messageId 消息id
     * @param messageType 消息类型
     * @param messageContent 消息内容
     * @param voiceLength 语音时长
     */
    @GET("api/message/answerQuestion")
    Call<ApiResponse<String>> answerQuestion(@Query("liveId") String liveId, @Query("messageId") String messageId,
                                               @Query("messageType") String messageType, @Query("messageContent") String messageContent,
                                               @Query("voiceLength") int voiceLength);

    /**
     * 直播提问
     *
     * @param liveId 直播id
     * @param question 问题
     */
    @GET("api/message/sendQuestion")
    Call<ApiResponse<String>> sendQuestion(@Query("liveId") String liveId, @Query("question") String question);

    /**
     * Asks for the current user's role in one live session, keyed by liveId, and returns it as a
     * RoleEntity. The role is requested per session rather than once per user, so a screen that
     * moves between sessions needs a fresh call for each liveId instead of reusing an earlier
     * result. The answering and sending methods below this one take no role argument. Any limit on
     * who may call sendLiveMessage or answerQuestion therefore lives in the calling code or on the
     * server, not in this interface.
     */
    @GET("api/message/userRole")
    Call<ApiResponse<RoleEntity>> getLiveUserRole(@Query("liveId") String liveId);


    /**
     * Lives under the withdraw_oil path but is keyed by a qrcodeId query parameter, the same
     * parameter name that getOrderQrCodeResult uses. It returns the same SuccessfulTradeEntity
     * type as that call and as payByAccount and getPayInfo. A result screen can therefore show the
     * outcome of a cross-site withdrawal with the same code it uses for a paid order. The qrcodeId
     * is sent verbatim, and a null value removes the parameter rather than sending an empty one,
     * so the request still goes out without naming a record.
     */
    @GET("api/withdraw_oil/withdraw_record")
    Call<ApiResponse<SuccessfulTradeEntity>> getWithdrawRecord(@Query("qrcodeId") String qrcodeId);

    /**
     * 获取交易市场详情
     */
    @GET("api/transfer/transfer_product_detail")
    Call<ApiResponse<TransferQuickEntity>> getTransferProductDetail(@Query("positionId") String positionId);

    /**
     * 创建首页分享二维码
     */
    @GET("api/activity/created_share_activity")
    Call<ApiResponse<ShareEntity>> createdShareActivity();

    /**
     * 获取文件上传签名(腾讯云COS)
     */
    @GET("api/cos/get_upload_sign")
    Call<ApiResponse<SignInfo>> getUploadSign();

    /**
     * 获取绑定银行卡验证码
     *
     * @param phone 手机号码
     */
    @GET("api/cash/get_bank_card_captcha")
    Call<ApiResponse<Placeholder>> getBankCardCaptcha(@Query("phone") String phone);

    /**
     * 储油卡说明
     */
    @GET("api/standard/storage_card_protocol")
    Call<ApiResponse<MarketForecastProtocolEntity>> getStorageCardProtocol();
}
