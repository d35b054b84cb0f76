/*
 * Contract for a screen that shows one transfer order's detail, with loading feedback from
 * LoadingView.
 */
package com.evtaza.okoildemo.transfer.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;

public interface TransferDetailView extends LoadingView {

    void showOrder(VendCardEntity entity);

}
