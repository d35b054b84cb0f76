/*
 * Feeds a RecyclerView from one IndexEntity as a fixed run of section rows. setIndexData stores
 * the entity and counts the rows. getItemViewType maps each position to a section type,
 * createHolder inflates that section's layout into a BindingViewHolder, and bindHolder passes the
 * binding to the matching bind method, which reads its data from indexData. Taps inside the
 * switch-text and banner sections are forwarded to the two listeners set from outside, which must
 * be non-null by the time of a tap.
 */
package com.evtaza.okoildemo.index.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sylavel.baselibrary.view.banner.BannerItem;
import com.sylavel.baselibrary.view.banner.BannerView;
import com.manyit.mitbase.config.AppConfig;
import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemIndexBannerViewBinding;
import com.evtaza.okoildemo.databinding.ItemIndexPreferenceStationViewBinding;
import com.evtaza.okoildemo.databinding.ItemIndexPromotionViewBinding;
import com.evtaza.okoildemo.databinding.ItemIndexRecommendStorageOilCardViewBinding;
import com.evtaza.okoildemo.databinding.ItemIndexSwitchTextViewBinding;
import com.evtaza.okoildemo.index.model.BannerEntity;
import com.evtaza.okoildemo.index.model.IndexEntity;
import com.evtaza.okoildemo.index.view.SwitchTextView;

import java.util.ArrayList;
import java.util.List;

public class IndexAdapter extends RecyclerView.Adapter {
    /**
     * View type ids. Positions 0 to 3 always map to types 0 to 3 in this order; the last two types
     * appear only from position 4 on.
     */
    private final int typeMainFunction = 0;
    private final int typeSwitchText = 1;
    private final int typeBanner = 2;
    private final int typePromotion = 3;
    private final int typePreference = 4;
    private final int typeRecommend = 5;

    /**
     * Stays 0 until setIndexData runs, so no bind method reads the still-null indexData before
     * then.
     */
    private int itemCount = 0;
    private IndexEntity indexData;

    private BannerClickListener bannerListener;
    private SwitchTextClickListener switchTextListener;


    public IndexAdapter() {
    }


    /* ===================== Bind holder ===================== */

    private void bindSwitchText(ItemIndexSwitchTextViewBinding binding) {
        binding.switchTextView.setEntities(indexData.getScrollBarList());
        binding.switchTextView.setOnItemClickListener(new SwitchTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switchTextListener.onSwitchTextItemClick(position);
            }
        });
        binding.executePendingBindings();
    }

    private void bindBanner(ItemIndexBannerViewBinding binding) {
        // Builds the BannerItems in the same order as getBannerList, so a click position indexes
        // straight back into that list.
        List<BannerItem> items = new ArrayList<>(indexData.getBannerList().size());
        for (BannerEntity item : indexData.getBannerList()) {
            items.add(new BannerItem(item.getTitle(), item.getImage(), ""));
        }
        //一次写死。。
        binding.banner.getLayoutParams().height = (105 * AppConfig.Screen.width / 375);
        binding.banner.setData(items)
                .setOnItemClickListener(new BannerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        bannerListener.onBannerItemClick(indexData.getBannerList().get(position));
                    }
                })
                .start();
		binding.executePendingBindings();
    }

	private void bindPromotion(ItemIndexPromotionViewBinding binding) {
		// The promotion section takes nothing from indexData; only pending bindings are flushed.
		binding.executePendingBindings();
    }

    private void bindPreference(ItemIndexPreferenceStationViewBinding binding) {
		binding.preferenceStation.setData(indexData.getGasStation());
		binding.executePendingBindings();
    }

    private void bindRecommendStorage(ItemIndexRecommendStorageOilCardViewBinding binding) {
		// getChosenProducts must be non-null, as setIndexData already requires.
		binding.storageOilCard.setData(indexData.getChosenProducts().getSales());
		binding.executePendingBindings();
    }


    /* ===================== Adapter ===================== */

    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        // Stays null for a viewType outside the six ids, but getItemViewType only returns those
        // ids.
        ViewDataBinding binding= null;
        switch (viewType) {
            case typeMainFunction:
                binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_index_main_function_view, parent, false);
                break;
			case typeSwitchText:
				binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_index_switch_text_view, parent, false);
				break;
			case typeBanner:
				binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_index_banner_view, parent, false);
				break;
			case typePromotion:
				binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_index_promotion_view, parent, false);
				break;
			case typePreference:
				binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_index_preference_station_view, parent, false);
				break;
			case typeRecommend:
				binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_index_recommend_storage_oil_card_view, parent, false);
				break;
		}
		return new BindingViewHolder(binding);
	}

	public void bindHolder(BindingViewHolder holder, int position) {
        // typeMainFunction has no case, so its row is inflated but receives no data here.
        switch (getItemViewType(position)) {
            case typeSwitchText:
                bindSwitchText((ItemIndexSwitchTextViewBinding) holder.getBinding());
                break;
            case typeBanner:
                bindBanner((ItemIndexBannerViewBinding) holder.getBinding());
                break;
            case typePromotion:
                bindPromotion((ItemIndexPromotionViewBinding) holder.getBinding());
                break;
            case typePreference:
                bindPreference((ItemIndexPreferenceStationViewBinding) holder.getBinding());
                break;
            case typeRecommend:
                bindRecommendStorage((ItemIndexRecommendStorageOilCardViewBinding) holder.getBinding());
                break;
        }
    }

    public void setBannerListener(BannerClickListener listener) {
        bannerListener = listener;
    }

    public void setSwitchTextListener(SwitchTextClickListener listener) {
        switchTextListener = listener;
    }

    public void setIndexData(IndexEntity data) {
        // data and its getChosenProducts() must both be non-null, since both are dereferenced
        // while counting. The count is four fixed sections, plus one for a gas station and one for
        // a non-empty sales list.
        indexData = data;
        // 固定 4 项：主功能/切换文字/banner/促销推荐
        itemCount = 4;

        // 加上是否有推荐加油站
        itemCount += indexData.getGasStation() == null ? 0 : 1;

		// 加上是否有推荐储油卡
		itemCount += indexData.getChosenProducts().getSales().size() == 0 ? 0 : 1;

    }


	@Override
	public int getItemCount() {
		return itemCount;
	}

	@Override
	public int getItemViewType(int position) {
		int type = typeRecommend;
		if (position == 0) {
			type = typeMainFunction;
		} else if (position == 1) {
			type = typeSwitchText;
		} else if (position == 2) {
			type = typeBanner;
		} else if (position == 3) {
			type = typePromotion;
		} else if (position == 4 && indexData.getGasStation() != null) {
			type = typePreference;
		}

		return type;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((BindingViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	/**
     * Banner 点击监听
     */
    public interface BannerClickListener {
        void onBannerItemClick(BannerEntity item);
    }

    /**
     * 切换文字点击事件
     */
    public interface SwitchTextClickListener {
        void onSwitchTextItemClick(Integer position);
    }


}
