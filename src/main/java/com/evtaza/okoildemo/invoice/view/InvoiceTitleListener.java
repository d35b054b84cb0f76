/*
 * Callbacks InvoiceTitleActivity implements for picking a title or deleting one by id.
 */
package com.evtaza.okoildemo.invoice.view;

import com.evtaza.okoildemo.invoice.entity.InvoiceTitleEntity;

public interface InvoiceTitleListener {

    void onTitleSelected(InvoiceTitleEntity invoiceTitleEntity);

    void onTitleDelete(String titleId);
}
