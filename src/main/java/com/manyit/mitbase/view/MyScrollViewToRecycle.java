package com.manyit.mitbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll change to a listener, e.g. to fade a title bar in as the
 * content moves up.
 */
public class MyScrollViewToRecycle extends ScrollView {

    public interface ScrollListener {
        void onScrollChanged(MyScrollViewToRecycle scrollView, int l, int t, int oldl, int oldt);
    }

    private ScrollListener scrollListener;

    public MyScrollViewToRecycle(Context context) {
        super(context);
    }

    public MyScrollViewToRecycle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollViewToRecycle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
