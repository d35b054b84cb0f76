/*
 * Loads product lists for a ProductListView. An empty key requests the standard list for the app's
 * region code. Any other key requests the single-product search for that key. Both requests share
 * one callback, which sends the results to showProducts or shows the error message as a toast.
 */
package com.evtaza.okoildemo.index.presenter;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.index.model.ProductListEntity;
import com.evtaza.okoildemo.index.view.ProductListView;
import com.evtaza.okoildemo.utils.StringUtils2;

import java.util.List;

public class SearchPresenterImpl implements SearchPresenter {

    /**
     * One callback instance serves every request. It reads the view field only when a response
     * arrives, so it works even though this initializer runs before the constructor assigns view.
     */
    private ApiCallback<List<ProductListEntity>> listCallback = new ApiCallback<List<ProductListEntity>>() {
        @Override
        protected void onError(String message) {

            view.showToast(message);
        }

        @Override
        protected void onSuccess(List<ProductListEntity> data, PageInfo pageInfo) {

            view.showProducts(data);
        }


    };

    private ProductListView view;

    public SearchPresenterImpl(ProductListView view) {
        this.view = view;
    }

    @Override
    public void searchProducts(String searchKey) {

        // without a search key the default list for the current location is loaded
        if (StringUtils2.isEmpty(searchKey)) {

            ApiClient.INSTANCE.getService().getStandardProductList(AppApplication.getInstance().getRegionCode())
                    .enqueue(listCallback);
        } else {

            ApiClient.INSTANCE.getService().getSingleProductList(searchKey)
                    .enqueue(listCallback);
        }
    }
}
