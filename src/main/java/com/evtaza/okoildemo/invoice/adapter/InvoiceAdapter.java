/*
 * Shows invoice titles in a RecyclerView, one item_invoice_title row per entity, and passes row
 * taps back to the hosting Context, which must implement InvoiceTitleListener. onCreateViewHolder
 * and onBindViewHolder hand off to inflateHolder and bindHolder. These wrap the data-binding
 * object in a BindingViewHolder and pass it to bindItem, which fills the row. The indented flag is
 * fixed at construction and sets both the left margin of the two text views and whether the
 * checkbox is shown. The list is kept by reference, not copied, so getItemCount reads its current
 * size on each call.
 */
package com.evtaza.okoildemo.invoice.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sylavel.baselibrary.util.CommonUtils;
import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemInvoiceTitleBinding;
import com.evtaza.okoildemo.invoice.entity.InvoiceTitleEntity;
import com.evtaza.okoildemo.invoice.view.AddInvoiceActivity;
import com.evtaza.okoildemo.invoice.view.InvoiceTitleListener;

import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter {

    private List<InvoiceTitleEntity> invoices;//发票抬头list
    private InvoiceTitleListener listener;
    private Context context;
    /**
     * When true, rows get a 28dp left margin and show their checkbox. When false, margins are zero
     * and the checkbox is hidden.
     */
    private boolean indented;//列表是否缩进

    public InvoiceAdapter(Context context, List<InvoiceTitleEntity> invoices, boolean indented) {
        this.context = context;
        // Throws ClassCastException at construction if the context does not implement
        // InvoiceTitleListener. The same context also starts AddInvoiceActivity, so it must serve
        // both roles.
        this.listener = (InvoiceTitleListener) context;
        this.invoices = invoices;
        this.indented = indented;

    }

    /**
     * Fills one recycled row from the entity at position. Each call sets the margins, click
     * handler, check state and binding variables afresh, so nothing from the row's previous entity
     * carries over.
     */
    private void bindItem(final ItemInvoiceTitleBinding binding, int position) {
        final InvoiceTitleEntity title = invoices.get(position);
        // Both branches set the margins explicitly, so the row's layout depends only on the flag
        // and not on the values the view was inflated with.
        if (this.indented) {//左侧缩进
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvFirst.getLayoutParams();
            params.setMargins(CommonUtils.dp2px(context, 28.0F), 0, 0, 0);
            binding.tvFirst.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) binding.tvSecond.getLayoutParams();
            params.setMargins(CommonUtils.dp2px(context, 28.0F), 0, 0, 0);
            binding.tvSecond.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvFirst.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            binding.tvFirst.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) binding.tvSecond.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            binding.tvSecond.setLayoutParams(params);
        }

        // One handler serves all three clickable views and tells them apart by id. Any other id
        // falls through and does nothing. It captures this row's entity, so a recycled row acts on
        // its new entity only after it is bound again.
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cb_invoice:
                        listener.onTitleSelected(title);//选择发票
                        break;
                    case R.id.iv_edit:
                        Intent intent = new Intent(context, AddInvoiceActivity.class);
                        // The entity travels as a Serializable extra, which works because
                        // InvoiceTitleEntity implements Serializable.
                        intent.putExtra("value", 1);//1表示修改发票抬头
                        intent.putExtra("serializable_data", title);
                        context.startActivity(intent);
                        break;
                    case R.id.iv_delete:
                        listener.onTitleDelete(title.getInvoiceTitleId());//删除发票
                        break;
                }
            }
        });

        // Reads the Lombok-generated isSelected() accessor for the entity's isSelected field.
        binding.cbSelect.setChecked(title.isSelected());

        binding.setShowCheckbox(indented);
        binding.setItem(title);
        // Applies the bound variables at once instead of on the next frame, so the row is complete
        // before RecyclerView measures it.
        binding.executePendingBindings();
    }


    public BindingViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_invoice_title, parent, false);
        return new BindingViewHolder(binding);
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        // The cast holds because inflateHolder always inflates item_invoice_title, whose generated
        // binding class is ItemInvoiceTitleBinding.
        ItemInvoiceTitleBinding binding = (ItemInvoiceTitleBinding) holder.getBinding();
        bindItem(binding, position);
    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder always returns a BindingViewHolder.
        bindHolder((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }
}
