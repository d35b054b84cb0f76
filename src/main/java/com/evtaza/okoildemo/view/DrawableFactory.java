package com.evtaza.okoildemo.view;

import android.graphics.drawable.GradientDrawable;

/**
 * Builds simple shape backgrounds in code, e.g. the bordered tags of the mine page and the
 * recommend cards.
 */
public class DrawableFactory {

    /**
     * 圆角矩形: radius and strokeWidth in px, colours as ARGB ints.
     */
    public static GradientDrawable createRoundedDrawable(int radius, int fillColor, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
}
