/*
 * Callbacks that CardListPresenter uses to report the bound-card list.
 */
package com.webank.mbank.wepay.view;

import com.webank.mbank.common.mvp.base.IView;
import com.webank.mbank.wepay.service.ICardListService;

/**
 * 已绑卡列表
 */
public interface CardListView extends IView {

    void onCardListFailed(String errMsg);

    void onCardListLoaded(ICardListService.Rsp rsp);
}
