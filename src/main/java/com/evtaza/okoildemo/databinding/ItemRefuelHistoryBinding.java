/*
 * Binds a refuel history row to a RefuelHistoryEntity and a click listener on the whole row.
 * Setters raise bit 1 (listener) or bit 2 (item), and invalidateAll sets 4. executeBindings runs
 * the blocks whose mask, 5 or 6, matches. From the item it reads six strings for the text views
 * and two flags, hasOilcardPayMoney and hasRealPayMoney, which become VISIBLE or GONE for the two
 * inner layouts.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.mine.refuel_record.entity.RefuelHistoryEntity;

public class ItemRefuelHistoryBinding extends ViewDataBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;

	private final LinearLayout rootLayout;
	private final TextView dateText;
	private final TextView litersText;
	private final TextView priceText;
	private final TextView amountText;
	private final LinearLayout detailLayout;
	private final TextView stationText;
	private final LinearLayout expandLayout;
	private final TextView timeText;
	private OnClickListener clickListener;
	private RefuelHistoryEntity item;
	private long dirtyFlags = -1L;

	public ItemRefuelHistoryBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// No views are looked up by id, so all 9 slots come from the layout's own order, with slot
		// 0 being the root row.
		Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.dateText = (TextView) bindings[1];
		this.dateText.setTag(null);
		this.litersText = (TextView) bindings[2];
		this.litersText.setTag(null);
		this.priceText = (TextView) bindings[3];
		this.priceText.setTag(null);
		this.amountText = (TextView) bindings[4];
		this.amountText.setTag(null);
		this.detailLayout = (LinearLayout) bindings[5];
		this.detailLayout.setTag(null);
		this.stationText = (TextView) bindings[6];
		this.stationText.setTag(null);
		this.expandLayout = (LinearLayout) bindings[7];
		this.expandLayout.setTag(null);
		this.timeText = (TextView) bindings[8];
		this.timeText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		int stationOilVISIBLEViewGONE1 = 0;
		String refuelRecordItemGunNo2 = null;
		boolean stationOilIsStationOil3 = false;
		String refuelRecordItemOrderTime4 = null;
		String refuelRecordItemPayAmount5 = null;
		String refuelRecordItemRealName6 = null;
		String refuelRecordItemPayAmountText7 = null;
		String stationOilEnergyCardCodeText8 = null;
		// Reading and zeroing under one lock keeps bits raised by a concurrent setter for the next
		// pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// OnClickListener : 1
		final OnClickListener clickListener = this.clickListener;
		boolean stationOilIsStationOilGetRealStationOil10 = false;
		int stationOilRealStationOilVISIBLEViewGONE11 = 0;
		// RefuelHistoryEntity : 2
		final RefuelHistoryEntity item = this.item;
		
		// Mask 6 covers setItem and invalidateAll. A null item keeps both flags false, so both
		// layouts go GONE and every text becomes null.
		if ((6l & dirtyFlags) != 0) {
			if (item != null) {
				// read item.hasOilcardPayMoney()
				stationOilIsStationOil3 = item.hasOilcardPayMoney();
				// read item.getChargeTime()
				refuelRecordItemOrderTime4 = item.getChargeTime();
				// read item.formatPayMoney()
				refuelRecordItemPayAmount5 = item.formatPayMoney();
				// read item.formatRealPayMoney()
				refuelRecordItemPayAmountText7 = item.formatRealPayMoney();
				// read item.getStatusCn()
				refuelRecordItemRealName6 = item.getStatusCn();
				// read item.hasRealPayMoney()
				stationOilIsStationOilGetRealStationOil10 = item.hasRealPayMoney();
				// read item.getOilcardPayMoney()
				stationOilEnergyCardCodeText8 = item.getOilcardPayMoney();
				// read item.getPumpNo()
				refuelRecordItemGunNo2 = item.getPumpNo();

			}
			if((dirtyFlags & 0x6l) != 0) {
				if(stationOilIsStationOil3) {
						dirtyFlags |= 0x10l;
				}
				else {
						dirtyFlags |= 0x8l;
				}
			}
			if((dirtyFlags & 0x6l) != 0) {
				if(stationOilIsStationOilGetRealStationOil10) {
						dirtyFlags |= 0x40l;
				}
				else {
						dirtyFlags |= 0x20l;
				}
			}
			// read item.hasOilcardPayMoney() ? View.VISIBLE : View.GONE
			stationOilVISIBLEViewGONE1 = ((stationOilIsStationOil3) ? (View.VISIBLE) : (View.GONE));
			// read item.hasRealPayMoney() ? View.VISIBLE : View.GONE
			stationOilRealStationOilVISIBLEViewGONE11 = ((stationOilIsStationOilGetRealStationOil10) ? (View.VISIBLE) : (View.GONE));
		}
		if ((6l & dirtyFlags) != 0) {

			// detailLayout follows hasRealPayMoney and expandLayout follows hasOilcardPayMoney on their

			// own, so either, both or neither can show.
			this.detailLayout.setVisibility(stationOilRealStationOilVISIBLEViewGONE11);
			this.expandLayout.setVisibility(stationOilVISIBLEViewGONE1);
			// dateText shows getPumpNo(), litersText shows getStatusCn(), priceText shows
			// getChargeTime(), amountText shows formatPayMoney(), stationText shows
			// formatRealPayMoney() and timeText shows getOilcardPayMoney().
			TextViewBindingAdapter.setText(this.dateText, refuelRecordItemGunNo2);
			TextViewBindingAdapter.setText(this.litersText, refuelRecordItemRealName6);
			TextViewBindingAdapter.setText(this.priceText, refuelRecordItemOrderTime4);
			TextViewBindingAdapter.setText(this.amountText, refuelRecordItemPayAmount5);
			TextViewBindingAdapter.setText(this.stationText, refuelRecordItemPayAmountText7);
			TextViewBindingAdapter.setText(this.timeText, stationOilEnergyCardCodeText8);
		}
		// Mask 5: the listener goes on rootLayout, so a tap anywhere on the row reaches it. The
		// item setter never touches it.
		if ((5l & dirtyFlags) != 0) {

			this.rootLayout.setOnClickListener(clickListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}
	
	public void invalidateAll() {
		synchronized (this) {
			// Bit 4 passes both mask 5 and mask 6, so a full refresh rebinds texts, visibilities
			// and the listener.
			dirtyFlags = 4L;
		}
		requestRebind();
	}


	/**
	 * Bit 1 reaches only the mask-5 block, so a new listener does not re-read the item.
	 */
	public void setClickListener(OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}
	/**
	 * Bit 2 reaches only the mask-6 block; the row's listener is left as it was.
	 */
	public void setItem(RefuelHistoryEntity item) {
		this.item = item;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	public static ItemRefuelHistoryBinding bind(View view, DataBindingComponent component) {
		// Only a root tagged for this layout is accepted; anything else throws RuntimeException.
		if (!"layout/item_refuel_history_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemRefuelHistoryBinding(component, view);
	}

	

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Id 12 goes to setClickListener and id 4 to setItem; any other id returns false.
		switch (variableId) {
			case 12:
				setClickListener((OnClickListener) variable);
				return true;
			case 4:
				setItem((RefuelHistoryEntity) variable);
				return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
