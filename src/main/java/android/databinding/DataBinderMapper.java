/*
 * Turns a layout resource id and its inflated root view into that layout's generated binding
 * object, by switching on the id and calling the matching class's static bind(view, component). A
 * second lookup turns a root view tag of the form "layout/<name>_0" into that layout's id, by
 * reflection over the app's R.layout class. It gives 0 when the tag is malformed or names no
 * field, and 0 selects no case, so getDataBinder then yields null. The instance keeps no state of
 * its own, so calls may come in any order. The overload for several root views and the BR id
 * lookup return null for every input.
 */
package android.databinding;

import android.view.View;

/**
 * Maps a layout id to the binding class generated for that layout.
 */
class DataBinderMapper {
  /**
   * The runtime's ViewDataBinding reads this constant when it is initialised.
   */
  final static int TARGET_MIN_SDK = 15;
  
  /**
   * Holds no state, so one shared instance can serve every lookup.
   */
  public DataBinderMapper(){
  }

  /**
   * Binds a layout that has a single root view to its binding class. The view must be the root of
   * the layout that layoutId names, because each generated bind call reads that view's tree. The
   * component is passed through unchanged and may be null. An id with no case returns null, so
   * callers must allow for a null result instead of expecting an exception.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Each case label must be a compile-time constant, so this switch only compiles where these
    // R.layout fields are final. Each layout appears once, and a duplicate id would not compile. A
    // layout added without its own case here falls through to the null return.
    switch(layoutId) {
                // Every case returns at once, so no break is needed and control never falls into
                // the next label. The cases appear sorted by layout name, which only makes one
                // easier to find: a switch selects by value, so reordering them changes nothing.
                case com.evtaza.R.layout.action_bar_with_tab_layout:
                    // The binding class comes from the layout id alone and is never checked
                    // against the view. Passing a view from another layout would bind that view to
                    // the wrong class.
                    return com.evtaza.okoildemo.databinding.ActionBarWithTabLayoutBinding.bind(view, bindingComponent);
                // action_bar_with_tab_layout and activity_action_bar_with_tab_layout are two
                // distinct layouts with two distinct binding classes, so mixing up their ids would
                // bind a view to the other class.
                case com.evtaza.R.layout.activity_action_bar_with_tab_layout:
                    return com.evtaza.okoildemo.databinding.ActivityActionBarWithTabLayoutBinding.bind(view, bindingComponent);
                // activity_add_invoice, activity_confirm_invoice_info and
                // activity_read_invoice_info keep the Activity prefix in their class names, while
                // activity_invoice further down maps to InvoiceBinding without it.
                case com.evtaza.R.layout.activity_add_invoice:
                    return com.evtaza.okoildemo.databinding.ActivityAddInvoiceBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_article:
                    return com.evtaza.okoildemo.databinding.ActivityArticleBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_bank_card_manager:
                    return com.evtaza.okoildemo.databinding.ActivityBankCardManagerBinding.bind(view, bindingComponent);
                // activity_buy_gift_card keeps the Activity prefix, while the other gift pages,
                // activity_gift_exchange and activity_my_gift_info, drop it.
                case com.evtaza.R.layout.activity_buy_gift_card:
                    return com.evtaza.okoildemo.databinding.ActivityBuyGiftCardBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_cash_successful:
                    return com.evtaza.okoildemo.databinding.ActivityCashSuccessfulBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_confirm_invoice_info:
                    return com.evtaza.okoildemo.databinding.ActivityConfirmInvoiceInfoBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_confirm_to_pay:
                    return com.evtaza.okoildemo.databinding.ActivityConfirmToPayBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_coures_details:
                    return com.evtaza.okoildemo.databinding.ActivityCouresDetailsBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_course:
                    // From here on many class names do not follow the layout name. For example,
                    // activity_course maps to CourseBinding, not ActivityCourseBinding. Renaming a
                    // layout or a binding class therefore means editing its case by hand.
                    return com.evtaza.okoildemo.databinding.CourseBinding.bind(view, bindingComponent);
                // The five activity_cross_site_withdraw layouts each map to their own
                // CrossSiteWithdraw class without the Activity prefix. Only the suffix after the
                // shared stem picks the class, so the completed, successful and waiting cases are
                // not interchangeable.
                case com.evtaza.R.layout.activity_cross_site_withdraw:
                    return com.evtaza.okoildemo.databinding.CrossSiteWithdrawBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_cross_site_withdraw_completed:
                    return com.evtaza.okoildemo.databinding.CrossSiteWithdrawCompletedBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_cross_site_withdraw_record_detail:
                    return com.evtaza.okoildemo.databinding.CrossSiteWithdrawRecordDetailBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_cross_site_withdraw_successful:
                    return com.evtaza.okoildemo.databinding.CrossSiteWithdrawSuccessfulBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_cross_site_withdraw_waiting:
                    return com.evtaza.okoildemo.databinding.CrossSiteWithdrawWaitingBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_download:
                    return com.evtaza.okoildemo.databinding.DownloadBinding.bind(view, bindingComponent);
                // From activity_download through activity_license_plate_binding, no class name
                // carries the Activity prefix.
                case com.evtaza.R.layout.activity_edit_user_info:
                    return com.evtaza.okoildemo.databinding.EditUserInfoBinding.bind(view, bindingComponent);
                // ExchangeCommodityDetailBinding belongs to this page, while the
                // item_exchange_commodity layout below has its own class,
                // ItemExchangeCommodityBinding.
                case com.evtaza.R.layout.activity_exchange_commodity_detail:
                    return com.evtaza.okoildemo.databinding.ExchangeCommodityDetailBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_feedback:
                    return com.evtaza.okoildemo.databinding.FeedbackBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_get_oil_drop:
                    return com.evtaza.okoildemo.databinding.GetOilDropBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_gift_exchange:
                    return com.evtaza.okoildemo.databinding.GiftExchangeBinding.bind(view, bindingComponent);
                // HoldOilDetailBinding here and ItemHoldOilHistoryBinding further down are
                // separate classes: the two layouts share words but not a binding.
                case com.evtaza.R.layout.activity_hold_oil_detail:
                    return com.evtaza.okoildemo.databinding.HoldOilDetailBinding.bind(view, bindingComponent);
                // activity_invoice maps to InvoiceBinding and activity_invoice_title to
                // InvoiceTitleBinding, while item_invoice_title below maps to
                // ItemInvoiceTitleBinding, so the same words lead to three different classes.
                case com.evtaza.R.layout.activity_invoice:
                    return com.evtaza.okoildemo.databinding.InvoiceBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_invoice_title:
                    return com.evtaza.okoildemo.databinding.InvoiceTitleBinding.bind(view, bindingComponent);
                // The layout name already ends in binding, and the class name holds that word
                // once, as LicensePlateBinding, with no Activity prefix.
                case com.evtaza.R.layout.activity_license_plate_binding:
                    return com.evtaza.okoildemo.databinding.LicensePlateBinding.bind(view, bindingComponent);
                // The next license plate layout keeps the Activity prefix, so two neighbouring
                // cases follow different naming patterns.
                case com.evtaza.R.layout.activity_license_plate_list:
                    return com.evtaza.okoildemo.databinding.ActivityLicensePlateListBinding.bind(view, bindingComponent);
                // This case and the three after it keep the Activity prefix in the class name.
                case com.evtaza.R.layout.activity_live_broadcast:
                    return com.evtaza.okoildemo.databinding.ActivityLiveBroadcastBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_lndex_license_pay:
                    // The layout name and the class name are spelled differently here. Both must
                    // stay exactly as they are, or this case stops compiling.
                    return com.evtaza.okoildemo.databinding.ActivityIndexLicensePayBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_login:
                    return com.evtaza.okoildemo.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_main:
                    return com.evtaza.okoildemo.databinding.ActivityMainBinding.bind(view, bindingComponent);
                // activity_market_forecast through activity_order_qrcode drop the Activity prefix
                // again.
                case com.evtaza.R.layout.activity_market_forecast:
                    return com.evtaza.okoildemo.databinding.MarketForecastBinding.bind(view, bindingComponent);
                // MyGiftInfoBinding here and MyGiftItemBinding for item_my_gift are distinct
                // classes bound to distinct layouts.
                case com.evtaza.R.layout.activity_my_gift_info:
                    return com.evtaza.okoildemo.databinding.MyGiftInfoBinding.bind(view, bindingComponent);
                // Where the layout name runs words together, as in mymoney, myoil, mytask and
                // myub, the class names split them with capitals: MyMoneyBinding, MyOilBinding,
                // MyTaskBinding and MyUbBinding.
                case com.evtaza.R.layout.activity_mymoney:
                    return com.evtaza.okoildemo.databinding.MyMoneyBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_myoil:
                    return com.evtaza.okoildemo.databinding.MyOilBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_mytask:
                    return com.evtaza.okoildemo.databinding.MyTaskBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_myub:
                    return com.evtaza.okoildemo.databinding.MyUbBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_order_qrcode:
                    return com.evtaza.okoildemo.databinding.OrderQrcodeBinding.bind(view, bindingComponent);
                // activity_phone_top_up and activity_top_up are two layouts with separate classes,
                // ActivityPhoneTopUpBinding and ActivityTopUpBinding.
                case com.evtaza.R.layout.activity_phone_top_up:
                    return com.evtaza.okoildemo.databinding.ActivityPhoneTopUpBinding.bind(view, bindingComponent);
                // activity_prizes_quiz and fragment_prizes_quiz also map to separate classes, one
                // with an Activity prefix and one with a Fragment prefix.
                case com.evtaza.R.layout.activity_prizes_quiz:
                    return com.evtaza.okoildemo.databinding.ActivityPrizesQuizBinding.bind(view, bindingComponent);
                // Each of the three activity_product layouts has its own label and class. The
                // longer names are not variants picked at run time from the shorter one.
                case com.evtaza.R.layout.activity_product:
                    return com.evtaza.okoildemo.databinding.ActivityProductBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_product_detail:
                    return com.evtaza.okoildemo.databinding.ActivityProductDetailBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_product_list:
                    return com.evtaza.okoildemo.databinding.ActivityProductListBinding.bind(view, bindingComponent);
                // activity_re_login_dialog keeps the Activity prefix even though its name ends in
                // dialog, unlike dialog_real_name, which maps to RealNameDialogBinding.
                case com.evtaza.R.layout.activity_re_login_dialog:
                    return com.evtaza.okoildemo.databinding.ActivityReLoginDialogBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_read_invoice_info:
                    return com.evtaza.okoildemo.databinding.ActivityReadInvoiceInfoBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_real_name:
                    return com.evtaza.okoildemo.databinding.ActivityRealNameBinding.bind(view, bindingComponent);
                // activity_recycler_view, activity_task_recycler_view, fragment_recycler_view and
                // item_recycler_view each map to their own class, chosen only by which id is
                // passed.
                case com.evtaza.R.layout.activity_recycler_view:
                    return com.evtaza.okoildemo.databinding.ActivityRecyclerViewBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_refuel_history_detail:
                    return com.evtaza.okoildemo.databinding.ActivityRefuelHistoryDetailBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_refuel_history_oil_cost_detail:
                    return com.evtaza.okoildemo.databinding.ActivityRefuelHistoryOilCostDetailBinding.bind(view, bindingComponent);
                // activity_refuel_pay and activity_refuel_pay_old each have a case and a class.
                // Removing either layout means removing its case too, because the R.layout field
                // and the binding class named here would no longer exist and the switch would not
                // compile.
                case com.evtaza.R.layout.activity_refuel_pay:
                    return com.evtaza.okoildemo.databinding.ActivityRefuelPayBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_refuel_pay_old:
                    return com.evtaza.okoildemo.databinding.ActivityRefuelPayOldBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_refuel_pay_successful:
                    return com.evtaza.okoildemo.databinding.ActivityRefuelPaySuccessfulBinding.bind(view, bindingComponent);
                // activity_register through activity_single_station_detail all keep the Activity
                // prefix.
                case com.evtaza.R.layout.activity_register:
                    return com.evtaza.okoildemo.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_reimburse_successful:
                    return com.evtaza.okoildemo.databinding.ActivityReimburseSuccessfulBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_reset_pwd:
                    return com.evtaza.okoildemo.databinding.ActivityResetPwdBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_scan_code:
                    return com.evtaza.okoildemo.databinding.ActivityScanCodeBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_setting:
                    return com.evtaza.okoildemo.databinding.ActivitySettingBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_share:
                    return com.evtaza.okoildemo.databinding.ActivityShareBinding.bind(view, bindingComponent);
                // activity_single_station_detail keeps the Activity prefix, while
                // activity_station_detail right after maps to StationDetailBinding. The two are
                // separate layouts with separate classes.
                case com.evtaza.R.layout.activity_single_station_detail:
                    return com.evtaza.okoildemo.databinding.ActivitySingleStationDetailBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_station_detail:
                    return com.evtaza.okoildemo.databinding.StationDetailBinding.bind(view, bindingComponent);
                // activity_storage_money_card and activity_storage_oil_card drop the prefix,
                // giving StorageMoneyCardBinding and StorageOilCardBinding. These are separate
                // from the ItemStorageOilCard classes further down.
                case com.evtaza.R.layout.activity_storage_money_card:
                    return com.evtaza.okoildemo.databinding.StorageMoneyCardBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_storage_oil_card:
                    return com.evtaza.okoildemo.databinding.StorageOilCardBinding.bind(view, bindingComponent);
                // The class keeps the run-together Realname from its layout name, while
                // activity_real_name above maps to ActivityRealNameBinding. The two spellings
                // point to different classes.
                case com.evtaza.R.layout.activity_successful_realname:
                    return com.evtaza.okoildemo.databinding.SuccessfulRealnameBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_successful_trade:
                    return com.evtaza.okoildemo.databinding.SuccessfulTradeBinding.bind(view, bindingComponent);
                // TabLayoutBinding keeps the word Layout from the layout name but drops Activity.
                case com.evtaza.R.layout.activity_tab_layout:
                    return com.evtaza.okoildemo.databinding.TabLayoutBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_task_recycler_view:
                    return com.evtaza.okoildemo.databinding.ActivityTaskRecyclerViewBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_top_up:
                    return com.evtaza.okoildemo.databinding.ActivityTopUpBinding.bind(view, bindingComponent);
                // activity_transaction_history through activity_transfer_hold_card keep the
                // Activity prefix, and activity_transfer_quick right after drops it.
                case com.evtaza.R.layout.activity_transaction_history:
                    return com.evtaza.okoildemo.databinding.ActivityTransactionHistoryBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_transfer_card_detail:
                    return com.evtaza.okoildemo.databinding.ActivityTransferCardDetailBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_transfer_detail:
                    return com.evtaza.okoildemo.databinding.ActivityTransferDetailBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_transfer_hold_card:
                    return com.evtaza.okoildemo.databinding.ActivityTransferHoldCardBinding.bind(view, bindingComponent);
                // TransferQuickBinding here and ItemTransferQuickBinding for item_transfer_quick
                // differ only by the Item prefix. Passing the wrong one of these two ids would
                // still compile but would bind the wrong class.
                case com.evtaza.R.layout.activity_transfer_quick:
                    return com.evtaza.okoildemo.databinding.TransferQuickBinding.bind(view, bindingComponent);
                // activity_user_info through activity_withdraw_successful all drop the Activity
                // prefix.
                case com.evtaza.R.layout.activity_user_info:
                    return com.evtaza.okoildemo.databinding.UserInfoBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_web_view:
                    return com.evtaza.okoildemo.databinding.WebViewBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_welcome:
                    return com.evtaza.okoildemo.databinding.WelcomeBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_withdraw:
                    return com.evtaza.okoildemo.databinding.WithdrawBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.activity_withdraw_successful:
                    return com.evtaza.okoildemo.databinding.WithdrawSuccessfulBinding.bind(view, bindingComponent);
                // This is the only dialog_ layout, and its class puts Dialog after the rest of the
                // name.
                case com.evtaza.R.layout.dialog_real_name:
                    return com.evtaza.okoildemo.databinding.RealNameDialogBinding.bind(view, bindingComponent);
                // Each fragment_ layout maps to Fragment plus its name in camel case, so every
                // class from here to fragment_transfer can be read straight off its layout name.
                case com.evtaza.R.layout.fragment_cash_oil:
                    return com.evtaza.okoildemo.databinding.FragmentCashOilBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.fragment_class:
                    return com.evtaza.okoildemo.databinding.FragmentClassBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.fragment_course:
                    return com.evtaza.okoildemo.databinding.FragmentCourseBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.fragment_index:
                    return com.evtaza.okoildemo.databinding.FragmentIndexBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.fragment_mine:
                    return com.evtaza.okoildemo.databinding.FragmentMineBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.fragment_prizes_quiz:
                    return com.evtaza.okoildemo.databinding.FragmentPrizesQuizBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.fragment_quiz:
                    return com.evtaza.okoildemo.databinding.FragmentQuizBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.fragment_recycler_view:
                    return com.evtaza.okoildemo.databinding.FragmentRecyclerViewBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.fragment_reimburse:
                    return com.evtaza.okoildemo.databinding.FragmentReimburseBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.fragment_station:
                    return com.evtaza.okoildemo.databinding.FragmentStationBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.fragment_transfer:
                    return com.evtaza.okoildemo.databinding.FragmentTransferBinding.bind(view, bindingComponent);
                // Up to item_exchange_commodity, the item_ layouts map to Item plus the camel-case
                // name. The group after it breaks that pattern.
                case com.evtaza.R.layout.item_article:
                    return com.evtaza.okoildemo.databinding.ItemArticleBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_banner_article:
                    return com.evtaza.okoildemo.databinding.ItemBannerArticleBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_card_list:
                    return com.evtaza.okoildemo.databinding.ItemCardListBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_cash_oil:
                    return com.evtaza.okoildemo.databinding.ItemCashOilBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_cash_oil_history:
                    return com.evtaza.okoildemo.databinding.ItemCashOilHistoryBinding.bind(view, bindingComponent);
                // item_class and item_class_voice are separate labels. A view from the voice
                // layout passed with the item_class id would still get ItemClassBinding.
                case com.evtaza.R.layout.item_class:
                    return com.evtaza.okoildemo.databinding.ItemClassBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_class_voice:
                    return com.evtaza.okoildemo.databinding.ItemClassVoiceBinding.bind(view, bindingComponent);
                // ItemCouponBinding here and NewCouponItemBinding for item_new_coupon are separate
                // classes with different naming patterns.
                case com.evtaza.R.layout.item_coupon:
                    return com.evtaza.okoildemo.databinding.ItemCouponBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_coures:
                    return com.evtaza.okoildemo.databinding.ItemCouresBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_coures_banner_view:
                    return com.evtaza.okoildemo.databinding.ItemCouresBannerViewBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_cross_site_withdraw_record:
                    return com.evtaza.okoildemo.databinding.ItemCrossSiteWithdrawRecordBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_exchange_commodity:
                    return com.evtaza.okoildemo.databinding.ItemExchangeCommodityBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_exchange_history:
                    // In this group the word Item comes at the end of the class name, not the
                    // start, unlike the item_ cases around it.
                    return com.evtaza.okoildemo.databinding.ExchangeHistoryItemBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_expired_history:
                    return com.evtaza.okoildemo.databinding.ExpiredHistoryItemBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_feedback_history:
                    return com.evtaza.okoildemo.databinding.FeedbackHistoryItemBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_gas_pump_info:
                    return com.evtaza.okoildemo.databinding.GasPumpInfoItemBinding.bind(view, bindingComponent);
                // The three headline layouts each map to their own class with Item at the end:
                // HeadlineItemBinding, HeadlineBannerItemBinding and HeadlinePriceItemBinding.
                case com.evtaza.R.layout.item_headline:
                    return com.evtaza.okoildemo.databinding.HeadlineItemBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_headline_banner:
                    return com.evtaza.okoildemo.databinding.HeadlineBannerItemBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_headline_price:
                    return com.evtaza.okoildemo.databinding.HeadlinePriceItemBinding.bind(view, bindingComponent);
                // The Item prefix returns here and holds through item_main_function.
                case com.evtaza.R.layout.item_hold_oil_history:
                    return com.evtaza.okoildemo.databinding.ItemHoldOilHistoryBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_index_banner_view:
                    return com.evtaza.okoildemo.databinding.ItemIndexBannerViewBinding.bind(view, bindingComponent);
                // item_index_main_function_view and item_main_function are two layouts with two
                // classes, and each case is needed as long as its layout exists.
                case com.evtaza.R.layout.item_index_main_function_view:
                    return com.evtaza.okoildemo.databinding.ItemIndexMainFunctionViewBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_index_preference_station_view:
                    return com.evtaza.okoildemo.databinding.ItemIndexPreferenceStationViewBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_index_promotion_view:
                    return com.evtaza.okoildemo.databinding.ItemIndexPromotionViewBinding.bind(view, bindingComponent);
                // item_index_recommend_storage_oil_card_view, item_recommend_storage_oil_card and
                // view_recommend_storage_oil_card are three layouts mapped to three distinct
                // classes.
                case com.evtaza.R.layout.item_index_recommend_storage_oil_card_view:
                    return com.evtaza.okoildemo.databinding.ItemIndexRecommendStorageOilCardViewBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_index_switch_text_view:
                    return com.evtaza.okoildemo.databinding.ItemIndexSwitchTextViewBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_integral_mall_header:
                    return com.evtaza.okoildemo.databinding.ItemIntegralMallHeaderBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_invoice_title:
                    return com.evtaza.okoildemo.databinding.ItemInvoiceTitleBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_license_plate:
                    return com.evtaza.okoildemo.databinding.ItemLicensePlateBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_license_type:
                    return com.evtaza.okoildemo.databinding.ItemLicenseTypeBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_main_function:
                    return com.evtaza.okoildemo.databinding.ItemMainFunctionBinding.bind(view, bindingComponent);
                // From item_market_order_history through item_oil_cost, the class names again put
                // Item at the end.
                case com.evtaza.R.layout.item_market_order_history:
                    return com.evtaza.okoildemo.databinding.MarketOrderHistoryItemBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_my_gift:
                    return com.evtaza.okoildemo.databinding.MyGiftItemBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_my_money_history:
                    return com.evtaza.okoildemo.databinding.MyMoneyHistoryItemBinding.bind(view, bindingComponent);
                // MyTaskItemBinding here and MyTaskBinding for activity_mytask are distinct
                // classes.
                case com.evtaza.R.layout.item_my_task:
                    return com.evtaza.okoildemo.databinding.MyTaskItemBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_new_coupon:
                    return com.evtaza.okoildemo.databinding.NewCouponItemBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_oil_card_info:
                    return com.evtaza.okoildemo.databinding.OilCardInfoItemBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_oil_cost:
                    return com.evtaza.okoildemo.databinding.OilCostItemBinding.bind(view, bindingComponent);
                // From item_purchased_header through item_reimburse_history, the Item prefix is
                // used again.
                case com.evtaza.R.layout.item_purchased_header:
                    return com.evtaza.okoildemo.databinding.ItemPurchasedHeaderBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_quiz:
                    return com.evtaza.okoildemo.databinding.ItemQuizBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_recommend_storage_oil_card:
                    return com.evtaza.okoildemo.databinding.ItemRecommendStorageOilCardBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_recycler_view:
                    return com.evtaza.okoildemo.databinding.ItemRecyclerViewBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_refuel_history:
                    return com.evtaza.okoildemo.databinding.ItemRefuelHistoryBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_reimburse_history:
                    return com.evtaza.okoildemo.databinding.ItemReimburseHistoryBinding.bind(view, bindingComponent);
                // This label needs the app's R.layout class to hold an item_select field, even
                // though the class it returns lives in another package.
                case com.evtaza.R.layout.item_select:
                    // This binding class belongs to the baselibrary package, not the app's
                    // databinding package. Moving or regenerating either package requires this
                    // reference to follow it.
                    return com.sylavel.baselibrary.databinding.ItemSelectBinding.bind(view, bindingComponent);
                // item_single_station_action_info, item_station_action_info and
                // item_station_list_action_info differ by one word each, yet they map to three
                // classes.
                case com.evtaza.R.layout.item_single_station_action_info:
                    return com.evtaza.okoildemo.databinding.ItemSingleStationActionInfoBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_station:
                    return com.evtaza.okoildemo.databinding.ItemStationBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_station_action_info:
                    return com.evtaza.okoildemo.databinding.ItemStationActionInfoBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_station_list_action_info:
                    return com.evtaza.okoildemo.databinding.ItemStationListActionInfoBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_station_oil_price_info:
                    return com.evtaza.okoildemo.databinding.ItemStationOilPriceInfoBinding.bind(view, bindingComponent);
                // The storage oil card item, header and list layouts give three classes. The
                // header and list forms are not derived from the base item at run time.
                case com.evtaza.R.layout.item_storage_oil_card:
                    return com.evtaza.okoildemo.databinding.ItemStorageOilCardBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_storage_oil_card_header:
                    return com.evtaza.okoildemo.databinding.ItemStorageOilCardHeaderBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_storage_oil_card_list:
                    return com.evtaza.okoildemo.databinding.ItemStorageOilCardListBinding.bind(view, bindingComponent);
                // ItemTextDropdownMenuBinding binds the item layout, while
                // popup_window_text_dropdown_menu maps to TextDropdownMenuPopupBinding further
                // down.
                case com.evtaza.R.layout.item_text_dropdown_menu:
                    return com.evtaza.okoildemo.databinding.ItemTextDropdownMenuBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_transaction_history:
                    return com.evtaza.okoildemo.databinding.ItemTransactionHistoryBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_transfer_header:
                    return com.evtaza.okoildemo.databinding.ItemTransferHeaderBinding.bind(view, bindingComponent);
                // item_transfer_hold_card and activity_transfer_hold_card are separate layouts,
                // giving ItemTransferHoldCardBinding and ActivityTransferHoldCardBinding.
                case com.evtaza.R.layout.item_transfer_hold_card:
                    return com.evtaza.okoildemo.databinding.ItemTransferHoldCardBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_transfer_quick:
                    return com.evtaza.okoildemo.databinding.ItemTransferQuickBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.item_transfer_vend_card:
                    // The class name drops the item_ prefix and the Item suffix.
                    return com.evtaza.okoildemo.databinding.TransferVendCardBinding.bind(view, bindingComponent);
                // This case goes back to the pattern with Item at the end of the class name.
                case com.evtaza.R.layout.item_withdraw_history:
                    return com.evtaza.okoildemo.databinding.WithdrawHistoryItemBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.layout_no_data:
                    // The word order of the class name is the reverse of the layout name.
                    return com.evtaza.okoildemo.databinding.NoDataLayoutBinding.bind(view, bindingComponent);
                // Both photo_viewer layouts drop that prefix. The pager maps to PhotoPagerBinding,
                // and the fragment layout maps to PhotoFragmentBinding, with Fragment placed after
                // Photo.
                case com.evtaza.R.layout.photo_viewer_activity_photo_pager:
                    return com.evtaza.okoildemo.databinding.PhotoPagerBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.photo_viewer_fragment_photo:
                    return com.evtaza.okoildemo.databinding.PhotoFragmentBinding.bind(view, bindingComponent);
                // The popup_window_ layouts that map to the app package put Popup at the end of
                // the class name. popup_window_select, mapped to the other package, is the
                // exception.
                case com.evtaza.R.layout.popup_window_date_selector:
                    return com.evtaza.okoildemo.databinding.DateSelectorPopupBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.popup_window_license_type_selector:
                    return com.evtaza.okoildemo.databinding.LicenseTypeSelectorPopupBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.popup_window_region_selector:
                    return com.evtaza.okoildemo.databinding.RegionSelectorPopupBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.popup_window_select:
                    // Like item_select, this maps to the baselibrary package. Both select layouts
                    // depend on that package staying reachable from here.
                    return com.sylavel.baselibrary.databinding.PopupWindowSelectBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.popup_window_text_dropdown_menu:
                    return com.evtaza.okoildemo.databinding.TextDropdownMenuPopupBinding.bind(view, bindingComponent);
                // With no underscore after popup, this layout sorts after the popup_window_ cases.
                // Its class name, CoursePopupBinding, does not repeat the layout's spelling, so
                // renaming either side means editing this case.
                case com.evtaza.R.layout.popupwindow_coures:
                    return com.evtaza.okoildemo.databinding.CoursePopupBinding.bind(view, bindingComponent);
                // Each view_ layout maps to View plus its name in camel case. These four are the
                // last labels before the null return.
                case com.evtaza.R.layout.view_market_chart:
                    return com.evtaza.okoildemo.databinding.ViewMarketChartBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.view_preference_station:
                    return com.evtaza.okoildemo.databinding.ViewPreferenceStationBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.view_promotion:
                    return com.evtaza.okoildemo.databinding.ViewPromotionBinding.bind(view, bindingComponent);
                case com.evtaza.R.layout.view_recommend_storage_oil_card:
                    return com.evtaza.okoildemo.databinding.ViewRecommendStorageOilCardBinding.bind(view, bindingComponent);
      }
    // Reached for any id without a case, including 0 and ids from other modules.
    return null;
  }

  // Layouts with several root views are not mapped.
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // This always returns null, whatever the array holds. A layout with several roots, or an empty
    // array, therefore gives no binding.
    return null;
  }

  /**
   * Reads the layout id from a root tag such as "layout/activity_login_0"; 0 when the tag names no
   * layout.
   */
  int getLayoutId(String tag) {
    // The null test comes first, so the string calls never run on null. Both the layout/ prefix
    // and the _0 suffix are required; for example, "layout/activity_login_1" fails the suffix test
    // and gives 0. Any tag that passes is at least nine characters long, because the slash can
    // never serve as the underscore, so the substring below always has valid bounds.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      // 0 is the value for no layout. Passed on to getDataBinder, it matches no case and yields
      // null.
      return 0;
    }
    // Reflection throws for a name with no field, so the lookup runs inside a try.
    try {
      // 7 is the length of layout/ and the trailing 2 drops _0. For "layout/activity_login_0",
      // which is 23 characters long, substring(7, 21) gives activity_login, and that static field
      // is read with getInt(null), where null means no instance.
      return com.evtaza.R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
    } catch (Exception e) {
      // Any exception from the lookup, such as a name with no matching field, ends in the same 0
      // as a malformed tag, so callers cannot tell the two cases apart.
      return 0;
    }
  }

  // The bindings name their variables by number only, so there is no name to give back.
  String convertBrIdToString(int id) {
    // Every id gives null, so any caller that turns a variable id into a name must accept null.
    return null;
  }
}
