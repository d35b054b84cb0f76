/*
 * Loads the oil cost entries for one id from the intent and lists them with OilCostAdapter. The
 * "type" extra picks the endpoint: 0 calls getUseOilCost and any other value calls
 * getWithdrawUseOilCost. Both branches handle the reply the same way. A loading indicator is shown
 * before the call and hidden in onFinish. Errors and unauthorized replies only show a toast, and
 * the page stays open. The first non-empty result creates the adapter and attaches it to the list,
 * and a later non-empty result goes to the existing adapter through setData.
 */
package com.evtaza.okoildemo.mine.refuel_record.view;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.ActivityRefuelHistoryOilCostDetailBinding;
import com.evtaza.okoildemo.mine.refuel_record.entity.OilCostEntity;
import com.evtaza.okoildemo.utils.ToastUtils;

import java.util.List;

public class RefuelHistoryOilCostDetailActivity extends BaseActivity {

    private ActivityRefuelHistoryOilCostDetailBinding binding;
    /**
     * Null until the first non-empty result arrives, so a null or empty result leaves the list
     * without an adapter.
     */
    private OilCostAdapter adapter;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refuel_history_oil_cost_detail);
        setActionBarTitle("用油成本");

        binding.recleOilCost.setLayoutManager(new LinearLayoutManager(this));
        // A missing "type" extra defaults to 0, which selects the getUseOilCost endpoint.
        loadOilCosts(getIntent().getIntExtra("type", 0), getIntent().getStringExtra("id"));
    }

    /**
     * Each call shows the loader and sends exactly one request, chosen by type.
     */
    public void loadOilCosts(int type, String id) {
        showLoading();
        // Only 0 selects getUseOilCost; e.g. 1 or -1 both go to getWithdrawUseOilCost.
        if (type == 0) {
            ApiClient.INSTANCE.getService().getUseOilCost(id).enqueue(new ApiCallback<List<OilCostEntity>>() {

                @Override
                protected void onFinish() {
                    hideLoading();
                }

                @Override
                protected void onError(String message) {
                    ToastUtils.show(message);
                }

                @Override
                protected void onSuccess(List<OilCostEntity> oilCostList, PageInfo info) {
                    // A null or empty list keeps whatever is already shown, and no empty state is
                    // displayed.
                    if (oilCostList != null && oilCostList.size() > 0) {
                        if (adapter != null) {
                            // setData swaps the list without a change notification.
                            adapter.setData(oilCostList);
                        } else {
                            adapter = new OilCostAdapter(RefuelHistoryOilCostDetailActivity.this, oilCostList);
                            binding.recleOilCost.setAdapter(adapter);
                        }
                    }
                }

                @Override
                protected void onUnauthorized() {
                    // Unlike the record list fragment, an unauthorized reply here does not close
                    // the page.
                    ToastUtils.show("请重新登录");
                }
            });
        } else {
            // Same handling as the type 0 branch; only the endpoint differs.
            ApiClient.INSTANCE.getService().getWithdrawUseOilCost(id).enqueue(new ApiCallback<List<OilCostEntity>>() {

                @Override
                protected void onFinish() {
                    hideLoading();
                }

                @Override
                protected void onError(String message) {
                    ToastUtils.show(message);
                }

                @Override
                protected void onSuccess(List<OilCostEntity> oilCostList, PageInfo info) {
                    if (oilCostList != null && oilCostList.size() > 0) {
                        if (adapter != null) {
                            adapter.setData(oilCostList);
                        } else {
                            adapter = new OilCostAdapter(RefuelHistoryOilCostDetailActivity.this, oilCostList);
                            binding.recleOilCost.setAdapter(adapter);
                        }
                    }
                }

                @Override
                protected void onUnauthorized() {
                    ToastUtils.show("请重新登录");
                }
            });
        }
    }
}
