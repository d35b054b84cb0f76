/*
 * A RecyclerView subclass with no behaviour of its own; each constructor passes straight to
 * RecyclerView's, so it can be made in code or inflated from XML with or without a style.
 */
package com.manyit.mitbase.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The library's list view, used inside {@link SwipeRefreshLayout}.
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
