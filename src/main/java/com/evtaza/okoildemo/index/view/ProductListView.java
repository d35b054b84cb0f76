/*
 * Product list screen callbacks: LoadingView states plus delivery of loaded ProductListEntity
 * items.
 */
package com.evtaza.okoildemo.index.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.index.model.ProductListEntity;

import java.util.List;

public interface ProductListView extends LoadingView {

    void showProducts(List<ProductListEntity> resp);

}
