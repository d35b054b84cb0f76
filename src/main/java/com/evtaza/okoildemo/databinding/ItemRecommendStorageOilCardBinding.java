/*
 * Binds a recommended oil card list item to a ProductEntity, a click listener and a Boolean that
 * shows or hides the divider. Setters raise bit 1 (visible), bit 2 (listener) or bit 4 (item).
 * invalidateAll sets bit 8, which every mask below includes, so the constructor's call fills all
 * views. executeBindings snapshots the bits, derives strings and visibilities only for the blocks
 * whose mask matches, and then writes them to the views.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.index.product.ProductEntity;

import org.apmem.tools.layouts.FlowLayout;

public class ItemRecommendStorageOilCardBinding extends ViewDataBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// flow_layout is found by id into slot 7, the last of 8. It is the one public view; it
		// keeps its tag and gets no bound values.
		sViewsWithIds.put(R.id.flow_layout,7);
	}

	private final LinearLayout rootLayout;
	public final FlowLayout flowLayout;
	private final LinearLayout detailLayout;
	private final TextView titleText;
	private final TextView priceText;
	private final TextView distanceText;
	private final TextView addressText;
	private final View divider;
	private OnClickListener clickListener;
	private Boolean visible;
	private ProductEntity item;
	/**
	 * Starts at -1, but the constructor replaces it with 8 through invalidateAll.
	 */
	private long dirtyFlags = -1L;

	public ItemRecommendStorageOilCardBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		this.flowLayout = (FlowLayout) bindings[7];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.detailLayout = (LinearLayout) bindings[1];
		this.detailLayout.setTag(null);
		this.titleText = (TextView) bindings[2];
		this.titleText.setTag(null);
		this.priceText = (TextView) bindings[3];
		this.priceText.setTag(null);
		this.distanceText = (TextView) bindings[4];
		this.distanceText.setTag(null);
		this.addressText = (TextView) bindings[5];
		this.addressText.setTag(null);
		this.divider = (View) bindings[6];
		this.divider.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Taking and zeroing the bits together lets a setter called mid-pass leave its bit for the
		// following pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Boolean : 1
		final Boolean visible = this.visible;
		boolean visibleGetBooleanValue2 = false;
		// OnClickListener : 2
		final OnClickListener clickListener = this.clickListener;
		// This stays 0 when visible is null, and 0 is View.VISIBLE. A null flag therefore shows
		// the divider, and only an explicit false hides it.
		int visibleViewVISIBLEViewGONE3 = 0;
		String titleTextString4 = null;
		String priceTextString5 = null;
		boolean itemIsBuyStatus6 = false;
		Spanned itemCreateTimeText7 = null;
		String itemDistance8 = null;
		int itemIsBuyStatusViewVISIBLEViewGONE9 = 0;
		// ProductEntity : 4
		final ProductEntity item = this.item;
		
		// Mask 9 matches setVisible or invalidateAll. Example: setVisible(false) raises bit 1, 1 &
		// 9 = 1, so the divider is set to GONE.
		if ((9l & dirtyFlags) != 0) {
			if (visible != null) {
				// read visible.booleanValue()
				visibleGetBooleanValue2 = visible.booleanValue();
				// read visible.booleanValue() ? View.VISIBLE : View.GONE
				visibleViewVISIBLEViewGONE3 = ((visibleGetBooleanValue2) ? (View.VISIBLE) : (View.GONE));
				if((dirtyFlags & 0x9l) != 0) {
				if(visibleGetBooleanValue2) {
						dirtyFlags |= 0x80l;
				}
				else {
						dirtyFlags |= 0x40l;
				}
				}
			}
		}
		// Mask 12 matches setItem or invalidateAll. With a null item, isBuyStatus stays false, so
		// priceText becomes GONE and all four texts are set to null.
		if ((12l & dirtyFlags) != 0) {
			if (item != null) {
				// read item.isBuyStatus()
				itemIsBuyStatus6 = item.isBuyStatus();
				// read item.getExpireDateText()
				itemCreateTimeText7 = item.getExpireDateText();
				// read item.formatPrice()
				priceTextString5 = item.formatPrice();
				// read item.getLeftOilCn()
				itemDistance8 = item.getLeftOilCn();
				// read item.getName()
				titleTextString4 = item.getName();
			}
			if((dirtyFlags & 0xcl) != 0) {
				if(itemIsBuyStatus6) {
						dirtyFlags |= 0x20l;
				}
				else {
						dirtyFlags |= 0x10l;
				}
			}
			// read item.isBuyStatus() ? View.VISIBLE : View.GONE
			itemIsBuyStatusViewVISIBLEViewGONE9 = ((itemIsBuyStatus6) ? (View.VISIBLE) : (View.GONE));
		}
		if ((12l & dirtyFlags) != 0) {

			// priceText's visibility and its text both come from the item. The price shows only
			// when isBuyStatus() is true.
			this.priceText.setVisibility(itemIsBuyStatusViewVISIBLEViewGONE9);
			TextViewBindingAdapter.setText(this.titleText, titleTextString4);
			TextViewBindingAdapter.setText(this.priceText, priceTextString5);
			TextViewBindingAdapter.setText(this.distanceText, itemDistance8);
			// addressText receives a Spanned from getExpireDateText rather than a String.
			TextViewBindingAdapter.setText(this.addressText, itemCreateTimeText7);
		}
		// Mask 10: only the detail layout gets the listener. A null listener leaves it with no
		// handler.
		if ((10l & dirtyFlags) != 0) {

			this.detailLayout.setOnClickListener(clickListener);
		}
		if ((9l & dirtyFlags) != 0) {

			// Applies the visibility computed in the first block; it is untouched when only the
			// item or listener changed.
			this.divider.setVisibility(visibleViewVISIBLEViewGONE3);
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
			// Only bit 8 is set, so all three masks (9, 12, 10) fire on the next pass.
			dirtyFlags = 8L;
		}
		requestRebind();
	}


	/**
	 * Bit 2 matches only mask 10, so changing the listener does not re-read the item or the
	 * divider flag.
	 */
	public void setClickListener(OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}
	/**
	 * Bit 4 matches only mask 12, so the divider and the listener stay as they were.
	 */
	public void setItem(ProductEntity item) {
		this.item = item;
		synchronized (this) {
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}
	/**
	 * Bit 1 matches only mask 9. Property 20 is reported before the rebind is requested.
	 */
	public void setVisible(Boolean visible) {
		this.visible = visible;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(20);
		super.requestRebind();
	}

	public static ItemRecommendStorageOilCardBinding bind(View view, DataBindingComponent component) {
		// Any other tag on the root, or none, throws instead of building a binding.
		if (!"layout/item_recommend_storage_oil_card_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemRecommendStorageOilCardBinding(component, view);
	}

	

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
			case 12:
				setClickListener((OnClickListener) variable);
				return true;
			case 4:
				setItem((ProductEntity) variable);
				return true;
			case 20:
				setVisible((Boolean) variable);
				return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
