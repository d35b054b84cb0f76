/*
 * Callbacks the presenter drives on a plate screen: render plates after a response, or confirm
 * deleting a row.
 */
package com.evtaza.okoildemo.mine.license_plate.view;

import com.evtaza.okoildemo.base.LoadingView;

public interface LicensePlateView extends LoadingView {

    void showPlates();

    void confirmDelete(int position);
}
