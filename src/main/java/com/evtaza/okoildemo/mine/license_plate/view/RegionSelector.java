/*
 * A full-screen popup turns each character of the regions array into a tappable chip and reports
 * the tapped character as a string. The chips sit in a flow layout, so they wrap across rows, and
 * both the cancel text and the cancel area close the popup. setListener must be called before a
 * chip is tapped. It returns this so the caller can chain showAsDropDown.
 */
package com.evtaza.okoildemo.mine.license_plate.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.utils.CommonUtils;

import org.apmem.tools.layouts.FlowLayout;

public class RegionSelector extends PopupWindow {

    private char[] regions = {};
    private OnRegionSelectedListener listener;
    private FlowLayout flowLayout;

    public RegionSelector(Activity activity) {
        setContentView(LayoutInflater.from(activity).inflate(R.layout.popup_window_region_selector, null));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.AnimFade);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
        getContentView().findViewById(R.id.view_cancel).setOnClickListener(onClickListener);

        flowLayout = (FlowLayout) getContentView().findViewById(R.id.flow_layout);
        // One params object is shared by every chip: 5dp left margin and 10dp bottom margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(CommonUtils.dpToPx(activity, 5.0F), 0, 0, CommonUtils.dpToPx(activity, 10.0F));
        for (int i = 0; i < regions.length; i++) {
            // Each chip gets its own LinearLayout parent, so the LinearLayout.LayoutParams margins
            // are honoured by its direct parent.
            LinearLayout linearLayout = new LinearLayout(activity);
            CheckBox checkBox = new CheckBox(activity);
            checkBox.setLayoutParams(params);
            checkBox.setText(String.valueOf(regions[i]));
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
            checkBox.setTextColor(ContextCompat.getColorStateList(activity, R.color.selector_date_text));
            // With no check mark, 8dp by 6dp padding and a rounded background, each box looks like
            // a chip.
            checkBox.setButtonDrawable(null);
            checkBox.setPadding(CommonUtils.dpToPx(activity, 8.0F), CommonUtils.dpToPx(activity, 6.0F), CommonUtils.dpToPx(activity, 8.0F), CommonUtils.dpToPx(activity, 6.0F));
            checkBox.setBackgroundResource(R.drawable.bg_round_4dp_f1f3f7);
            // Final copy of the loop index so the anonymous listener can capture it.
            final int index = i;
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends a one-character string and closes the popup at once.
                    listener.onRegionSelected(String.valueOf(regions[index]));
                    dismiss();
                }
            });
            linearLayout.addView(checkBox);
            flowLayout.addView(linearLayout);
        }
    }

    public RegionSelector setListener(OnRegionSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnRegionSelectedListener {
        void onRegionSelected(String region);
    }
}
