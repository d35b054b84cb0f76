/*
 * Draws a gradient track, a filled part up to a thumb, and an amount label above the thumb,
 * stacked from the top padding down as text, gap, then the thumb and track row. The single float
 * progress (0 to 100) is the shared state. setProgress clamps it, onDraw maps it to an x between
 * trackLeft and trackRight, and touch handling maps the finger's x back to it. On release progress
 * is rounded to the nearest of sectionCount equal steps, and getSelectedSectionValue turns that
 * step index into an amount capped by sectionMaxValue. Listener calls come only from touches, in
 * the order changed, touch-up, settled.
 */
package com.sylavel.baselibrary.bubbleseekbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sylavel.baselibrary.util.CommonUtils;

import java.math.BigDecimal;

/**
 * Seek bar over an amount split into sections: the track runs from 0 to the max value in
 * sectionCount steps of sectionValue, and the thumb settles on the nearest step when let go. The
 * selected amount is drawn above the thumb.
 * <p>
 * Progress is a percentage of the track, 0 to 100.
 */
public class GasStationSeekBar extends View {

    /**
     * Each callback gets progress twice: rounded to an int, and as the raw float percentage.
     */
    public interface OnProgressChangedListener {
        /**
         * The thumb moved under the finger.
         */
        void onProgressChanged(int progress, float progressFloat);

        /**
         * The finger lifted, before the thumb settles on a step.
         */
        void onProgressTouchUp(int progress, float progressFloat);

        /**
         * The thumb settled on a step; getSelectedSectionValue() gives its amount.
         */
        void onProgressSettled(int progress, float progressFloat);
    }

    /**
     * Full-track progress; every conversion between progress, pixels and step index multiplies or
     * divides by this.
     */
    private static final float MAX_PROGRESS = 100f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    /**
     * Fixed once in the constructor from screen density: 6, 20 and 4 dp.
     */
    private final float trackHeight;
    private final float defaultThumbSize;
    private final float textGap;

    /**
     * Step settings are read both when snapping on release and when drawing the label; with the
     * default sectionCount of 1 the only steps are 0 and 100 percent.
     */
    private int sectionCount = 1;
    private float sectionValue = 1f;
    private double sectionMaxValue = 0;
    private String sectionUnit = "";
    /**
     * Current thumb position as a percentage, held within 0..100 by setProgress.
     */
    private float progress = 0f;
    /**
     * When null, a circle of defaultThumbSize in the progress end colour is drawn instead.
     */
    private Bitmap thumbBitmap;
    private int trackStartColor = Color.LTGRAY;
    private int trackEndColor = Color.LTGRAY;
    private int progressStartColor = Color.DKGRAY;
    private int progressEndColor = Color.DKGRAY;
    private OnProgressChangedListener onProgressChangedListener;

    public GasStationSeekBar(Context context) {
        this(context, null);
    }

