/*
 * Radio button that draws its left compound drawable and its text as one block centred
 * horizontally, by shifting the canvas before the normal drawing.
 */
package com.sylavel.baselibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

public class DrawableRadioButton extends AppCompatRadioButton {

    public DrawableRadioButton(Context context) {
        super(context);
    }

    public DrawableRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // index 0 is the left compound drawable; center it together with the text
        Drawable drawable = getCompoundDrawables()[0];
        if (drawable != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = drawable.getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            // Shifts by half the free width, e.g. a 300 px wide view with 100 px of text, a 40 px
            // drawable and 10 px padding moves right by (300 - 150) / 2 = 75 px.
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
        super.onDraw(canvas);
    }
}
