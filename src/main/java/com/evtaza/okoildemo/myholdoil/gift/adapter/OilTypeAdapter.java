/*
 * Shows oil types as a single-choice list of tappable labels, one of which may be highlighted. The
 * selection is stored as a row index. A tap stores that index, redraws every row so only that row
 * looks selected, and then passes the tapped entity to the listener. Row text comes from each
 * entity's desc, read from the inherited dataList, and colours come from the inherited context.
 */
package com.evtaza.okoildemo.myholdoil.gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftOilTypeEntity;
import com.evtaza.okoildemo.utils.BaseRecyclerAdapter;
import com.evtaza.okoildemo.utils.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class OilTypeAdapter extends BaseRecyclerAdapter<GiftOilTypeEntity> {
    OnOilTypeSelectedListener listener;
    DecimalFormat priceFormat;
    long selectedId;
    /**
     * -1 means nothing is highlighted. Because this is an index and not an entity, the highlight
     * stays on the same index if the list changes.
     */
    int selectedPosition;

    public OilTypeAdapter(Context context, List<GiftOilTypeEntity> list) {
        super(context, list);
        this.priceFormat = new DecimalFormat("######0.00");
        this.selectedId = 0;
        this.selectedPosition = -1;
    }

    @Override
    protected BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void setListener(OnOilTypeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder1, int position) {
        // A final copy of position, so the click listener below can use it.
        final int p = position;
        final OilTypeViewHolder holder = (OilTypeViewHolder) holder1;
        ((OilTypeViewHolder) holder1).title.setText(((GiftOilTypeEntity)this.dataList.get(position)).getDesc());
        // Only the selected index gets white text on the filled blue background. For example, with
        // selectedPosition 2, row 2 is filled and rows 0, 1 and 3 are outlined.
        if(selectedPosition >= 0 && position == selectedPosition) {
            holder.title.setTextColor(context.getResources().getColor(R.color.white));
            holder.container.setBackgroundResource(R.drawable.bg_round_3dp_blue);
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.primary_blue));
            holder.container.setBackgroundResource(R.drawable.bt_shapeblue3dp);
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The order matters: store the index, then redraw all rows to clear the old
                // highlight, then call back. setListener must be called before any tap, because
                // listener starts out null.
                selectedPosition = p;
                OilTypeAdapter.this.notifyDataSetChanged();
                OilTypeAdapter.this.listener.onOilTypeSelected((GiftOilTypeEntity)(OilTypeAdapter.this.dataList.get(p)));
            }
        });
    }

    protected OilTypeViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new OilTypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_oiltype, parent, false));
    }

    /**
     * Called with the entity of each tapped row, even when that row is already selected.
     */
    public interface OnOilTypeSelectedListener {
        void onOilTypeSelected(GiftOilTypeEntity oilType);
    }

    /**
     * Finds the label and its clickable container once per inflated row.
     */
    class OilTypeViewHolder extends BaseViewHolder {
        private TextView title;
        LinearLayout container;
        public OilTypeViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_oil);
            container = (LinearLayout) view.findViewById(R.id.ll_oil);
        }
    }
}
