/*
 * Full-screen popup showing a vertical list of text choices plus two cancel views that close it.
 * The constructor inflates the layout, sets the window options, then attaches a RecyclerView whose
 * adapter inflates one data-bound row per item. items and listeners are parallel lists: row i
 * shows items.get(i) and uses listeners.get(i), so listeners must be at least as long as items.
 */
package com.sylavel.baselibrary.view;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sylavel.baselibrary.R;
import com.sylavel.baselibrary.databinding.ItemSelectBinding;
import com.sylavel.baselibrary.adapter.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectPopupWindow extends PopupWindow {

    /**
     * Inner adapter over the two lists passed to the popup; the row count comes from items alone.
     */
    private class SelectAdapter extends RecyclerView.Adapter {

        private List<String> items = new ArrayList<>();
        private List<View.OnClickListener> listeners = new ArrayList<>();

        private SelectAdapter(List<String> items, List<View.OnClickListener> listeners) {
            this.items = items;
            this.listeners = listeners;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((BindingViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            // A null items list gives zero rows rather than failing.
            return items == null ? 0 : items.size();
        }

        public BindingViewHolder inflateHolder(ViewGroup parent, int viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_select, parent, false);
            return new BindingViewHolder(binding);
        }

        public void bindHolder(BindingViewHolder holder, int position) {
            bindHolder((ItemSelectBinding) holder.getBinding(), position);
        }

        /**
         * executePendingBindings applies the text and listener at once, so the row shows the new
         * values when it is drawn.
         */
        private void bindHolder(ItemSelectBinding binding, int position) {
            binding.setText(items.get(position));
            binding.setClickListener(listeners.get(position));
            binding.executePendingBindings();
        }
    }

    public SelectPopupWindow(Activity activity, List<String> items, List<View.OnClickListener> listeners) {
        // Inflated without a parent, as the popup supplies the window for it.
        View v = LayoutInflater.from(activity).inflate(R.layout.popup_window_select, null);
        setContentView(v);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The popup is outside-touchable and has a background, so a touch outside the content can
        // dismiss it; the transparent drawable gives that background without any visible color.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.AnimFade);

        RecyclerView recyclerView = (RecyclerView) getContentView().findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // Auto-measure lets the list size itself from its rows instead of its parent's full
        // height.
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new SelectAdapter(items, listeners));

        // One listener is shared by both cancel views, and each of them only dismisses the popup.
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(cancelListener);
        getContentView().findViewById(R.id.view_cancel).setOnClickListener(cancelListener);

    }
}
