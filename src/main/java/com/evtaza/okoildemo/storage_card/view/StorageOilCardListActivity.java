/*
 * Lists the user's storage oil cards and opens StorageOilCardActivity for the card that is tapped.
 * initView sets up the action bar, the layout manager and a disabled pull-to-refresh wrapper, then
 * loads the list once. A successful load either installs a fresh CardListAdapter over the returned
 * list or reveals the no-data layout. Each row passes its card's station account id to the detail
 * screen.
 */
package com.evtaza.okoildemo.storage_card.view;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.BaseActivity;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ActivityRecyclerViewBinding;
import com.evtaza.okoildemo.databinding.ItemStorageOilCardListBinding;
import com.evtaza.okoildemo.myholdoil.gift.view.MyGiftInfoActivity;
import com.evtaza.okoildemo.storage_card.entity.StorageOilCardEntity;

import java.util.List;

public class StorageOilCardListActivity extends BaseActivity {

    private ActivityRecyclerViewBinding binding;


    /**
     * The list is fetched once, from initView. Nothing reloads it on resume or refresh.
     */
    private void loadCardList() {

        showLoading();
        ApiClient.INSTANCE.getService().getMyStorageList()
                .enqueue(new ApiCallback<List<StorageOilCardEntity>>() {
                    @Override
                    protected void onSuccess(List<StorageOilCardEntity> data, PageInfo pageInfo) {

                        // A non-empty list replaces any previous adapter with a new one. An empty
                        // list leaves the RecyclerView as it was and shows the no-data message
                        // instead.
                        if (data.size() > 0) {
                            CardListAdapter adapter = new CardListAdapter(data);
                            ((RecyclerView) binding.recyclerView.getRefreshableView()).setAdapter(adapter);
                        } else {
                            binding.layoutNoData.messageText.setText("你还没有购买储油卡~");
                            binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                        }
                    }

                    // On error, neither the list nor the no-data view is shown. The only feedback
                    // is the toast.
                    @Override
                    protected void onError(String error) {
                        showToast(error);
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);

        setActionBarTitle("我的油卡");

        // The right action bar button opens the gift card screen. It is independent of the card
        // list.
        setActionBarRight2(R.drawable.icon_add_with_circle_black, "礼品卡", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openActivity(MyGiftInfoActivity.class);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) binding.recyclerView.getRefreshableView()).setLayoutManager(manager);
        // Refreshing is disabled, so the wrapper only hosts the list.
        binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        loadCardList();
    }

    /**
     * The adapter reads straight from the list passed in and does not copy it. getItemCount and
     * bindItem therefore both follow that same list.
     */
    class CardListAdapter extends RecyclerView.Adapter {

        private List<StorageOilCardEntity> cards;

        private CardListAdapter(List<StorageOilCardEntity> cards) {
            this.cards = cards;
        }

        /**
         * The click listener captures this row's card, so tapping opens the detail for the card
         * bound at that moment.
         */
        private void bindItem(ItemStorageOilCardListBinding binding, int position) {
            StorageOilCardEntity card = cards.get(position);
            binding.setStorageCard(card);

            binding.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // StorageOilCardActivity passes this string to loadCardDetail as the account
                    // id on each resume.
                    openActivityWithString(StorageOilCardActivity.class, card.getStationAccountId());
                }
            });
            // This applies the bound values now, not at the next frame. Otherwise a recycled row
            // could briefly show the previous card.
            binding.executePendingBindings();
        }

        @Override
        public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // The item is inflated with attachToRoot false because RecyclerView attaches row views
            // itself.
            ItemStorageOilCardListBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_storage_oil_card_list, parent, false);
            return new BindingViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The casts assume every holder comes from onCreateViewHolder above, with an
            // ItemStorageOilCardListBinding inside.
            bindItem((ItemStorageOilCardListBinding) ((BindingViewHolder) holder).getBinding(), position);
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }
    }
}
