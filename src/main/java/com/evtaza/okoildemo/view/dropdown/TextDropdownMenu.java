/*
 * Shows the given entries in a RecyclerView through the inner MenuAdapter and reports a single
 * result from the dismiss listener. An entry tap stores the entry in chosen and then dismisses.
 * Taps on the root, outside touches and back dismiss without touching chosen. Because every close
 * path ends in onDismiss, the listener is called once per close.
 */
package com.evtaza.okoildemo.view.dropdown;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.databinding.ItemTextDropdownMenuBinding;
import com.evtaza.okoildemo.databinding.TextDropdownMenuPopupBinding;
import com.sylavel.baselibrary.adapter.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字下拉菜单: a list of entries shown under the anchor, the selected one in blue, the rest of the
 * screen below dimmed. Choosing an entry closes the menu and reports it; closing it any other way
 * (touching the dimmed part or outside, back) reports null, so the caller can always reset its
 * arrow.
 */
public class TextDropdownMenu extends PopupWindow {

    /**
     * Starts as an empty list so getItemCount works when the caller passes null. A non-null list
     * is used directly rather than copied, so the caller's later changes appear on the next bind.
     */
    private List<TextDropdownMenuEntity> items = new ArrayList<>();
    private OnMenuItemSelectedListener listener;
    /**
     * Written only by an entry tap and read in onDismiss.
     */
    private TextDropdownMenuEntity chosen;

    public TextDropdownMenu(Context context, List<TextDropdownMenuEntity> items) {
        super(context);
        if (items != null) {
            this.items = items;
        }

        TextDropdownMenuPopupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.popup_window_text_dropdown_menu, null, false);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // rootLayout fills the screen, so taps that miss the list land here.
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(new MenuAdapter());

        // The only place the listener is called. Reporting here rather than in the item click
        // covers every way the popup can close.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onItemSelected(chosen);
                }
            }
        });
    }

    /**
     * Must be set before the menu closes. A listener set afterwards hears nothing for that close.
     */
    public void setListener(OnMenuItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnMenuItemSelectedListener {
        /**
         * @param itemEntity the entry chosen, or null when the menu closed without a choice
         */
        void onItemSelected(TextDropdownMenuEntity itemEntity);
    }

    private class MenuAdapter extends RecyclerView.Adapter<BindingViewHolder> {

        @Override
        public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemTextDropdownMenuBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.item_text_dropdown_menu, parent, false);
            return new BindingViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(BindingViewHolder holder, int position) {
            final TextDropdownMenuEntity item = items.get(position);
            ItemTextDropdownMenuBinding binding = (ItemTextDropdownMenuBinding) holder.getBinding();
            binding.setDropdownItem(item);
            // A new listener is set on every bind, so a recycled row reports the entry it shows
            // now, not the one it first held.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before dismiss, because dismiss runs the dismiss listener, which reads
                    // chosen.
                    chosen = item;
                    dismiss();
                }
            });
            binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