    public GasStationSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GasStationSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        trackHeight = 6 * density;
        defaultThumbSize = 20 * density;
        textGap = 4 * density;
        textPaint.setTextSize(CommonUtils.sp2px(context, 14));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.onProgressChangedListener = listener;
    }

    /**
     * @param sectionCount number of steps from 0 to the max value; at least 1
     */
    public void setSectionCount(int sectionCount) {
        // Clamped to 1 so the snap step MAX_PROGRESS / sectionCount used on release stays finite.
        this.sectionCount = Math.max(1, sectionCount);
        invalidate();
    }

    /**
     * @param sectionValue the amount of one step
     */
    public void setSectionValue(float sectionValue) {
        this.sectionValue = sectionValue;
        invalidate();
    }

    /**
     * @param sectionMaxValue the amount at the end of the track; no step goes above it
     */
    public void setSectionMaxValue(double sectionMaxValue) {
        this.sectionMaxValue = sectionMaxValue;
        invalidate();
    }

    /**
     * @param sectionUnit text put after the amount shown above the thumb
     */
    public void setSectionUnit(String sectionUnit) {
        this.sectionUnit = sectionUnit == null ? "" : sectionUnit;
        invalidate();
    }

    public void setThumbBitmap(Bitmap thumbBitmap) {
        this.thumbBitmap = thumbBitmap;
        // Thumb size feeds both the measured height and the track ends, so a new bitmap needs a
        // new layout, not only a redraw.
        requestLayout();
        invalidate();
    }

    public void setThumbTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTrackGradient(int startColor, int endColor) {
        trackStartColor = startColor;
        trackEndColor = endColor;
        invalidate();
    }

    public void setProgressGradient(int startColor, int endColor) {
        progressStartColor = startColor;
        progressEndColor = endColor;
        invalidate();
    }

    /**
     * Moves the thumb without telling the listener.
     *
     * @param progress percentage of the track, 0 to 100
     */
    public void setProgress(float progress) {
        // Clamps, so -5 becomes 0 and 130 becomes 100; no listener is called here, which is why
        // onTouchEvent calls the listener itself.
        this.progress = Math.max(0f, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    /**
     * The amount of the step nearest the thumb; the last step gives the max value itself.
     */
    public double getSelectedSectionValue() {
        // Example: sectionCount 4 and progress 62 give round(2.48) = 2, so the amount is 2 *
        // sectionValue; progress 90 gives round(3.6) = 4, which takes the last-step branch.
        int index = Math.round(progress / MAX_PROGRESS * sectionCount);
        if (index >= sectionCount) {
            return sectionMaxValue;
        }
        // Float.toString keeps the float's short decimal form, so a step of 0.1 multiplies as
        // exactly 0.1; index 3 then gives 0.3 rather than 0.30000000447... from the float's binary
        // value.
        double value = new BigDecimal(Float.toString(sectionValue))
                .multiply(BigDecimal.valueOf(index)).doubleValue();
        // A step amount above the max is capped: sectionValue 30, max 100 and index 4 of 5 give
        // 100, not 120.
        return Math.min(value, sectionMaxValue);
    }

    private float thumbWidth() {
        return thumbBitmap != null ? thumbBitmap.getWidth() : defaultThumbSize;
    }

    private float thumbHeight() {
        return thumbBitmap != null ? thumbBitmap.getHeight() : defaultThumbSize;
    }

    private float textHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    private float trackLeft() {
        // The track is inset by half the thumb width on each side, so the thumb stays inside the
        // padding at 0 and 100 percent.
        return getPaddingLeft() + thumbWidth() / 2;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbWidth() / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is top padding, text line height, gap, the taller of thumb and track, and bottom
        // padding, rounded up; resolveSize lets an exact or smaller at-most spec override it,
        // while the width takes the spec size unless it is unspecified.
        int wanted = (int) Math.ceil(getPaddingTop() + textHeight() + textGap
                + Math.max(thumbHeight(), trackHeight) + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = trackLeft();
        float right = trackRight();
        // When the view is no wider than the padding plus one thumb width there is no track, so
        // nothing is drawn.
        if (right <= left) {
            return;
        }
        float textBottom = getPaddingTop() + textHeight();
        // Vertical centre of the row below the text block; track and thumb are both centred on it.
        float centerY = textBottom + textGap + Math.max(thumbHeight(), trackHeight) / 2;
        // Example: left 20, right 220 and progress 25 give thumbX 70.
        float thumbX = left + (right - left) * progress / MAX_PROGRESS;
        float radius = trackHeight / 2;

        // Shaders are rebuilt on each draw because the gradient ends depend on the current width.
        trackPaint.setShader(new LinearGradient(left, 0, right, 0, trackStartColor, trackEndColor,
                Shader.TileMode.CLAMP));
        rect.set(left, centerY - radius, right, centerY + radius);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);

        // The progress gradient spans the whole track, not just the filled part, so the colour at
        // the thumb depends on its place along the track; at progress 0 the filled part has no
        // width and is skipped.
        if (thumbX > left) {
            progressPaint.setShader(new LinearGradient(left, 0, right, 0, progressStartColor, progressEndColor,
                    Shader.TileMode.CLAMP));
            rect.set(left, centerY - radius, thumbX, centerY + radius);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }

        if (thumbBitmap != null) {
            canvas.drawBitmap(thumbBitmap, thumbX - thumbWidth() / 2, centerY - thumbHeight() / 2, thumbPaint);
        } else {
            // Without a bitmap the thumb is a circle in the progress end colour.
            thumbPaint.setColor(progressEndColor);
            canvas.drawCircle(thumbX, centerY, defaultThumbSize / 2, thumbPaint);
        }

        // The label shows the amount of the nearest step, not the raw percentage, so while
        // dragging it jumps from step to step.
        String text = CommonUtils.formatMoney(getSelectedSectionValue()) + sectionUnit;
        // keep the amount inside the view near either end
        float half = textPaint.measureText(text) / 2;
        // Example: width 300, no padding, text 60 wide (half 30): a thumb at x 10 puts the label
        // centre at 30, while a thumb at 150 leaves it at 150.
        float textX = Math.max(getPaddingLeft() + half, Math.min(getWidth() - getPaddingRight() - half, thumbX));
        // drawText takes the baseline; subtracting the descent puts the bottom of the text on
        // textBottom.
        canvas.drawText(text, textX, textBottom - textPaint.getFontMetrics().descent, textPaint);
    }

    private void moveTo(float x) {
        float left = trackLeft();
        float right = trackRight();
        if (right > left) {
            // Touches left of the track or past its end give values outside 0..100, which
            // setProgress clamps.
            setProgress((x - left) / (right - left) * MAX_PROGRESS);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar consumes nothing, so touches pass to the views behind it.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                if (onProgressChangedListener != null) {
                    // Returning true on ACTION_DOWN is what makes the view receive the following
                    // MOVE and UP events.
                    onProgressChangedListener.onProgressChanged(Math.round(progress), progress);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onProgressChangedListener != null) {
                    // Touch-up reports the unsnapped position; the next line rounds to the nearest
                    // step, e.g. with sectionCount 4 (steps of 25) a release at 62 becomes
                    // round(2.48) = 2, progress 50, the same index getSelectedSectionValue
                    // computes.
                    onProgressChangedListener.onProgressTouchUp(Math.round(progress), progress);
                }
                // settle on the nearest step
                setProgress(Math.round(progress / MAX_PROGRESS * sectionCount) * MAX_PROGRESS / sectionCount);
                if (onProgressChangedListener != null) {
                    onProgressChangedListener.onProgressSettled(Math.round(progress), progress);
                }
                return true;
        }
        // Any other action falls through to View's default handling.
        return super.onTouchEvent(event);
    }
}
