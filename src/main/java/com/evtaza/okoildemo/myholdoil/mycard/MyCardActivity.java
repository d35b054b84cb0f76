/*
 * Lists the user's cards in a pull-to-refresh recycler, fetched through the presenter, and opens a
 * detail screen for a chosen card. initView starts the load, sets the title bar with a gift-card
 * button, configures the list and registers with EventBus, and onDestroy unregisters. The
 * presenter answers with showCards, which builds a new adapter wired to this activity, and then
 * with finishRefresh or showEmptyView. The card callbacks start MyMoneyActivity or
 * MyHoldOilActivity with the card's ids as extras.
 */
package com.evtaza.okoildemo.myholdoil.mycard;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.databinding.ActivityRecyclerViewBinding;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.myholdoil.MyHoldOilActivity;
import com.evtaza.okoildemo.myholdoil.Mymoney.MyMoneyActivity;
import com.evtaza.okoildemo.myholdoil.gift.GiftExchangeActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the user's cards and reloads them when a MessageEvent with index 300 arrives.
 */
public class MyCardActivity extends BaseActivity implements MyCardView,
        CardAdapter.CardAdapterListener {

    private MyCardPresenter presenter;
    private ActivityRecyclerViewBinding binding;
    private CardAdapter adapter;

    private void setupRefresh() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) binding.recyclerView.getRefreshableView()).setLayoutManager(llm);
        // Pull gestures are disabled here and again after each load or empty result, so the
        // listener below does not run from a pull while this mode holds.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Both directions reload the whole list. They differ only in which loading layout
                // gets the timestamp: the header for a pull down and the footer for a pull up.
                String label = DateUtils.formatDateTime(MyCardActivity.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // 显示最后更新的时间
                binding.recyclerView.getLoadingLayoutProxy(true, false).
                        setLastUpdatedLabel("最后更新时间:" + label);
                presenter.loadCards();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String label = DateUtils.formatDateTime(MyCardActivity.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // 显示最后加载的时间
                binding.recyclerView.getLoadingLayoutProxy(false, true).
                        setLastUpdatedLabel("最后加载时间:" + label);
                presenter.loadCards();
            }
        });
    }

    @Override
    public void openMoneyActivity(String cardid, String stationId,String money) {
        Intent intent = new Intent(this, MyMoneyActivity.class);
        // Card id and stationId go as Strings, so the receiver must read them with
        // getStringExtra.
        intent.putExtra("str", "" + cardid);
        intent.putExtra("stationId", "" + stationId);
        // money travels as a double, so it must be numeric text, because Double.parseDouble throws
        // on null or non-numeric input.
        intent.putExtra("money", Double.parseDouble(money));
        startActivity(intent);
    }

    @Override
    public void openOilActivity(String stationId, String oilCardNumber) {
        Intent intent = new Intent(this, MyHoldOilActivity.class);
        // Sent as a String to match getStringExtra in MyHoldOilActivity.
        intent.putExtra("stationId", stationId);
        // The card number goes under the key cardType, which MyHoldOilActivity passes to its
        // presenter along with stationId.
        intent.putExtra("cardType", oilCardNumber);
        startActivity(intent);
    }

    @Override
    public void showCards(List<Object> cardInfos) {
        // Each call replaces the adapter, so a new result never merges with earlier ones.
        adapter = new CardAdapter(this, cardInfos);
        adapter.setListener(this);
        ((RecyclerView) binding.recyclerView.getRefreshableView()).setAdapter(adapter);
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        // The presenter is created before the first load is requested, and that request comes
        // before setupRefresh gives the recycler its layout manager.
        presenter = new MyCardPresenterImpl(this);
        presenter.loadCards();
        setActionBarTitle("我的油卡");
        setActionBarRight(R.drawable.icon_add_with_circle_white, "礼品卡", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(GiftExchangeActivity.class);
            }
        });
        setupRefresh();
        // This registration pairs with the unregister in onDestroy, so a finished activity does
        // not stay subscribed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void showEmptyView() {
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.layoutNoData.messageText.
                setText("你还没有油卡~");
        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void finishRefresh(boolean resume) {
        // This relies on showCards having run first, because adapter is only assigned there.
        adapter.notifyDataSetChanged();
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.recyclerView.onRefreshComplete();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN delivery lets the handler touch views whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        if (message.getIndex() == 300) {
            // The empty view is hidden first so that a reload which finds cards is not covered by
            // it.
            binding.layoutNoData.getRoot().setVisibility(View.GONE);
            presenter.loadCards();
        }
    }
}
