package com.evtaza.okoildemo.transfer.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.transfer.model.HoldCardEntity;

import java.util.List;

/**
 * 转让概览
 */
public interface TransferSummaryView extends LoadingView {

    /**
     * Lists held cards; showSummary receives the current selection.
     */
    void showHoldCards(List<HoldCardEntity> cards);

    void showSummary(String selected);

    void setSubmitEnabled(boolean enabled);

    void dismissSummary();

    void onSubmitSuccess();
}
