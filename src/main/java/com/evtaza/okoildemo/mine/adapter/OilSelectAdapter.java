/*
 * Shows recharge options as selectable tiles and reports the tapped one. Each row shows the
 * option's recharge money text and, when present, its send-money text. The row at selectedPosition
 * is drawn with white text on bg_round_3dp_blue, and the others with blue and red text on
 * bt_shapeblue3dp. A tap stores its position, redraws every row and passes that option to the
 * listener, and replaceData swaps in a new list.
 */
package com.evtaza.okoildemo.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.mine.entity.RechargeListEntity;
import com.evtaza.okoildemo.utils.BaseRecyclerAdapter;
import com.evtaza.okoildemo.utils.BaseViewHolder;
import com.evtaza.okoildemo.utils.StringUtils2;

import java.text.DecimalFormat;
import java.util.List;

public class OilSelectAdapter extends BaseRecyclerAdapter<RechargeListEntity.Recharge> {

	OnOilSelectListener listener;

	DecimalFormat format = new DecimalFormat("######0.00");

	long selectedId = 0L;
	/**
	 * -1 means nothing is selected, so every row draws unselected until the first tap.
	 */
	int selectedPosition = -1;

	private String priceTag;

	public OilSelectAdapter(Context context, List<RechargeListEntity.Recharge> list, String priceTag) {
		super(context, list);
		this.priceTag = priceTag;
	}

	@Override
	protected BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		return createOilViewHolder(parent, viewType);
	}

	public void setOnOilSelectListener(OnOilSelectListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onBindHolder(BaseViewHolder holder, final int position) {
		OilViewHolder viewHolder = (OilViewHolder) holder;
		viewHolder.nameView.setText(dataList.get(position).getRechargeMoneyCn());
		// The second line is hidden when the send-money text is empty and shown otherwise, so a
		// recycled row never keeps the visibility of its previous item.
		if (!StringUtils2.isEmpty(dataList.get(position).getSendMoneyCn())) {
			viewHolder.priceView.setVisibility(View.VISIBLE);
			if (!StringUtils2.isEmpty(priceTag)) {
				viewHolder.priceView.setTextColor(context.getResources().getColor(R.color.primary_blue));
			} else {
				viewHolder.priceView.setTextColor(context.getResources().getColor(R.color.primary_red));
			}
			viewHolder.priceView.setText(dataList.get(position).getSendMoneyCn());
		} else {
			viewHolder.priceView.setVisibility(View.GONE);
		}
		// highlight the selected item
		if (selectedPosition < 0 || position != selectedPosition) {
			viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.primary_blue));
			viewHolder.priceView.setTextColor(context.getResources().getColor(R.color.primary_red));
			viewHolder.container.setBackgroundResource(R.drawable.bt_shapeblue3dp);
		} else {
			viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.white));
			viewHolder.priceView.setTextColor(context.getResources().getColor(R.color.white));
			viewHolder.container.setBackgroundResource(R.drawable.bg_round_3dp_blue);
		}
		viewHolder.container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting the position and then calling notifyDataSetChanged redraws every row,
				// which drops the highlight from the row selected before. setOnOilSelectListener
				// must have been called before the first tap.
				selectedPosition = position;
				notifyDataSetChanged();
				listener.onOilSelected(dataList.get(position));
			}
		});

	}

	/**
	 * Clears and refills the adapter's own list, so a null argument leaves it empty;
	 * selectedPosition is kept, so the same index stays highlighted.
	 */
	public void replaceData(List<RechargeListEntity.Recharge> objectResultBean) {
		dataList.clear();
		if (objectResultBean != null) {
			dataList.addAll(objectResultBean);
		}
		notifyDataSetChanged();
	}

	protected OilViewHolder createOilViewHolder(ViewGroup parent, int viewType){
		return new OilViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oil, parent, false));
	}

	class OilViewHolder extends BaseViewHolder {
		private TextView nameView;
		private TextView priceView;
		LinearLayout container;

		public OilViewHolder(View itemView) {
			super(itemView);
			nameView = (TextView) itemView.findViewById(R.id.tv_oil);
			priceView = (TextView) itemView.findViewById(R.id.tv_oil_price);
			container = (LinearLayout) itemView.findViewById(R.id.ll_oil);
		}
	}

	/**
	 * Callback that receives the option at the tapped position.
	 */
	public interface OnOilSelectListener {
		public void onOilSelected(RechargeListEntity.Recharge selectedRecharge);
	}
}
