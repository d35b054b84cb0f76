/*
 * Custom view that draws a circular track and a progress arc that starts at the top. Colours and
 * stroke width come from RoundProgressBar styled attributes. Setters only store values, and onDraw
 * reads them on the next draw.
 */
package com.evtaza.okoildemo.superclass;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.evtaza.okoildemo.R;

public class RoundProgressBar extends View {


    /**
     * The sweep gradient uses these colours. As given, all four are identical, so the arc looks
     * like a single solid colour.
     */
    private int[] colors = {Color.parseColor("#74A5FF"), Color.parseColor("#74A5FF"),
            Color.parseColor("#74A5FF"), Color.parseColor("#74A5FF")};
    private int color;
    private Matrix matrix = new Matrix();
    private int max;
    private Paint paint = new Paint();
    private int progress;
    private int progressColor;
    private int roundColor;
    private SweepGradient sweepGradient;
    private float strokeWidth;

    public int getColor() {
        return this.color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by their index in the styleable array, and the defaults apply when
        // an attribute is absent. The stroke width default is 5 pixels, since getDimension returns
        // pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        this.roundColor = a.getColor(0, -65536);
        this.progressColor = a.getColor(1, -16711936);
        this.strokeWidth = a.getDimension(2, 5.0f);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both centre coordinates use half the width, so the ring is sized by the width even if
        // the height differs.
        int centre = getWidth() / 2;
        // The inset keeps the stroke inside the view. For example, width 200 and stroke 10 give
        // centre 100 and radius 95, so the stroke spans 90 to 100 from the centre.
        int radius = (int) (((float) centre) - (this.strokeWidth / 2.0f));
        this.paint.setColor(this.roundColor);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setAntiAlias(true);
        // The shader must be cleared, or the gradient set on the previous draw would paint the
        // track.
        this.paint.setShader(null);
        canvas.drawCircle((float) centre, (float) centre, (float) radius, this.paint);
        this.paint.setColor(this.progressColor);
        // The gradient is rotated so its start sits just before the arc's start at the top.
        this.matrix.setRotate(-93.0f, (float) centre, (float) centre);
        this.sweepGradient = new SweepGradient((float) centre, (float) centre, this.colors, null);
        this.sweepGradient.setLocalMatrix(this.matrix);
        this.paint.setShader(this.sweepGradient);
        RectF oval = new RectF((float) (centre - radius), (float) (centre - radius), (float) (centre + radius), (float) (centre + radius));
        // A max of 0 skips the arc, which also avoids dividing by zero.
        if (this.max != 0) {
            // The sweep uses integer maths before the float conversion. For example, progress 30
            // and max 100 give 10800 / 100 = 108 degrees, drawn clockwise from -90, the top.
            canvas.drawArc(oval, -90.0f, (float) ((this.progress * 360) / this.max), false, this.paint);
        }
    }

    public int getCricleColor() {
        return this.roundColor;
    }

    public void setCricleColor(int CricleColor) {
        this.roundColor = CricleColor;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public int getMax() {
        return this.max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getRoundColor() {
        return this.roundColor;
    }

    public void setRoundColor(int roundColor) {
        this.roundColor = roundColor;
    }
}
