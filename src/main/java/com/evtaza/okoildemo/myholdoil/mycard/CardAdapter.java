/*
 * Lists the user's stored-oil cards, one item_my_card row each, and forwards taps to a
 * CardAdapterListener. The list is typed List<Object>, but each entry is cast to
 * StorageOilCardEntity when bound. Tapping the balance calls openMoneyActivity with the card's
 * station account id and balance. Tapping the oil value calls openOilActivity with that id and no
 * card number.
 */
package com.evtaza.okoildemo.myholdoil.mycard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.storage_card.entity.StorageOilCardEntity;

import java.util.List;

/**
 * One row per stored-oil card: its name and range, its stored-value balance (opens the account
 * history) and its stored oil (opens the oil detail).
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.Holder> {

    /**
     * Implemented by the hosting screen to open the account history or the oil detail of the
     * tapped card.
     */
    public interface CardAdapterListener {
        void openMoneyActivity(String cardId, String stationId, String money);

        void openOilActivity(String stationId, String oilCardNumber);
    }

    private Context context;
    /**
     * Held as given, not copied; a null list shows no rows.
     */
    private List<Object> cards;
    private CardAdapterListener listener;

    public CardAdapter(Context context, List<Object> cards) {
        this.context = context;
        this.cards = cards;
    }

    public void setListener(CardAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_my_card, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Any entry that isn't a StorageOilCardEntity throws ClassCastException here.
        final StorageOilCardEntity card = (StorageOilCardEntity) cards.get(position);
        holder.name.setText(card.getCardName());
        holder.range.setText(card.getUseRangeCn());
        holder.money.setText(card.getStationBalanceText());
        holder.oil.setText(card.getOilMarketValueText());
        // Listeners are set again on every bind, so a recycled row calls back with the card it now
        // shows; card is final so the inner classes can capture it.
        holder.money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (listener != null) {
                    listener.openMoneyActivity(card.getStationAccountId(), card.getStationAccountId(),
                            String.valueOf(card.getBalance()));
                }
            }
        });
        holder.oil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.openOilActivity(card.getStationAccountId(), null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards the null list that the constructor accepts.
        return cards == null ? 0 : cards.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView range;
        final TextView money;
        final TextView oil;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_card_name);
            range = (TextView) itemView.findViewById(R.id.tv_card_range);
            money = (TextView) itemView.findViewById(R.id.tv_card_money);
            oil = (TextView) itemView.findViewById(R.id.tv_card_oil);
        }
    }
}
