/*
 * Shows one storage card in a RecyclerView and implements the view side of
 * StorageCardPresenterImpl. initView binds the layout, creates the presenter and adapter, and
 * registers with EventBus. Each onResume reloads the card detail, and showCard pushes the result
 * into the adapter. The adapter's question callback asks the presenter for the protocol notice,
 * which opens as a dialog. The EventBus registration made in initView is removed in onDestroy.
 */
package com.evtaza.okoildemo.storage_card.view;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.databinding.StorageOilCardBinding;
import com.evtaza.okoildemo.storage_card.adapter.StorageCardAdapter;
import com.evtaza.okoildemo.storage_card.entity.StorageOilCardEntity;
import com.evtaza.okoildemo.storage_card.presenter.StorageCardPresenter;
import com.evtaza.okoildemo.storage_card.presenter.StorageCardPresenterImpl;
import com.evtaza.okoildemo.view.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StorageOilCardActivity extends BaseActivity implements View.OnClickListener, StorageCardView {

    private StorageOilCardBinding binding;
    private StorageCardPresenter presenter;
    private StorageCardAdapter adapter;

    /**
     * The adapter calls this when its question element is tapped. It goes through the presenter
     * field, which initView sets before the adapter is created.
     */
    private StorageCardAdapter.OnQuestionClickListener reloadListener = new StorageCardAdapter.OnQuestionClickListener() {
        @Override
        public void onQuestionClick() {
            presenter.loadCardList();
        }
    };


    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void showCard(StorageOilCardEntity card) {
        // This hides the dialog shown by an earlier loadCardList call. loadCardDetail shows none
        // itself.
        hideLoading();
        binding.tvAction.setText(card.getCardName());
        // The adapter gets the whole card, and a full notifyDataSetChanged redraws every row.
        adapter.setCardData(card);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNotice(String notice) {
        // The notice text holds backslash-n pairs as literal characters. These are turned into
        // real line breaks before display.
        new ConfirmDialog(this)
                .setTitleText("说明")
                .setContent(notice.replace("\\n", "\n"))
                .show();
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_storage_oil_card);
        binding.setClickHandler(this);
        presenter = new StorageCardPresenterImpl(this);


        // This must be matched by the unregister in onDestroy, or EventBus keeps a reference to
        // the finished activity.
        EventBus.getDefault().register(this);

        adapter = new StorageCardAdapter(this);
        adapter.setQuestionListener(reloadListener);
        binding.recyclerView.setAdapter(adapter);
        initRecyclerView();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

        // Only index 2 is handled, and it closes this screen. Other indices are ignored.
        switch (messageEvent.getIndex()) {

            case 2:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning from another screen refetches the card. The
        // account id comes from the extra string the activity was started with.
        presenter.loadCardDetail(getExtraString());
    }
}
