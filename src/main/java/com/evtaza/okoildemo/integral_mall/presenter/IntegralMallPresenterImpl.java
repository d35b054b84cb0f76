/*
 * Pages through the mall commodity listing ten items per request and passes the view one growing
 * IntegralMall. A refresh clears the page and the accumulated data first; each non-empty response
 * moves page past the server's current page.
 */
package com.evtaza.okoildemo.integral_mall.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.integral_mall.exchange.IntegralMall;
import com.evtaza.okoildemo.integral_mall.view.IntegralMallView;

public class IntegralMallPresenterImpl implements IntegralMallPresenter {

    private IntegralMallView view;
    private int page;
    /**
     * First response after a reset; later pages' rows are appended into its goods rows.
     */
    private IntegralMall mallData;

    public IntegralMallPresenterImpl(IntegralMallView view) {
        this.view = view;
        page = 0;
    }

    @Override
    public void loadCommodities(boolean refresh) {
        if (refresh) {
            page = 0;
            mallData = null;
        }

        ApiClient.INSTANCE.getService().getIntegralMall(page, 10).enqueue(new ApiCallback<IntegralMall>() {
            @Override
            protected void onSuccess(final IntegralMall integralMall, PageInfo pageInfo) {
                // E.g. a reply with currentPage 0 and ten rows sets page to 1; an empty reply
                // leaves page alone, so the same page is asked for again.
                if (integralMall.getGoodsInfo().getRows().size() > 0) {
                    page = integralMall.getGoodsInfo().getCurrentPage() + 1;
                    if (mallData != null) {
                        mallData.getGoodsInfo().getRows().addAll(integralMall.getGoodsInfo().getRows());
                    }
                }
                if (mallData == null) {
                    mallData = integralMall;
                }
                view.showCommodities(mallData, integralMall.getGoodsInfo().isHasNext());
            }

            @Override
            protected void onError(String message) {
            }
        });
    }
}
