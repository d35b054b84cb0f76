/*
 * Presenter that loads a user's bound-card list through CardListUseCase and reports it to the
 * attached CardListView. attachView must come first, because both callbacks dereference the stored
 * view.
 */
package com.webank.mbank.wepay.presenter;

import com.webank.mbank.common.mvp.base.IView;
import com.webank.mbank.common.mvp.base.Presenter;
import com.webank.mbank.wepay.view.CardListView;
import com.webank.mbank.wepay.base.ResultCallback;
import com.webank.mbank.wepay.domain.CardListUseCase;
import com.webank.mbank.wepay.service.ICardListService;

/**
 * 已绑卡列表
 */
public class CardListPresenter implements Presenter {

    private CardListView cardListView;

    private CardListUseCase cardListUseCase;

    /**
     * The cast fails with ClassCastException if the view is not a CardListView.
     */
    public void attachView(IView view) {
        this.cardListView = (CardListView) view;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    public void queryCardList(String userId) {

        // A new use case is made for every call and overwrites the field.
        cardListUseCase = new CardListUseCase(userId);
        cardListUseCase.execute(new ResultCallback<ICardListService.Rsp>() {
            @Override
            public void onError(int errCode, String errMsg) {
                // Passes errMsg to the view and discards errCode.
                cardListView.onCardListFailed(errMsg);
            }

            @Override
            public void onSuccess(ICardListService.Rsp result) {
                cardListView.onCardListLoaded(result);

            }
        });
    }
}
