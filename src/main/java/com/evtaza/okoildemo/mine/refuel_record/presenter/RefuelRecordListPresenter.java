/*
 * Pages through the refuel history from the API ten records at a time and collects them in one
 * list that the view displays. The constructor hands that list to the view once, so later loads
 * only change it in place and then tell the view to refresh. loadList(true) restarts from page 0
 * with an empty list, while loadList(false) asks for the page after the last one that returned
 * records. A result leads to either onDataLoaded, carrying the server's hasNext flag, or
 * showEmpty. Errors become toasts, an unauthorized reply closes the page, and the loading
 * indicator is hidden in onFinish.
 */
package com.evtaza.okoildemo.mine.refuel_record.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.mine.presenter.ListLoader;
import com.evtaza.okoildemo.mine.refuel_record.entity.RefuelHistoryEntity;
import com.evtaza.okoildemo.mine.view.HistoryView;

import java.util.ArrayList;
import java.util.List;

public class RefuelRecordListPresenter implements ListLoader {

    /**
     * Owned here and shared by reference with the view; it is cleared and filled in place, because
     * replacing it would leave the view showing the old list.
     */
    private List<Object> records = new ArrayList<>();
    /**
     * Index of the next page to request; starts at 0.
     */
    private int pageIndex;

    private HistoryView view;

    public RefuelRecordListPresenter(HistoryView view) {
        this.view = view;
        this.view.showList(records);
    }

    @Override
    public void loadList(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 0;
            // Cleared before the request goes out, so the shared list stays empty until the first
            // page arrives.
            records.clear();
        }
        ApiClient.INSTANCE.getService().getRefuelHistory(pageIndex, 10)
                .enqueue(new ApiCallback<List<RefuelHistoryEntity>>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }

                    @Override
                    protected void onSuccess(List<RefuelHistoryEntity> record, PageInfo info) {
                        if (record.size() > 0) {
                            // Advances from the server's reported current page, e.g. current 2
                            // makes the next request ask for page 3; an empty page leaves the
                            // index unchanged, so the same page is asked for again.
                            pageIndex = info.getCurrent() + 1;
                            records.addAll(record);
                        }

                        // Checks the accumulated total, not this page, so an empty later page
                        // still reports data loaded while an empty first page shows the empty
                        // state.
                        if (records.size() != 0) {
                            view.onDataLoaded(info.getHasNext());
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    protected void onUnauthorized() {
                        view.closePage();
                    }
                });
    }

}
