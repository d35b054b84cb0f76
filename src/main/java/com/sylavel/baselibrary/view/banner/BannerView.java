/*
 * Stacks a ViewPager that fills the view and a bottom-centred row of dot views, both built in
 * code. setData copies the list into items, which the adapter, the dots and the auto-advance
 * runnable all read; the adapter makes one ImageView per item and loads its image with Glide.
 * Auto-advance is one Runnable on a main-looper Handler that reposts itself. schedule posts it
 * only once start() has been called and while the view is attached, and detaching or a finger down
 * removes it. Every page change, swiped or automatic, recolours the dots through the page change
 * listener.
 */
package com.sylavel.baselibrary.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: one page per {@link BannerItem}, its image loaded from the URL, with a row of
 * dots for the current page. After {@link #start()} it moves to the next page every few seconds
 * while it is on screen and not being touched; after the last page it returns to the first.
 * <p>
 * Usage: {@code banner.setData(items).setOnItemClickListener(listener).start();}
 */
public class BannerView extends FrameLayout {

    public interface OnItemClickListener {
        /**
         * @param position index of the tapped page in the list given to setData
         */
        void onItemClick(int position);
    }

    /**
     * Delay between page turns, and also the wait before the first turn after start, a touch
     * ending or the view being attached again.
     */
    private static final long INTERVAL_MILLIS = 3000;
    private static final int PLACEHOLDER_COLOR = Color.rgb(0xDD, 0xE3, 0xEA);
    private static final int DOT_SELECTED_COLOR = Color.WHITE;
    /**
     * Unselected dots are half-transparent white.
     */
    private static final int DOT_NORMAL_COLOR = Color.argb(0x80, 0xFF, 0xFF, 0xFF);

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * Own copy of the pages, so later changes to the caller's list do not reach the pager until
     * setData is called again.
     */
    private final List<BannerItem> items = new ArrayList<>();
    /**
     * Bound to the main looper, so advance runs on the UI thread where the ViewPager may be
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnItemClickListener onItemClickListener;
    /**
     * Set by start() and never cleared, so from then on the pages turn whenever the view is
     * attached and untouched.
     */
    private boolean started;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            int count = items.size();
            if (count > 1) {
                // Example with 3 pages: from page 1, next is 2 and the pager scrolls smoothly;
                // from page 2, next is 3, and 3 % 3 = 0 jumps to page 0 without animation.
                int next = viewPager.getCurrentItem() + 1;
                // smooth to the next page, straight back to the first after the last
                viewPager.setCurrentItem(next % count, next < count);
            }
            // Reposts itself even with 0 or 1 pages, so turning begins as soon as a later setData
            // supplies more pages.
            handler.postDelayed(this, INTERVAL_MILLIS);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // The adapter reads items directly, so each change to items must be followed by
        // notifyDataSetChanged.
        viewPager.setAdapter(new BannerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        // Added first, so the indicator added after it is drawn on top of the pages.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        addView(indicator, indicatorParams);
    }

    /**
     * Replaces the pages and shows the first one.
     */
    public BannerView setData(List<BannerItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        // With getItemPosition returning POSITION_NONE, this drops every existing page view and
        // builds new ones.
        viewPager.getAdapter().notifyDataSetChanged();
        // Moving to 0 before buildIndicator means the dots are built with the first one selected.
        viewPager.setCurrentItem(0, false);
        buildIndicator();
        return this;
    }

    public BannerView setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    /**
     * Starts turning the pages; calling it again restarts the wait.
     */
    public void start() {
        started = true;
        // schedule removes any pending run before posting, so each call restarts the full
        // interval.
        schedule();
    }

    private void schedule() {
        handler.removeCallbacks(advance);
        // getWindowToken is null while detached, so nothing is posted then; onAttachedToWindow
        // calls schedule again.
        if (started && getWindowToken() != null) {
            handler.postDelayed(advance, INTERVAL_MILLIS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before detaching so the handler stops running advance, and holding this view,
        // while it is off screen.
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // hold the page while a finger is on it
        int action = ev.getActionMasked();
        // Done in dispatchTouchEvent rather than onTouchEvent so the pause applies even when the
        // ImageView or the ViewPager consumes the touch.
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(advance);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Lifting the finger restarts the full wait, but schedule posts only if start() was
            // called.
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        // a single page needs no dots
        if (items.size() < 2) {
            return;
        }
        int size = dp(6);
        for (int i = 0; i < items.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Half the dot size on each side leaves one dot size between neighbouring dots.
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            indicator.addView(dot, params);
        }
        // Dots get colours only here and in onPageSelected; a new dot has no background until
        // then.
        updateIndicator(viewPager.getCurrentItem());
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // A new drawable for each dot on each call, so no two dots share a drawable's colour.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? DOT_SELECTED_COLOR : DOT_NORMAL_COLOR);
            indicator.getChildAt(i).setBackground(drawable);
        }
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 6 dp at density 2.625 is 15.75, plus 0.5 is 16.25, cast to
        // 16.
        return (int) (getResources().getDisplayMetrics().density * value + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Equal to the item count, with no wrapping, so swiping cannot go past either end;
            // only advance loops back.
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // setData rebuilds every page, so position always matches an index in the list last
            // given to setData.
            BannerItem item = items.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // shows until the image has loaded, or if it cannot be loaded
            imageView.setBackgroundColor(PLACEHOLDER_COLOR);
            imageView.setContentDescription(item.getTitle());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // position is captured for each page, so a tap reports the index of the
                        // page it was built for.
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Glide.with on the container's context ties the image request to that context's
            // lifecycle.
            Glide.with(container.getContext()).load(item.getImage()).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object for each page is its view, as isViewFromObject expects, so it can be
            // removed directly.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // pages are rebuilt on every setData
            return POSITION_NONE;
        }
    }
}
