/*
 * Lets the user pick a station region from a list fetched from the server. initView shows loading
 * and calls loadRegions. Its callback turns each RegionEntity into a TextDropdownMenuEntity in the
 * shared regions list, marking the entry whose code matches the region code stored in
 * AppApplication. showRegions then attaches RegionAdapter, which reads that list directly. Tapping
 * a row stores its name and code in AppApplication, posts a MessageEvent carrying 402 on the
 * default EventBus, and closes the screen.
 */
package com.evtaza.okoildemo.index.view;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.BaseActivity;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.databinding.ActivityRecyclerViewBinding;
import com.evtaza.okoildemo.databinding.ItemTextDropdownMenuBinding;
import com.evtaza.okoildemo.index.model.RegionEntity;
import com.evtaza.okoildemo.view.dropdown.TextDropdownMenuEntity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 区域切换
 */

public class RegionSelectorActivity extends BaseActivity {

    private ActivityRecyclerViewBinding binding;
    /**
     * Shared by the callback, which refills it, and RegionAdapter, which reads it by position.
     */
    private List<TextDropdownMenuEntity> regions = new ArrayList<>();

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        setActionBarTitle("选择地区");
        showLoading();

        loadRegions();
    }

    private void loadRegions() {
        // The request runs asynchronously. onFinish hides the loading indicator shown in initView,
        // and onError shows the message as a toast.
        ApiClient.INSTANCE.getService().getStationRegionList()
                .enqueue(new ApiCallback<List<RegionEntity>>() {
                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        showToast(errorMessage);
                    }

                    @Override protected void onSuccess(List<RegionEntity> pRegions,
                            PageInfo pPageInfo) {
                        // Cleared first so that a repeated load replaces the list rather than
                        // appending to it.
                        regions.clear();
                        for (RegionEntity regionEntity : pRegions) {
                            TextDropdownMenuEntity entity = new TextDropdownMenuEntity();
                            entity.setItemName(regionEntity.getRegionName());
                            // The item type holds the region code, which is read back when the row
                            // is tapped.
                            entity.setItemType(regionEntity.getRegionCode());
                            // Marks the region already chosen, which later shows a tick.
                            // getRegionCode must not return null here, since equals is called on
                            // it.
                            entity.setSelected(regionEntity.getRegionCode().equals(AppApplication.getInstance().getRegionCode()));
                            regions.add(entity);
                        }
                        // A new adapter and layout manager are attached after each successful
                        // load.
                        showRegions();
                    }

                });
    }

    private void showRegions() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The recycler sits inside a refreshable wrapper, so it is reached through
        // getRefreshableView.
        binding.recyclerView.getRefreshableView().setLayoutManager(layoutManager);
        binding.recyclerView.getRefreshableView().setAdapter(new RegionAdapter());
    }

    private class RegionAdapter extends RecyclerView.Adapter {

        private void bindItem(ItemTextDropdownMenuBinding binding, int position) {
            final TextDropdownMenuEntity item = regions.get(position);
            binding.valueText.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The name and code are stored before the event is posted, so subscribers that
                    // read AppApplication on receipt see the new region.
                    AppApplication.getInstance().setRegionName(item.getItemName());
                    AppApplication.getInstance().setRegionCode(item.getItemType());
                    EventBus.getDefault().post(new MessageEvent(402));
                    finish();
                }
            });
            // The else branch clears the drawable. This is needed because a recycled row may still
            // carry the tick from the item it showed before.
            if (item.getSelected()) {
                Drawable drawable = ContextCompat.getDrawable(RegionSelectorActivity.this, R.drawable.icon_tick);
                binding.valueText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                binding.valueText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            binding.setDropdownItem(item);
            binding.executePendingBindings();
        }

        public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
            ItemTextDropdownMenuBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_text_dropdown_menu,
                    parent, false);
            return new BindingViewHolder(binding);
        }

        public void bindHolder(BindingViewHolder holder, int position) {
            bindItem((ItemTextDropdownMenuBinding) holder.getBinding(), position);
        }

        @Override
        public int getItemCount() {
            return regions == null ? 0 : regions.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((BindingViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }
    }

}
