/*
 * Renders a list of BankItem rows in a RecyclerView and reports taps by bank name. The base
 * adapter calls onCreateHolder, which inflates the row layout into a BankViewHolder, and then
 * onBindHolder, which fills the icon and name from dataList at the given position and attaches a
 * click handler. The handler reads the listener at tap time, not at bind time, so setting it any
 * time before a tap is enough.
 */
package com.evtaza.okoildemo.mine.reflectMonery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.utils.BaseRecyclerAdapter;
import com.evtaza.okoildemo.utils.BaseViewHolder;

import java.util.List;

public class BankAdapter extends BaseRecyclerAdapter<BankItem>{
    /**
     * Receives the selected name and stays null until setOnBankSelectedListener is called.
     */
    OnBankSelectedListener listener;

    public BankAdapter(Context context, List<BankItem> list) {
        super(context, list);
    }

    @Override
    protected BaseViewHolder onCreateHolder(ViewGroup parent, int ViewType) {
        return createBankViewHolder(parent, ViewType);
    }

    public void setOnBankSelectedListener(OnBankSelectedListener listener){
        this.listener=listener;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, final int position) {
        BankViewHolder bankViewHolder=(BankViewHolder) holder;
        bankViewHolder.bankIcon.setImageResource(dataList.get(position).getBankIcon());
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // passing null to setText.
        bankViewHolder.bankName.setText(""+dataList.get(position).getBankName());
        bankViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is looked up again at tap time, using the position captured when the
                // row was bound.
                listener.onBankSelected(dataList.get(position).getBankName());
            }
        });
    }

    protected BankViewHolder createBankViewHolder(ViewGroup parent, int viewType) {
        return new BankViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.itme_bank,parent,false));
    }

    class BankViewHolder extends BaseViewHolder{
        LinearLayout itemLayout;
        ImageView bankIcon;
        TextView bankName;
        public BankViewHolder(View itemView) {
            super(itemView);
            // The inflated row must supply these three views, and a view of another type at any of
            // these ids makes its cast throw ClassCastException.
            itemLayout=(LinearLayout)itemView.findViewById(R.id.ll_oclik);
            bankIcon=(ImageView)itemView.findViewById(R.id.img_bank);
            bankName=(TextView)itemView.findViewById(R.id.tv_bank);
        }
    }

    public interface OnBankSelectedListener{
        void onBankSelected(String bankName);
    }
}
