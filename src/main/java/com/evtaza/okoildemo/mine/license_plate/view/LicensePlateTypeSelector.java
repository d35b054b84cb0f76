/*
 * A full-screen popup lists the plate types, each a display name with a value code, and reports
 * the tapped one to a listener. The caller passes the current type label, and the adapter compares
 * it with each name to mark the selected row. A tap hands name and code to the listener and closes
 * the popup, so setListener must be called before the popup is shown. setListener returns this for
 * chaining.
 */
package com.evtaza.okoildemo.mine.license_plate.view;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemLicenseTypeBinding;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

class LicensePlateTypeSelector extends PopupWindow {

    private OnTypeSelectedListener listener;
    private List<TypeValue> types = new ArrayList<>();

    LicensePlateTypeSelector(Activity context, String type) {
        setContentView(LayoutInflater.from(context).inflate(R.layout.popup_window_license_type_selector, null));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable and outside-touchable, so the back key or a touch outside closes it; the
        // transparent background leaves all styling to the inflated layout.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.AnimFade);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        getContentView().findViewById(R.id.tv_back).setOnClickListener(onClickListener);

        // Fixed entries in display order; their codes "00" and "01" are the values the binding
        // screen branches on.
        types.add(new TypeValue().setValues("", "00"));
        types.add(new TypeValue().setValues("", "01"));

        RecyclerView recyclerView = (RecyclerView) getContentView().findViewById(R.id.recycler_view);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(new TypeAdapter(type));
    }

    LicensePlateTypeSelector setListener(OnTypeSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(String typeName, String type);
    }

    private class TypeAdapter extends RecyclerView.Adapter<BindingViewHolder> {

        /**
         * Label of the currently chosen type, not its code.
         */
        private String typeName;

        private TypeAdapter(String typeName) {
            this.typeName = typeName;
        }

        @Override
        public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewDataBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_license_type, parent, false);

            return new BindingViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(BindingViewHolder baseHolder, final int position) {
            ItemLicenseTypeBinding binding = (ItemLicenseTypeBinding) baseHolder.getBinding();
            // Selection is matched by display name, since that is what the caller passed in.
            binding.setSelected(types.get(position).getName().equals(typeName));
            binding.tvLicenseType.setText(types.get(position).getName());
            binding.tvLicenseType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is final, so the handler reads the row it was bound for.
                    listener.onTypeSelected(types.get(position).getName(), types.get(position).getValue());
                    dismiss();
                }
            });
            // Applies the binding now rather than on the next frame, so a recycled row does not
            // briefly show a stale selected state.
            binding.executePendingBindings();

        }

        @Override
        public int getItemCount() {
            return types.size();
        }
    }

    /**
     * Lombok generates getters and setters, and the chain option makes setters return the object;
     * setValues sets both fields in one call.
     */
    @Data
    @Accessors(chain = true)
    private class TypeValue {
        private String name;
        private String value;

        public TypeValue setValues(String name, String value) {
            this.name = name;
            this.value = value;
            return this;
        }
    }
}
