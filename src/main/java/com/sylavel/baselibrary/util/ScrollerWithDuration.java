/*
 * A Scroller that runs every scroll over its own configured duration, 1500 ms until setDuration
 * changes it.
 */
package com.sylavel.baselibrary.util;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller 动画时间
 */

public class ScrollerWithDuration extends Scroller {
    private int duration = 1500;

    public ScrollerWithDuration(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        this.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored in favour of the field, so callers that pass their own
        // duration still get the configured one.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }


}
