/*
 * Callbacks SelfServiceActivity implements for its presenter: close the page, show station and
 * pumps, show pay types, open confirmation, and show errors or missing data.
 */
package com.evtaza.okoildemo.refuel.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.refuel.entity.GasPumpEntity;
import com.evtaza.okoildemo.refuel.entity.PayInfoEntity;

public interface SelfServiceView extends LoadingView {
	void exitPage();

	/**
	 * 展示加油枪
	 */
	void showRefuelInfo(GasPumpEntity gasPumpEntity);

	/**
	 * 显示支付方式
	 */
	void showPayTypes(GasPumpEntity.GasPumpPrice gasPumpPrice);

	void navigateToConfirm(PayInfoEntity entity);

	void showTipDialog(String errorMessage);

	/**
	 * The station has no pump data.
	 */
	void showNoData();

}
