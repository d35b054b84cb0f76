/*
 * Edit field that keeps the cursor at the end of its text, so typed input is appended.
 */
package com.sylavel.baselibrary.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class LastInputEditText extends AppCompatEditText {
    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed cursor is moved to the end; a selected range is left as it is.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }
}
