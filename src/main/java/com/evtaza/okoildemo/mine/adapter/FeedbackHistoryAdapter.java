/*
 * Binds feedback history rows, each with up to three image thumbnails, and opens a photo pager
 * when a thumbnail is tapped. For each row, the item's comma-separated image URLs are split,
 * loaded into the three image views in order and collected into a list. The row's click listener
 * hands that list, with the tapped index, to PhotoPagerActivity. The context given to the
 * constructor is used both to load images and to start the viewer.
 */
package com.evtaza.okoildemo.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.FeedbackHistoryItemBinding;
import com.evtaza.okoildemo.mine.entity.FeedbackHistoryEntity;
import com.evtaza.okoildemo.view.photo_viewer.PhotoPagerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedbackHistoryAdapter extends RecyclerView.Adapter {

	private List<Object> items = new ArrayList<Object>();
	/**
	 * Used both for Glide loads and for starting PhotoPagerActivity.
	 */
	private Context context;

	public FeedbackHistoryAdapter(Context context, List<Object> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
		ViewDataBinding binding = DataBindingUtil.inflate(
				LayoutInflater.from(parent.getContext()), R.layout.item_feedback_history, parent, false);
		return new BindingViewHolder(binding);
	}

	//打开图片浏览器，index:对应图片索引，list:对应图片路径数组
	private void openPhotoViewer(int index, List<String> list) {
		Intent intent = new Intent(context, PhotoPagerActivity.class);
		// The list built in bindFeedbackItem is an ArrayList, so the cast to Serializable holds.
		intent.putExtra("image_urls", (Serializable) list);
		intent.putExtra("image_index", index);
		context.startActivity(intent);
	}

	private void bindFeedbackItem(final FeedbackHistoryItemBinding binding, int position) {
		final FeedbackHistoryEntity entity = (FeedbackHistoryEntity) items.get(position);
		// The row's images and click listener are cleared first; when there are no image URLs,
		// neither is set again for this row.
		Glide.with(context).load((String) null).into(binding.iconFirst);
		Glide.with(context).load((String) null).into(binding.iconSecond);
		Glide.with(context).load((String) null).into(binding.iconThird);
		binding.setClickListener(null);
		if (entity.getAdviceImageUrl() != null) {
			// A value of "a,b" gives two URLs; each goes into photoUrls in order, so the viewer's
			// indexes match the thumbnails.
			String[] photoArray = entity.getAdviceImageUrl().split(",");
			final List<String> photoUrls = new ArrayList<>();
			for (int i = 0; i < photoArray.length; i++) {
				photoUrls.add(photoArray[i]);
				if (i == 0) {
					Glide.with(context)
							.load(photoArray[i])
							.into(binding.iconFirst);
				} else if (i == 1) {
					Glide.with(context)
							.load(photoArray[i])
							.into(binding.iconSecond);
				} else {
					// Every URL from the third on is loaded into iconThird, so with four URLs that
					// view ends on the fourth while photoUrls still holds all four.
					Glide.with(context)
							.load(photoArray[i])
							.into(binding.iconThird);
				}
			}

			// photoUrls is final and made per bind, so each listener opens the images of the row
			// it was bound with.
			binding.setClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// A tap on the first picture, or on any view other than pictures 2 and 3,
					// opens the viewer at index 0.
					int index = 0;
					switch (view.getId()) {
						case R.id.iv_picture_2:
							index = 1;
							break;
						case R.id.iv_picture_3:
							index = 2;
							break;
					}
					openPhotoViewer(index, photoUrls);
				}
			});
		}

		binding.setItem(entity);
		binding.executePendingBindings();
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((BindingViewHolder) holder, position);
	}

	public void bindHolder(BindingViewHolder holder, int position) {
		bindFeedbackItem((FeedbackHistoryItemBinding) holder.getBinding(), position);
	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}
}
