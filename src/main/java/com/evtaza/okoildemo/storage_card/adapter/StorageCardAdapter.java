/*
 * Shows one storage-card account as a header row followed by one row per card group in its
 * standard list. Each group row holds its own nested list, backed by an OilCardInfoAdapter.
 * setCardData stores the account and refreshes the whole list, and the adapter reports no rows
 * while the account is null. getItemViewType puts the header at position 0, so bindHolder moves
 * card positions down by one before indexing the standard list. The header's click handler calls
 * the listener set through setQuestionListener, and tapping the balance opens MyMoneyActivity when
 * recharging is allowed.
 */
package com.evtaza.okoildemo.storage_card.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemStorageOilCardBinding;
import com.evtaza.okoildemo.databinding.ItemStorageOilCardHeaderBinding;
import com.evtaza.okoildemo.myholdoil.Mymoney.MyMoneyActivity;
import com.evtaza.okoildemo.storage_card.entity.OilCardEntity;
import com.evtaza.okoildemo.storage_card.entity.StorageOilCardEntity;

import java.util.List;

public class StorageCardAdapter extends RecyclerView.Adapter {

    /**
     * View type ids returned by getItemViewType and switched on in both createHolder and
     * bindHolder.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_CARD = 1;
    private Context context;
    private StorageOilCardEntity cardData;
    private OnQuestionClickListener questionListener;

    public StorageCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * Each bind builds a new vertical layout manager and a new nested adapter, so a recycled row's
     * inner list is replaced rather than updated.
     */
    private void setupRecyclerView(RecyclerView recyclerView, List<OilCardEntity> items) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new OilCardInfoAdapter(items));
    }

    private void bindCard(ItemStorageOilCardBinding binding, final int position) {
        // showRecycler is false only for the last group: with three groups, indexes 0 and 1 get
        // true and index 2 gets false.
        binding.setShowRecycler(position != cardData.getStandardList().size() - 1);
        binding.setCardName(cardData.getStandardList().get(position).getCardName());
        setupRecyclerView(binding.recyclerView, cardData.getStandardList().get(position).getStorageList());
        binding.executePendingBindings();
    }

    private void bindHeader(ItemStorageOilCardHeaderBinding binding) {
        binding.setStorageCard(cardData);
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.img_question:
                        questionListener.onQuestionClick();
                        break;
                    case R.id.ll_balance:
                        // The null check comes before equals, so a missing flag just ignores the
                        // tap. Only the value "01" opens the money screen.
                        if (cardData.getCanRecharge() != null && cardData.getCanRecharge().equals("01")) {
                            Intent intent=new Intent(context, MyMoneyActivity.class);
                            // getBalanceText formats with the device locale, which may use a comma
                            // as the decimal mark. Swapping it for a dot lets parseDouble read the
                            // text, so "12,50" becomes 12.5.
                            intent.putExtra("money",Double.parseDouble(cardData.getBalanceText().replace(',', '.')));
                            // Concatenating with an empty string turns a null id into the text
                            // "null" instead of passing null.
                            intent.putExtra("str",""+cardData.getStationAccountId());
                            context.startActivity(intent);
                        }
                        break;
                }
            }
        });
        binding.executePendingBindings();
    }

    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        // Only the two types from getItemViewType reach this switch. Any other type would leave
        // the binding null.
        ViewDataBinding binding = null;
        switch (viewType) {
            case TYPE_HEADER:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_storage_oil_card_header, parent, false);
                break;
            case TYPE_CARD:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_storage_oil_card, parent, false);
                break;
        }
        return new BindingViewHolder(binding);
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                // Only the header row is made focusable and keeps the screen on while it is
                // displayed.
                holder.itemView.setFocusable(true);
                holder.itemView.setKeepScreenOn(true);
                bindHeader((ItemStorageOilCardHeaderBinding) holder.getBinding());
                break;
            case TYPE_CARD:
                // the header occupies position 0, so cards are shifted by one
                bindCard((ItemStorageOilCardBinding) holder.getBinding(), position - 1);
                break;
        }
    }

    public void setQuestionListener(OnQuestionClickListener listener) {
        questionListener = listener;
    }

    public void setCardData(StorageOilCardEntity cardData) {
        this.cardData = cardData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (cardData == null) {
            return 0;
        }
        // Counts one row per group plus the header, so two groups give 3 rows. A null list still
        // gives the single header row.
        return (cardData.getStandardList() == null ? 0 : cardData.getStandardList().size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_CARD;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface OnQuestionClickListener {
        void onQuestionClick();
    }
}
