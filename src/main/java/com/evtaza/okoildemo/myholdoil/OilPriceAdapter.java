/*
 * Shows the stored batches of one oil type in a RecyclerView, one item_oil_price row per batch
 * with its average price, available and total oil, and expiry date. setData replaces the list and
 * clearData empties it, and both redraw the whole list.
 */
package com.evtaza.okoildemo.myholdoil;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.storage_card.entity.OilCardEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored batches of one oil type: average price, available and total litres, expiry.
 */
public class OilPriceAdapter extends RecyclerView.Adapter<OilPriceAdapter.Holder> {

    private Context context;
    private List<OilCardEntity> items = new ArrayList<>();

    public OilPriceAdapter(Context context, List<OilCardEntity> items) {
        this.context = context;
        setData(items);
    }

    public void setData(List<OilCardEntity> items) {
        // A null list becomes an empty one, so getItemCount and binding never see null. A given
        // list is kept by reference, so the caller's later edits show only after the next notify.
        this.items = items == null ? new ArrayList<OilCardEntity>() : items;
        notifyDataSetChanged();
    }

    public void clearData() {
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_oil_price, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        OilCardEntity item = items.get(position);
        holder.price.setText(item.getAvgPriceText());
        // Available and total oil share one view, separated by two spaces.
        holder.amount.setText(item.getAvailableOilText() + "  " + item.getTotalOilText());
        // A missing expiry date leaves the line blank instead of printing the prefix followed by
        // "null".
        holder.expiry.setText(item.getExpiryDate() == null ? "" : "有效期至" + item.getExpiryDate());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding a recycled row needs no
     * findViewById.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView price;
        final TextView amount;
        final TextView expiry;

        Holder(View itemView) {
            super(itemView);
            price = (TextView) itemView.findViewById(R.id.tv_oil_price);
            amount = (TextView) itemView.findViewById(R.id.tv_oil_amount);
            expiry = (TextView) itemView.findViewById(R.id.tv_oil_expiry);
        }
    }
}
