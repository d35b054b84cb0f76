package com.manyit.mitbase.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Pull-to-refresh and push-to-load-more container around one content view (a list, usually).
 * <p>
 * A drag down while the content is at its top opens a header; let go past the trigger distance
 * and {@link OnPullRefreshListener#onRefresh()} is called. A drag up while the content is at its
 * bottom opens a footer the same way and calls {@link OnPushLoadMoreListener#onLoadMore()}. The
 * header or footer closes as soon as the finger lifts.
 */
public class SwipeRefreshLayout extends ViewGroup {

    public interface OnPullRefreshListener {
        void onRefresh();

        /**
         * @param distance current header height in pixels
         */
        void onPullDistance(int distance);

        /**
         * @param enable true once letting go would refresh, false when it no longer would
         */
        void onPullEnable(boolean enable);
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        /**
         * @param distance current footer height in pixels
         */
        void onPushDistance(int distance);

        /**
         * @param enable true once letting go would load more, false when it no longer would
         */
        void onPushEnable(boolean enable);
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_PULL = 1;
    private static final int MODE_PUSH = 2;

    /** The header follows the finger at half speed. */
    private static final float DRAG_RATE = 0.5f;

    private final TextView headerView;
    private final TextView footerView;
    private View target;

    private final int touchSlop;
    private final int triggerDistance;
    private final int maxDistance;

    private boolean targetScrollWithLayout = true;
    private boolean defaultView = true;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private OnPullRefreshListener pullRefreshListener;
    private OnPushLoadMoreListener pushLoadMoreListener;

    private float startY;
    private int mode = MODE_NONE;
    private int distance;
    private boolean pastTrigger;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        triggerDistance = (int) (64 * density);
        maxDistance = (int) (120 * density);
        headerView = createLabelView(context);
        footerView = createLabelView(context);
        addView(headerView);
        addView(footerView);
        updateLabels();
    }

    private static TextView createLabelView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(Color.rgb(0x66, 0x66, 0x66));
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // header and footer draw above the content when it does not move with them
        bringChildToFront(headerView);
        bringChildToFront(footerView);
    }

    public void setHeaderViewBackgroundColor(int color) {
        headerView.setBackgroundColor(color);
    }

    /**
     * @param scrollWithLayout true moves the content along with the header or footer; false keeps
     *                         it in place and draws them over it
     */
    public void setTargetScrollWithLayout(boolean scrollWithLayout) {
        this.targetScrollWithLayout = scrollWithLayout;
        requestLayout();
    }

    /**
     * @param useDefault true shows the default hint texts in the header and footer
     */
    public void setOdyDefaultView(boolean useDefault) {
        this.defaultView = useDefault;
        updateLabels();
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.pullRefreshListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        this.pushLoadMoreListener = listener;
    }

    private View getTarget() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    target = child;
                    break;
                }
            }
        }
        return target;
    }

    private boolean canPull() {
        View view = getTarget();
        return canRefresh && pullRefreshListener != null && view != null && !view.canScrollVertically(-1);
    }

    private boolean canPush() {
        View view = getTarget();
        return canLoadMore && pushLoadMoreListener != null && view != null && !view.canScrollVertically(1);
    }

    /**
     * Starts a pull or push once the finger has moved past the touch slop in a direction the
     * content cannot scroll any further.
     */
    private boolean startDrag(float y) {
        float dy = y - startY;
        if (dy > touchSlop && canPull()) {
            mode = MODE_PULL;
        } else if (dy < -touchSlop && canPush()) {
            mode = MODE_PUSH;
        } else {
            return false;
        }
        startY = y;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getTarget() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_NONE) {
                    startDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                break;
        }
        return mode != MODE_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // the content did not take the touch: follow it here
                startY = ev.getY();
                mode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_NONE && !startDrag(ev.getY())) {
                    return true;
                }
                float dy = (ev.getY() - startY) * DRAG_RATE;
                setDistance((int) Math.max(0, mode == MODE_PULL ? dy : -dy));
                return true;
            case MotionEvent.ACTION_UP:
                finishDrag(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                finishDrag(false);
                return true;
        }
        return true;
    }

    private void setDistance(int newDistance) {
        distance = Math.min(newDistance, maxDistance);
        boolean past = distance >= triggerDistance;
        if (mode == MODE_PULL) {
            pullRefreshListener.onPullDistance(distance);
            if (past != pastTrigger) {
                pullRefreshListener.onPullEnable(past);
            }
        } else if (mode == MODE_PUSH) {
            pushLoadMoreListener.onPushDistance(distance);
            if (past != pastTrigger) {
                pushLoadMoreListener.onPushEnable(past);
            }
        }
        pastTrigger = past;
        updateLabels();
        requestLayout();
    }

    /**
     * Closes the header or footer; a release past the trigger distance then refreshes or loads
     * more.
     */
    private void finishDrag(boolean released) {
        int finishedMode = mode;
        boolean trigger = released && pastTrigger;
        if (finishedMode != MODE_NONE) {
            setDistance(0);
        }
        mode = MODE_NONE;
        if (trigger && finishedMode == MODE_PULL) {
            pullRefreshListener.onRefresh();
        } else if (trigger && finishedMode == MODE_PUSH) {
            pushLoadMoreListener.onLoadMore();
        }
    }

    private void updateLabels() {
        if (!defaultView) {
            headerView.setText("");
            footerView.setText("");
            return;
        }
        headerView.setText(mode == MODE_PULL && pastTrigger ? "松开刷新" : "下拉刷新");
        footerView.setText(mode == MODE_PUSH && pastTrigger ? "松开加载更多" : "上拉加载更多");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int width = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        int height = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        View view = getTarget();
        if (view != null) {
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        headerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mode == MODE_PULL ? distance : 0, MeasureSpec.EXACTLY));
        footerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mode == MODE_PUSH ? distance : 0, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getMeasuredWidth() - getPaddingRight();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        int pull = mode == MODE_PULL ? distance : 0;
        int push = mode == MODE_PUSH ? distance : 0;
        headerView.layout(left, top, right, top + pull);
        footerView.layout(left, bottom - push, right, bottom);
        View view = getTarget();
        if (view != null) {
            int offset = targetScrollWithLayout ? pull - push : 0;
            view.layout(left, top + offset, right, bottom + offset);
        }
    }
}
