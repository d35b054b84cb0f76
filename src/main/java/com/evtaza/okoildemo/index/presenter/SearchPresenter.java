/*
 * Defines the single operation that searches products by a key.
 */
package com.evtaza.okoildemo.index.presenter;

public interface SearchPresenter {
    void searchProducts(String searchKey);


}
