/*
 * Shows a vertical ticker of caller-supplied views in two stacked rows that take turns sliding up.
 * setList puts the first two views into the rows. While the banner is attached to a window, a
 * runnable that reposts itself fires every 5 seconds. Each tick animates both rows by
 * slideDistance pixels in opposite phases, toggles flipped, and loads the next view of sourceList
 * into the row that just slid in, wrapping at the end of the list. Tapping a row reports the list
 * index that row currently shows.
 */
package com.evtaza.okoildemo.index;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evtaza.okoildemo.R;

import java.util.List;

public class IndexScrollBanner extends LinearLayout {
	private LinearLayout banner1, banner2;

	private int cStartY, cEndY;
	private int dStartY, dEndY;

	/**
	 * Next position in sourceList to load. setList does not reset it; it wraps to 0 only when it
	 * equals the list size at the start of a tick.
	 */
	private int currentIndex = 0;
	private int banner1Index, banner2Index;

	/**
	 * False before the first tick. When false, a tick moves banner1 from +slideDistance to 0 and
	 * banner2 from 0 to -slideDistance; when true, the reverse. Each row therefore rests at 0 on
	 * alternate ticks.
	 */
	private boolean flipped;
	private List<View> currentList;
	private List<View> sourceList;

	private Handler handler;
	private Runnable scrollRunnable;
	private int slideDistance = 100;

	public IndexScrollBanner(Context context) {
		this(context, null);
	}

	public IndexScrollBanner(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public IndexScrollBanner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater mInflater = LayoutInflater.from(context);
		View view = mInflater.inflate(R.layout.index_view_scroll_banner, this);
		banner1 = (LinearLayout) view.findViewById(R.id.tv_banner1);
		banner2 = (LinearLayout) view.findViewById(R.id.tv_banner2);

		// 执行点击事件
		banner2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// itemClickListener must be set through setItemClick before any click. Each row
				// reports the index of the view it currently shows.
				itemClickListener.onItemClick(banner2Index);
			}
		});
		banner1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				itemClickListener.onItemClick(banner1Index);
			}
		});

		// The no-argument Handler binds to the constructing thread's Looper, so the banner must be
		// built on a thread that has one, normally the main thread, and every tick runs there.
		handler = new Handler();
		scrollRunnable = new Runnable() {

			@Override
			public void run() {
				cStartY = flipped ? 0 : slideDistance;
				cEndY = flipped ? -slideDistance : 0;
				ObjectAnimator cAnimator = ObjectAnimator.ofFloat(banner1, "translationY", cStartY,
						cEndY).setDuration(750);
				cAnimator.start();

				dStartY = flipped ? slideDistance : 0;
				dEndY = flipped ? 0 : -slideDistance;
				ObjectAnimator dAnimator = ObjectAnimator.ofFloat(banner2, "translationY", dStartY,
						dEndY).setDuration(750);
				dAnimator.start();

				// Toggled before loading so that the row animating to 0 on this tick is the one
				// refilled. The first tick ends with banner1 holding list index 0 and currentIndex
				// 1; the second puts index 1 into banner2 and moves currentIndex to 2.
				flipped = !flipped;

				if (currentList != null && currentList.size() > 0) {
					if (currentIndex == currentList.size()) {
						currentIndex = 0;
					}

					if (flipped) {
						currentList = sourceList;
						// A view can have only one parent, and addView throws
						// IllegalStateException otherwise. The view is therefore detached from its
						// current row, or from any other parent, before it is added.
						ViewGroup parent = (ViewGroup) currentList.get(currentIndex).getParent();
						banner1.removeAllViews();

						if (parent != null) {
							parent.removeAllViews();
							banner1.addView(currentList.get(currentIndex));
						} else {
							banner1.addView(currentList.get(currentIndex));
						}

						banner1Index = currentIndex;
						currentIndex++;
					} else {
						currentList = sourceList;
						ViewGroup parent = (ViewGroup) currentList.get(currentIndex).getParent();
						banner2.removeAllViews();

						if (parent != null) {
							parent.removeAllViews();
							banner2.addView(currentList.get(currentIndex));
						} else {
							banner2.addView(currentList.get(currentIndex));
						}

						banner2Index = currentIndex;
						currentIndex++;
					}
				}
				// Reposts even when the list is empty, so the loop keeps ticking until
				// onDetachedFromWindow removes it.
				handler.postDelayed(scrollRunnable, 5000);
			}
		};
	}

	public List<View> getList() {
		return currentList;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Removing first stops a re-attach from queuing a second loop that would tick twice as
		// often.
		handler.removeCallbacks(scrollRunnable);
		handler.postDelayed(scrollRunnable, 5000);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Without this, the Handler would keep running the runnable, which holds this view, after
		// the view leaves the window.
		handler.removeCallbacks(scrollRunnable);
	}

	public ItemClickListener itemClickListener;
	public MoreClickListener moreClickListener;

	public void setItemClick(ItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setList(List<View> list) {
		// A null or empty list is ignored and the rows keep their old views. With a single view,
		// banner2 stays empty and banner2Index keeps its earlier value.
		if (list != null && list.size() > 0) {
			sourceList = list;
			currentList = list;
			banner1.removeAllViews();
			banner2.removeAllViews();
			banner1Index = 0;
			ViewGroup parent = (ViewGroup) list.get(0).getParent();
			if (parent != null) {
				parent.removeAllViews();
				banner1.addView(list.get(0));
			} else {
				banner1.addView(list.get(0));
			}

			// 对banner2进行数据填充
			if (list.size() > 1) {
				banner2Index = 1;
				parent = (ViewGroup) list.get(1).getParent();
				if (parent != null) {
					parent.removeAllViews();
					banner2.addView(list.get(1));
				} else {
					banner2.addView(list.get(1));
				}
			}
		}
	}

	public void setMoreClickListener(MoreClickListener listener) {
		moreClickListener = listener;
	}

	// 自定义接口ItemClickListener
	public interface ItemClickListener {
		void onItemClick(int position);
	}

	/**
	 * 更多点击
	 */
	public interface MoreClickListener {

	}
}
