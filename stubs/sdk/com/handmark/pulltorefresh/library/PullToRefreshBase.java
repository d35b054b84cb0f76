// Stand-in for the Handmark pull-to-refresh library's PullToRefreshBase: a vertical container with
// a small header text, the scrolling view (getRefreshableView) and a small footer text, built in
// code. A vertical drag down while the view is at its top (or up while it is at its end) shows the
// header (or footer); let go after more than 80dp (40dp of header, the drag counting half) and it
// shows "Refreshing..." / "Loading..." and calls onPullDownToRefresh (or onPullUpToRefresh) on the
// OnRefreshListener2, if the Mode allows that end. onRefreshComplete hides it again.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which ends of the view may be pulled. */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    /** Told when a pull from the start (down) or from the end (up) was let go past the threshold. */
    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2f;
    private static final int REFRESH_THRESHOLD_DP = 40;

    private static final int NO_PULL = 0;
    private static final int PULL_START = 1;
    private static final int PULL_END = 2;

    private final T refreshableView;
    private final Indicator header;
    private final Indicator footer;
    private final int touchSlop;
    private final int refreshThreshold;

    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private int pull = NO_PULL;
    private float initialX;
    private float initialY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshThreshold = dp(REFRESH_THRESHOLD_DP);
        header = new Indicator(context, "Pull to refresh", "Release to refresh", "Refreshing...");
        footer = new Indicator(context, "Pull to load more", "Release to load more", "Loading...");
        refreshableView = createRefreshableView(context, attrs);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Makes the scrolling view this container holds. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the view shows its very top, so a drag down is a pull. */
    protected abstract boolean isReadyForPullStart();

    /** True when the view shows its very end, so a drag up is a pull. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode == null ? Mode.DISABLED : mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                if (includeStart) {
                    header.setLastUpdatedLabel(label);
                }
                if (includeEnd) {
                    footer.setLastUpdatedLabel(label);
                }
            }
        };
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Same as setRefreshing(true). */
    public final void setRefreshing() {
        setRefreshing(true);
    }

    /**
     * Starts a refresh from code, as a pull down let go past the threshold does: shows the header's
     * refreshing text and calls onPullDownToRefresh. doScroll is kept for the library's signature;
     * the header shows at once either way. Does nothing while a refresh is under way.
     */
    public final void setRefreshing(boolean doScroll) {
        if (!refreshing) {
            startRefreshing(PULL_START);
        }
    }

    /** Ends the refresh under way: hides the header or footer so the list takes the space again. */
    public final void onRefreshComplete() {
        if (refreshing) {
            refreshing = false;
            header.hide();
            footer.hide();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isPullEnabled()) {
            pull = NO_PULL;
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == NO_PULL) {
                    pull = detectPull(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pull = NO_PULL;
                break;
            default:
                break;
        }
        return pull != NO_PULL;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isPullEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch (for example over the header).
                startGesture(event);
                return isReadyForPullStart() || isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (pull == NO_PULL) {
                    pull = detectPull(event);
                }
                if (pull != NO_PULL) {
                    int distance = pullDistance(event);
                    indicatorFor(pull).showPulling(distance, distance >= refreshThreshold);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pull != NO_PULL) {
                    if (pullDistance(event) >= refreshThreshold) {
                        startRefreshing(pull);
                    } else {
                        indicatorFor(pull).hide();
                    }
                }
                pull = NO_PULL;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (pull != NO_PULL) {
                    indicatorFor(pull).hide();
                }
                pull = NO_PULL;
                return true;
            default:
                return true;
        }
    }

    private boolean isPullEnabled() {
        return mode != Mode.DISABLED && !refreshing;
    }

    private void startGesture(MotionEvent event) {
        initialX = event.getX();
        initialY = event.getY();
        pull = NO_PULL;
    }

    /**
     * Decides whether a vertical drag is a pull. While the view still scrolls in the drag's
     * direction the starting point follows the finger, so a pull counts only from the edge.
     */
    private int detectPull(MotionEvent event) {
        float dy = event.getY() - initialY;
        float dx = event.getX() - initialX;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return NO_PULL;
        }
        if (dy > 0 && allowsStart() && isReadyForPullStart()) {
            return PULL_START;
        }
        if (dy < 0 && allowsEnd() && isReadyForPullEnd()) {
            return PULL_END;
        }
        initialX = event.getX();
        initialY = event.getY();
        return NO_PULL;
    }

    private int pullDistance(MotionEvent event) {
        float dy = pull == PULL_START ? event.getY() - initialY : initialY - event.getY();
        return Math.max(0, Math.round(dy / FRICTION));
    }

    private boolean allowsStart() {
        return mode == Mode.PULL_FROM_START || mode == Mode.BOTH;
    }

    private boolean allowsEnd() {
        return mode == Mode.PULL_FROM_END || mode == Mode.BOTH;
    }

    private Indicator indicatorFor(int which) {
        return which == PULL_END ? footer : header;
    }

    private void startRefreshing(int which) {
        refreshing = true;
        indicatorFor(which).showRefreshing();
        if (listener == null) {
            return;
        }
        if (which == PULL_END) {
            listener.onPullUpToRefresh(this);
        } else {
            listener.onPullDownToRefresh(this);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** The header or footer: a grey status text, with the last-updated label as a second line. */
    private static final class Indicator extends TextView {

        private final String pullText;
        private final String releaseText;
        private final String refreshingText;
        private final int padding;
        private String status = "";
        private CharSequence lastUpdatedLabel;

        Indicator(Context context, String pullText, String releaseText, String refreshingText) {
            super(context);
            this.pullText = pullText;
            this.releaseText = releaseText;
            this.refreshingText = refreshingText;
            padding = Math.round(8 * getResources().getDisplayMetrics().density);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            setTextColor(0xFF999999);
            setVisibility(GONE);
        }

        /** Shown during a drag: as tall as the pull, saying whether letting go will refresh. */
        void showPulling(int height, boolean pastThreshold) {
            status = pastThreshold ? releaseText : pullText;
            updateText();
            setPadding(0, 0, 0, 0);
            showWithHeight(height);
        }

        void showRefreshing() {
            status = refreshingText;
            updateText();
            setPadding(0, padding, 0, padding);
            showWithHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        void hide() {
            setVisibility(GONE);
        }

        void setLastUpdatedLabel(CharSequence label) {
            lastUpdatedLabel = label;
            updateText();
        }

        private void updateText() {
            if (lastUpdatedLabel == null || lastUpdatedLabel.length() == 0) {
                setText(status);
            } else {
                setText(status + "\n" + lastUpdatedLabel);
            }
        }

        private void showWithHeight(int height) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = height;
            setLayoutParams(params);
            setVisibility(VISIBLE);
        }
    }
}
