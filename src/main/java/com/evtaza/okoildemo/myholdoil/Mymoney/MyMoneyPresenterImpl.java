/*
 * Holds the paging state and the single record list that the activity's adapter displays.
 * loadHistory requests getStationAccountList at 20 rows per page. On success it appends the rows,
 * moves page to current + 1, sends the header entity and then either refreshes the list or shows
 * the empty view. loadMore follows the same steps against getUcoinDetail. Every request ends with
 * hideLoading in onFinish, shows a toast on error and calls close when unauthorized.
 */
package com.evtaza.okoildemo.myholdoil.Mymoney;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.mine.entity.TransactionHistoryEntity;

import java.util.ArrayList;
import java.util.List;

public class MyMoneyPresenterImpl implements MyMoneyPresenter {

    private MyMoneyView view;
    /**
     * The next page to request, starting at 0; it moves forward only when a response brings rows.
     */
    private int page;
    /**
     * This object is shared with the adapter, so it is only cleared or appended to, never
     * reassigned; a new list would stop the adapter from seeing changes.
     */
    private List<Object> records = new ArrayList<>();

    public MyMoneyPresenterImpl(MyMoneyView view) {
        this.view = view;
        page = 0;
        // The view must already be able to show a list, because this call runs during
        // construction.
        this.view.showList(records);
    }

    @Override
    public void loadMore(final boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        }
        ApiClient.INSTANCE.getService().getUcoinDetail(page, 20)
                .enqueue(new ApiCallback<List<TransactionHistoryEntity>>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }

                    @Override
                    protected void onSuccess(List<TransactionHistoryEntity> data, PageInfo page) {
                        // An empty page leaves both page and records unchanged.
                        if (data.size() > 0) {
                            // The callback parameter page shadows the field, hence the qualified
                            // name; a response with current 2 makes the next request page 3.
                            MyMoneyPresenterImpl.this.page = page.getCurrent() + 1;
                            records.addAll(data);
                        }
                        if (MyMoneyPresenterImpl.this.records.size() != 0) {
                            view.updateList(page.getHasNext());
                        }else {
                            view.showEmptyView();
                        }
                    }

                    @Override
                    protected void onUnauthorized() {
                        view.close();
                    }
                });
    }

    @Override
    public void loadHistory(final boolean showLoading,String number) {
        if (showLoading) {
            view.showLoading();
            // A load with the indicator is the first load or a reload: it starts again at page 0
            // and replaces the rows instead of appending to them.
            page = 0;
            records.clear();
        }
        ApiClient.INSTANCE.getService().getStationAccountList(page, 20, number)
                .enqueue(new ApiCallback<MyStationHistoryEntity>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(MyStationHistoryEntity data, PageInfo page) {
                        if (null != data && null != data.getPageRecord()) {
                            // Pages come from pageRecord.current here, not from the PageInfo
                            // argument.
                            if (data.getPageRecord().getRows().size() > 0) {
                                //有数据
                                MyMoneyPresenterImpl.this.page = data.getPageRecord().getCurrent() + 1;
                                records.addAll(data.getPageRecord().getRows());
                            }
                        }
                        // Called even when data is null; the activity skips header updates in that
                        // case.
                        view.showEntity(data);
                        // Counts rows from all pages loaded so far, so an empty later page still
                        // refreshes the list instead of showing the empty view.
                        if (MyMoneyPresenterImpl.this.records.size() != 0 ) {
                            // A null data or pageRecord counts as no next page, which turns
                            // load-more off.
                            view.updateList(data != null && data.getPageRecord() != null
                                    && data.getPageRecord().isHasNext());
                        }else {
                            view.showEmptyView();
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }

                    @Override
                    protected void onUnauthorized() {
                        view.close();
                    }
                });
    }

}
