/*
 * Shows a list of gift cards with data binding and sends taps on two buttons in each row to a
 * GiftView. onCreateViewHolder goes through createHolder to inflate item_my_gift into a
 * BindingViewHolder. onBindViewHolder goes through bindHolder and bindItem to put the gift at that
 * position into the binding. The list is kept by reference, so getItemCount reads its current size
 * on every call.
 */
package com.evtaza.okoildemo.myholdoil.gift.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.MyGiftItemBinding;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftInfoEntity;
import com.evtaza.okoildemo.myholdoil.gift.view.GiftView;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter {

  private List<GiftInfoEntity> gifts;
  private GiftView listener;

  public GiftAdapter(GiftView listener, List<GiftInfoEntity> gifts) {
    this.gifts = gifts;
    this.listener = listener;
  }

  /**
   * Fills one row: it sets the entity and a fresh click listener on the binding, then applies them
   * at once.
   */
  private void bindItem(MyGiftItemBinding binding, int position) {
    final GiftInfoEntity gift = gifts.get(position);
    binding.setItem(gift);
    // Each bind makes a new listener that holds the gift at this position, and taps on views with
    // other ids do nothing.
    binding.setClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        switch (v.getId()) {
          case R.id.tv_give:
            listener.shareGiftCard(gift);
            break;
          case R.id.tv_activation:
            listener.onGiftCardSelected(gift);
            break;
        }
      }
    });
    // Applies the bindings now rather than at the next frame, so a recycled row does not briefly
    // show the previous gift.
    binding.executePendingBindings();
  }

  public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView attaches the row itself, and parent is passed
    // only so the layout params resolve.
    ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_my_gift, parent, false);
    return new BindingViewHolder(binding);
  }

  public void bindHolder(BindingViewHolder holder, int position) {
    // The cast holds because every holder is inflated from item_my_gift, whose generated binding
    // class is MyGiftItemBinding.
    MyGiftItemBinding binding = (MyGiftItemBinding) holder.getBinding();
    bindItem(binding, position);
  }

  @Override public int getItemCount() {
    return gifts.size();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // This cast holds because onCreateViewHolder always returns a BindingViewHolder.
    bindHolder((BindingViewHolder) holder, position);
  }

  /**
   * viewType is ignored, so every row uses the same layout.
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }
}
