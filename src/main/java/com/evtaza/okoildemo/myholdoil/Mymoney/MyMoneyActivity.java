/*
 * Shows one station account's balance and a paged history of its money changes, with the data
 * fetched by MyMoneyPresenterImpl. initView binds the layout, builds the presenter and requests
 * the first page, using the "str" intent extra as the account number. The presenter's constructor
 * hands over its own record list through showList, so the adapter and presenter share one list.
 * Pulling up loads the next page, and an EventBus event with index 500 reloads from the first
 * page. The top-up button opens StorageMoneyCardActivity with the same extra.
 */
package com.evtaza.okoildemo.myholdoil.Mymoney;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.databinding.MyMoneyBinding;
import com.evtaza.okoildemo.mine.view.StorageMoneyCardActivity;
import com.manyit.mitbase.view.SwipeRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMoneyActivity extends BaseActivity implements View.OnClickListener, MyMoneyView {

    private MyMoneyBinding binding;
    private MyMoneyPresenter presenter;
    /**
     * Created only in showList, which the presenter calls once, from its constructor.
     */
    private MyMoneyAdapter adapter;

    @Override
    public void showEntity(MyStationHistoryEntity entity) {
        // The presenter passes the response as it came, which can be null; in that case the header
        // text and title stay as they were.
        if (null != entity){
            binding.textContent.setText(entity.getUseRangeCn());
            setActionBarTitle(entity.getStationAccountName());
            // Replaces the text set from the login entity in initView with this account's balance,
            // already formatted with two decimals by getBalance.
            binding.textPrice.setText(entity.getBalance()+"");
        }
    }


    @Override
    public void showList(List<Object> list) {
        // The adapter keeps this same list object, so rows the presenter appends later appear
        // after notifyDataSetChanged.
        adapter = new MyMoneyAdapter(list);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void updateList(boolean hasNext) {
        adapter.notifyDataSetChanged();
        // Hides the no-data view once rows exist; only showEmptyView shows it.
        if (adapter.getItemCount() > 0) {
            binding.includedNoData.getRoot().setVisibility(View.GONE);
        }
        // Load-more follows the last page: off at the end, on again after a reload.
        binding.swipeRefresh.setCanLoadMore(hasNext);
    }

    @Override
    public void close() {

    }

    @Override
    public void initView() {

        // The binding must exist before the presenter is built, because the presenter's
        // constructor calls showList, which uses binding.recyclerView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mymoney);
        presenter = new MyMoneyPresenterImpl(this);
        binding.textPrice.setText(String.format(getResources().getString(R.string.money_unittwo), AppApplication.getInstance().getLoginEntity().getExpendableMoney()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.swipeRefresh.setHeaderViewBackgroundColor(getResources().getColor(R.color.app_background));
        binding.swipeRefresh.setTargetScrollWithLayout(true);
        binding.swipeRefresh.setOdyDefaultView(true);
        // Pull-down refresh is off, so a reload happens only on the first load or through the
        // index-500 event.
        binding.swipeRefresh.setCanRefresh(false);
        binding.swipeRefresh.setOnPushLoadMoreListener(new SwipeRefreshLayout.OnPushLoadMoreListener() {

            // Passing false keeps the current page number and rows, so the next page is appended
            // to the list.
            @Override
            public void onLoadMore() {
                //loadMore
                presenter.loadHistory(false, getIntent().getStringExtra("str"));
            }

            @Override
            public void onPushDistance(int i) {

            }

            @Override
            public void onPushEnable(boolean b) {

            }
        });

        // The first request passes true: it shows the loading indicator and starts from page 0
        // with an empty list.
        presenter.loadHistory(true, getIntent().getStringExtra("str"));
        binding.setClickListener(this);

        // This registration is paired with the unregister call in onDestroy, which stops events
        // from reaching a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void showEmptyView() {
        binding.includedNoData.messageText.setText("你的资金还没有发生变化~");
        binding.includedNoData.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_top_up) {
            // Passes the same account number that is used to load the history.
            openActivityWithString(StorageMoneyCardActivity.class, getIntent().getStringExtra("str"));
        }
    }

    @Override
    protected void onDestroy() {

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent myEvent) {
        // Index 500 triggers a full reload: back to page 0, with the rows replaced, the loading
        // indicator shown and the header refreshed.
        if (myEvent.getIndex() == 500) {
            //更新页面
            presenter.loadHistory(true, getIntent().getStringExtra("str"));
        }
    }

}
