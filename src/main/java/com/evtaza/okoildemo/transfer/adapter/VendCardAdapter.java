/*
 * Lists the user's own transfer listings, with one data-bound row for each VendCardEntity. Each
 * bind sets the entity's display flags from isPendingTransfer: a pending listing shows a countdown
 * and an action button, and any other listing shows a time instead. Two click targets are wired.
 * The whole row opens the detail view, and the action button asks the TransferListView to confirm
 * cancelling that listing. The list is kept by reference, and a null list counts as empty.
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
import com.evtaza.okoildemo.databinding.TransferVendCardBinding;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;
import com.evtaza.okoildemo.transfer.view.TransferListView;

import java.util.List;

public class VendCardAdapter extends RecyclerView.Adapter {

    private List<VendCardEntity> items;
    private TransferListView listener;

    public VendCardAdapter(TransferListView listener, List<VendCardEntity> data) {
        this.listener = listener;
        this.items = data;
    }

    private void bindVendCard(TransferVendCardBinding binding, final int position) {
        final VendCardEntity item = items.get(position);

        // The flags are worked out again on every bind, so a change in the entity's pending state
        // shows up once the row is bound again.
        item.setDisplayStatus(true);
        item.setDisplayTotal(true);
        item.setDisplayCountdown(item.isPendingTransfer());
        item.setDisplayButton(item.isPendingTransfer());
        item.setDisplayTime(!item.isPendingTransfer());//如果是非转让中，就显示时间
        item.setPriceSummary("转让单价");
        item.setGasAmountSummary("转让升数");
        // The button text is set on every row, but the button only shows when the listing is
        // pending, through the flag set above.
        item.setButtonText("取消转让");

        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//转让中的交易卡被点击
                listener.openTransferDetail(item);
            }
        });
        binding.actionButton.setClickable(true);
        // The button has its own listener, so a tap on it goes to confirmCancel and not to the
        // row's openTransferDetail.
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//取消转让按钮点击
                listener.confirmCancel(item);
            }
        });
        // The card is set after both listeners and just before executePendingBindings, so the
        // layout applies flags, labels and the row listener in a single pass.
        binding.setCard(item);
        binding.executePendingBindings();
    }

    public BindingViewHolder createHolder(ViewGroup parent,  int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_transfer_vend_card, parent, false);
        return new BindingViewHolder(binding);
    }

    public void bindHolder(BindingViewHolder holder,  int position) {
        // The cast holds because createHolder inflates item_transfer_vend_card for every view
        // type.
        bindVendCard((TransferVendCardBinding)holder.getBinding(),position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0: items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BindingViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }



}
