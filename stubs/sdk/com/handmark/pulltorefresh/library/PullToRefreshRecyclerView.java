// Stand-in for the pull-to-refresh RecyclerView built on the Handmark library: a PullToRefreshBase
// around a real RecyclerView (getRefreshableView), which can be pulled at its top or end.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        // The layout's attributes (id, size) belong to this container, not to the inner list.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        return recyclerView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return !getRefreshableView().canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return !getRefreshableView().canScrollVertically(1);
    }
}
