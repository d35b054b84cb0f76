/*
 * Lists gift-card history fetched with type "1" in a pull-to-refresh RecyclerView. The first
 * request is made in initView. Each reply either replaces the list adapter or, when the list is
 * null or empty, shows the no-data layout and turns pulling off. Pulling starts disabled. The
 * pull-down and pull-up handlers both stamp a time label and request the same full list again,
 * with no paging. The other GiftView callbacks are left empty.
 */
package com.evtaza.okoildemo.myholdoil.gift.view;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.ActivityRecyclerViewBinding;
import com.evtaza.okoildemo.myholdoil.gift.adapter.GiftAdapter;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftEntity;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftInfoEntity;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftOilTypeEntity;
import com.evtaza.okoildemo.myholdoil.gift.presenter.GiftPresenter;
import com.evtaza.okoildemo.myholdoil.gift.presenter.GiftPresenterImpl;
import com.evtaza.okoildemo.share.ShareEntity;

import java.util.List;

public class GiftHistoryActivity extends BaseActivity implements GiftView {
    private ActivityRecyclerViewBinding binding;
    private GiftPresenter presenter;

    @Override
    public void showGiftDetail(GiftEntity giftEntity) {

    }

    @Override
    public void onGiftCardSelected(GiftInfoEntity giftCard) {

    }

    @Override
    public void shareToWeChat(ShareEntity shareEntity) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showOilProducts(List<GiftOilTypeEntity> data) {

    }

    @Override
    public void shareGiftCard(GiftInfoEntity giftCard) {

    }

    @Override
    public void showGiftHistory(List<GiftInfoEntity> data) {
        // A null list and an empty list are treated the same and both show the no-data view.
        if (data != null && data.size() > 0) {
            RecyclerView recyclerView = binding.recyclerView.getRefreshableView();
            // Each reply builds a new adapter that replaces the old one rather than appending to
            // it.
            GiftAdapter giftAdapter = new GiftAdapter(this, data);
            recyclerView.setAdapter(giftAdapter);
        } else {
            // With nothing to show, pulling is switched off so that no refresh gesture can start.
            binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
            binding.layoutNoData.messageText.setText("你还没有礼品卡~");
            binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        setActionBarTitle("我的礼品卡");
        presenter = new GiftPresenterImpl(this);
        // The request is sent before setupRefresh runs. The RecyclerView gets its layout manager
        // later in this same initView call.
        presenter.loadGiftHistory("1");
        setupRefresh();
    }

    @Override
    public void close() {
        finish();
    }

    private void setupRefresh() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.getRefreshableView().setLayoutManager(layoutManager);

        // Pulling starts disabled. showGiftHistory only ever sets it to disabled.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Formats the current time with both date and time, abbreviated for the locale, to
                // use in the header label.
                String refreshLabel = DateUtils.formatDateTime(GiftHistoryActivity.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // (true, false) selects the header's loading layout, so only the pull-down label
                // changes.
                binding.recyclerView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + refreshLabel);
                // A pull-down reloads the whole list with the same "1" type.
                presenter.loadGiftHistory("1");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String loadLabel = DateUtils.formatDateTime(GiftHistoryActivity.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // (false, true) selects the footer's loading layout, for pull-up.
                binding.recyclerView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + loadLabel);
                // A pull-up also fetches the full list rather than a next page, so the new adapter
                // replaces everything.
                presenter.loadGiftHistory("1");
            }
        });
    }
}
