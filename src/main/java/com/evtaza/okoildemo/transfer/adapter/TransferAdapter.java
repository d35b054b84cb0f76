/*
 * Lists vend cards for the transfer market below a single header row that shows price data.
 * Adapter position 0 is the header, and each later position p maps to items.get(p - 1), so adapter
 * positions run one ahead of the data list. The header's Price is supplied separately through
 * setHeaderListener and may be missing, in which case the header still binds but without price
 * data. Each card row writes its own display flags and labels into the entity and sends taps to
 * openTransferDetail on the TransferRecordListView.
 */
package com.evtaza.okoildemo.transfer.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemTransferHeaderBinding;
import com.evtaza.okoildemo.databinding.TransferVendCardBinding;
import com.evtaza.okoildemo.transfer.model.TransferMarketEntity;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;
import com.evtaza.okoildemo.transfer.view.TransferRecordListView;

import java.util.List;

public class TransferAdapter extends RecyclerView.Adapter {

    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 1;

    private List<VendCardEntity> items;
    private TransferRecordListView listener;
    /**
     * Holds the Price shown in the header row, not a callback; it stays null until
     * setHeaderListener is called.
     */
    private TransferMarketEntity.Price headerListener;

    public TransferAdapter(TransferRecordListView listener, List<VendCardEntity> data) {
        this.listener = listener;
        this.items = data;
    }

    private void bindHeader(ItemTransferHeaderBinding binding) {
        // Without a price, the variable is left unset on the binding, and the header row is still
        // bound and shown.
        if (headerListener != null) {
            binding.setTransferHeader(headerListener);
        }
        binding.executePendingBindings();
    }

    /**
     * position here is already the index into items, not the adapter position.
     */
    private void bindItem(TransferVendCardBinding binding, int position) {
        final VendCardEntity item = items.get(position);

        item.setDisplayButton(true);
        item.setDisplayTotal(true);
        item.setPriceSummary("单价");
        item.setGasAmountSummary("总油量");
        item.setButtonText("立即抢购");

        binding.setCard(item);
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.openTransferDetail(item);
            }
        });

        binding.executePendingBindings();
    }

    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        if (viewType == TYPE_HEADER) {//第一行加载item_transfer_header
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_transfer_header, parent, false);
        } else {//其余行加载item_transfer_vend_card
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_transfer_vend_card, parent, false);
        }
        return new BindingViewHolder(binding);
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            bindHeader((ItemTransferHeaderBinding) holder.getBinding());
        } else {
            bindItem((TransferVendCardBinding) holder.getBinding(), position - 1);// 减一，跳过头部
        }
    }

    /**
     * Setting the price does not notify the adapter, so the header changes only when row 0 is
     * bound again, for example after notifyItemChanged(0).
     */
    public void setHeaderListener(TransferMarketEntity.Price h) {
        headerListener = h;
    }

    @Override
    public int getItemCount() {
        // Example: 3 cards give 4 rows, the header plus positions 1 to 3. An empty list gives 0
        // rows, so the header is hidden when there are no cards.
        return items.size() == 0 ? 0 : items.size() + 1;//+1的原因是多了个transfer_header的布局
    }

    @Override
    public int getItemViewType(int position) {//第一行返回0，加载item_transfer_header
        // Only position 0 is a header; createHolder and bindHolder both rely on this split to pick
        // the layout and the binding cast.
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


}
