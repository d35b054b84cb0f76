/*
 * Binds the bank card manager screen's views to one BankCardInfo and one click listener. The
 * constructor pulls thirteen views out of the inflated layout by slot index and marks everything
 * dirty. Each setter stores its value, raises its own bit in dirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock and updates only the views whose
 * mask matches. Bit 1 belongs to the listener, bit 2 to the card and bit 4 to a full refresh, so
 * masks 5 and 6 each fire on their own setter or on invalidateAll.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.mine.bank_card.entity.BankCardInfo;

public class ActivityBankCardManagerBinding extends ViewDataBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Only et_verify is located by resource id. It lands in slot 12, which is why the bindings
		// array below has 13 entries, and why verifyInput gets no setTag(null) call.
		sViewsWithIds.put(R.id.et_verify,12);
	}

	public final Button submitButton;
	public final Button getCodeButton;
	public final EditText cardNumberInput;
	public final EditText phoneInput;
	public final TextView bankNameText;
	public final EditText verifyInput;
	public final LinearLayout cardLayout;
	public final LinearLayout holderLayout;
	private final LinearLayout rootLayout;
	private final TextView bankNameLabel;
	private final TextView cardTypeText;
	public final TextView holderText;
	public final TextView limitText;
	private OnClickListener clickListener;
	private BankCardInfo bankCardItem;
	private long dirtyFlags = -1L;

	public ActivityBankCardManagerBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// mapBindings walks the root view and fills one slot per view. Each cast below relies on
		// its slot holding that widget type, or a ClassCastException is thrown.
		Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
		this.submitButton = (Button) bindings[11];
		// Once a view is held, its tag is cleared; mapBindings finds these views by their tags.
		this.submitButton.setTag(null);
		this.getCodeButton = (Button) bindings[10];
		this.getCodeButton.setTag(null);
		this.cardNumberInput = (EditText) bindings[6];
		this.cardNumberInput.setTag(null);
		this.phoneInput = (EditText) bindings[3];
		this.phoneInput.setTag(null);
		this.bankNameText = (TextView) bindings[7];
		this.bankNameText.setTag(null);
		this.verifyInput = (EditText) bindings[12];
		this.cardLayout = (LinearLayout) bindings[1];
		this.cardLayout.setTag(null);
		this.holderLayout = (LinearLayout) bindings[4];
		this.holderLayout.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.bankNameLabel = (TextView) bindings[8];
		this.bankNameLabel.setTag(null);
		this.cardTypeText = (TextView) bindings[9];
		this.cardTypeText.setTag(null);
		this.holderText = (TextView) bindings[2];
		this.holderText.setTag(null);
		this.limitText = (TextView) bindings[5];
		this.limitText.setTag(null);
		// setRootTag stores this binding on the root. invalidateAll then sets bit 4 so that the
		// first pass fills every view.
		setRootTag(root);
		invalidateAll();
	}

	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		String bankCardItemCardNo1 = null;
		String bankCardItemBankName2 = null;
		String bankCardItemMobeilNo3 = null;
		String bankCardItemName4 = null;
		String bankCardItemRequirementTerms5 = null;
		String bankCardItemCardType6 = null;
		String bankCardItemDetailBankName7 = null;
		// The flags are read and zeroed in one locked step. A setter that runs during this pass
		// therefore raises bits that stay for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// OnClickListener : 1
		final OnClickListener clickListener = this.clickListener;
		// BankCardInfo : 2
		final BankCardInfo bankCardItem = this.bankCardItem;
		
		// Bit 2 (card set) or bit 4 (invalidateAll) reads the card. A null card leaves all seven
		// strings null, so every text view below is set to null.
		if ((6l & dirtyFlags) != 0) {
			if (bankCardItem != null) {
				// read bankCardItem.getBankCard()
				bankCardItemCardNo1 = bankCardItem.getBankCard();
				// read bankCardItem.getBank()
				bankCardItemBankName2 = bankCardItem.getBank();
				// read bankCardItem.getPhone()
				bankCardItemMobeilNo3 = bankCardItem.getPhone();
				// read bankCardItem.getName()
				bankCardItemName4 = bankCardItem.getName();
				// read bankCardItem.getAccountRegion()
				bankCardItemRequirementTerms5 = bankCardItem.getAccountRegion();
				// read bankCardItem.getFormattedIdCard()
				bankCardItemCardType6 = bankCardItem.getFormattedIdCard();
				// read bankCardItem.getOpenAccountBank()
				bankCardItemDetailBankName7 = bankCardItem.getOpenAccountBank();

			}
		}
		// Bit 1 or 4: the same listener, possibly null, goes on both layouts and both buttons, so
		// one handler receives clicks from all four views and must tell them apart by view.
		if ((5l & dirtyFlags) != 0) {

			this.cardLayout.setOnClickListener(clickListener);
			this.getCodeButton.setOnClickListener(clickListener);
			this.holderLayout.setOnClickListener(clickListener);
			this.submitButton.setOnClickListener(clickListener);
		}
		// Each view takes the getter value named with it above. For example, phoneInput gets
		// getBankCard(), bankNameLabel gets getFormattedIdCard() and cardNumberInput gets
		// getOpenAccountBank().
		if ((dirtyFlags & 6l) != 0) {

			TextViewBindingAdapter.setText(this.bankNameLabel, bankCardItemCardType6);
			TextViewBindingAdapter.setText(this.bankNameText, bankCardItemName4);
			TextViewBindingAdapter.setText(this.cardNumberInput, bankCardItemDetailBankName7);
			TextViewBindingAdapter.setText(this.cardTypeText, bankCardItemMobeilNo3);
			TextViewBindingAdapter.setText(this.holderText, bankCardItemBankName2);
			TextViewBindingAdapter.setText(this.limitText, bankCardItemRequirementTerms5);
			TextViewBindingAdapter.setText(this.phoneInput, bankCardItemCardNo1);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// The result stays true until a pass clears the flags.
			return dirtyFlags != 0L;
		}
	}
	
	public void invalidateAll() {
		synchronized (this) {
			// This assigns rather than ORs, so bits raised earlier are replaced. The value 4 on
			// its own still passes both mask 5 and mask 6.
			dirtyFlags = 4L;
		}
		requestRebind();
	}


	/**
	 * Stores the listener, raises bit 1 for the mask-5 block, reports property 12 and schedules a
	 * rebind. The views only change when executeBindings runs.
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
	 * Same steps with bit 2 and property 4. Passing null clears all seven texts on the next pass.
	 */
	public void setBankCardItem(BankCardInfo bankCardItem) {
		this.bankCardItem = bankCardItem;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	/**
	 * Accepts only a root tagged with this layout's tag string. Any other tag, including none,
	 * throws before a binding is built.
	 */
	public static ActivityBankCardManagerBinding bind(View view, DataBindingComponent component) {
		if (!"layout/activity_bank_card_manager_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityBankCardManagerBinding(component, view);
	}

	

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
			case 12:
				setClickListener((OnClickListener) variable);
				return true;
			case 4:
				setBankCardItem((BankCardInfo) variable);
				return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are tracked, so a field change never triggers a rebind.
		return false;
	}
}
