package com.sylavel.baselibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.sylavel.baselibrary.R;

/**
 * Max Height View, limits its height to a ratio of the screen height or to a set max height,
 * whichever is smaller.
 * <p>Relate to the field
 * <li>mhv_HeightRatio - {@link #heightRatio}, default 0.6
 * <li>mhv_HeightDimen - {@link #maxHeight}<br>
 */
public class MaxHeightView extends FrameLayout {

    /**
     * maxHeight 0 means no fixed limit was set, so only the ratio applies.
     */
    private float heightRatio = 0.6F;
    private float maxHeight = 0;

    public MaxHeightView(Context context) {
        super(context);
        applyMaxHeight();
    }

    /**
     * Attributes must be read before applyMaxHeight, because that call resolves the final limit
     * from them.
     */
    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        applyMaxHeight();
    }

    public MaxHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        applyMaxHeight();
    }

    private int getScreenHeight(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    /**
     * Resolved once against the screen height at construction. Example: with a 1920 screen and
     * ratio 0.6 the limit is 1152; a dimen of 800 gives 800, and 0 or unset gives 1152.
     */
    private void applyMaxHeight() {
        if (maxHeight <= 0) {
            this.maxHeight = getScreenHeight(getContext()) * heightRatio;
        } else {
            this.maxHeight = Math.min(maxHeight, getScreenHeight(getContext()) * heightRatio);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);
        // Only attributes actually set are visited, so unset ones keep their field defaults.
        int attrCount = a.getIndexCount();
        for (int attrId = 0, attr = 0; attrId < attrCount; attrId++) {
            attr = a.getIndex(attrId);
            if (attr == R.styleable.MaxHeightView_mhv_HeightRatio) {
                heightRatio = a.getFloat(attr, 0.6F);
            } else if (attr == R.styleable.MaxHeightView_mhv_HeightDimen) {
                maxHeight = a.getDimension(attr, 0);
            }
        }
        // The TypedArray goes back to the pool and must not be used after this.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int maxHeightSize = heightSize;
        // A size above the limit is clamped and an unspecified height is bounded by the limit;
        // the cast drops the fraction.
        if (heightMode == MeasureSpec.EXACTLY && heightSize > maxHeight) {
            maxHeightSize = (int) maxHeight;
        }
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            maxHeightSize = (int) maxHeight;
            heightMode = MeasureSpec.AT_MOST;
        }
        if (heightMode == MeasureSpec.AT_MOST && heightSize > maxHeight) {
            maxHeightSize = (int) maxHeight;
        }

        // The original mode is kept, except that UNSPECIFIED becomes AT_MOST, so an EXACTLY
        // parent still gets an exact, now smaller,
        // height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeightSize, heightMode);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
