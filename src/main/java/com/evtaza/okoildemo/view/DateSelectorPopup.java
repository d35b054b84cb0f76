/*
 * Builds DAY_COUNT CheckBox chips in the binding's flow layout and keeps them in dateViews, so
 * selectDate can uncheck all but the tapped one. selected holds the date string last checked. It
 * starts as selectedDate if that matched a chip, and as null otherwise. onClick serves cancelText,
 * cancelView and completedText. Only completedText reports, and only when both a selection and a
 * listener exist. All three dismiss.
 */
package com.evtaza.okoildemo.view;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.databinding.DateSelectorPopupBinding;
import com.evtaza.okoildemo.utils.CommonUtils;

import org.apmem.tools.layouts.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 加油日期选择: today and the days before it (yyyy-MM-dd) as chips, the one passed in already
 * checked. Tapping a chip checks it alone; 完成 reports the checked date and closes, 取消 or the
 * dimmed part closes without reporting.
 */
public class DateSelectorPopup extends PopupWindow implements View.OnClickListener {

    /**
     * 可选的天数, 含今天
     */
    private static final int DAY_COUNT = 7;

    private DateSelectorPopupBinding binding;
    /**
     * Holds the chips in creation order, so the chip for offset 0 comes first.
     */
    private List<CheckBox> dateViews = new ArrayList<>();
    /**
     * Stays null if selectedDate matches none of the generated dates. In that case 完成 closes
     * without a callback.
     */
    private String selected;
    private OnDateSelectedListener listener;

    public DateSelectorPopup(Activity activity, String selectedDate) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.popup_window_date_selector,
                null, false);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.AnimFade);

        binding.cancelText.setOnClickListener(this);
        binding.cancelView.setOnClickListener(this);
        binding.completedText.setOnClickListener(this);

        // Converted from dp once, outside the loop, and shared by all chips. The values give a 5dp
        // left margin, twice that below, and 8dp by 6dp padding.
        int margin = CommonUtils.dpToPx(activity, 5.0F);
        int horizontal = CommonUtils.dpToPx(activity, 8.0F);
        int vertical = CommonUtils.dpToPx(activity, 6.0F);
        for (int i = 0; i < DAY_COUNT; i++) {
            // Passes -i, so each chip asks for an offset one step further back than the one
            // before, starting at 0.
            final String date = CommonUtils.getDateOffset(-i);
            final CheckBox dateView = new CheckBox(activity);
            // FlowLayout keeps each child's position in its params, so every chip needs its own.
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, 0, margin * 2);
            dateView.setLayoutParams(params);
            dateView.setText(date);
            dateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
            dateView.setTextColor(ContextCompat.getColorStateList(activity, R.color.selector_date_text));
            // Removing the check box button leaves only text and background, so the checked state
            // shows only through the text colour selector.
            dateView.setButtonDrawable(null);
            dateView.setPadding(horizontal, vertical, horizontal, vertical);
            dateView.setBackgroundResource(R.drawable.bg_round_4dp_f1f3f7);
            // Matching is by exact string, so selectedDate must use the same format as the
            // generated dates to preselect a chip.
            dateView.setChecked(date.equals(selectedDate));
            if (dateView.isChecked()) {
                selected = date;
            }
            // dateView and date are final so the anonymous listener captures this iteration's
            // values.
            dateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDate(dateView, date);
                }
            });
            dateViews.add(dateView);
            binding.flowLayout.addView(dateView);
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Both cancel views skip the report and fall through to dismiss.
        if (v == binding.completedText && selected != null && listener != null) {
            listener.onDateSelected(selected);
        }
        dismiss();
    }

    // 单选: 只保留当前点击的日期
    private void selectDate(CheckBox dateView, String date) {
        // A CheckBox toggles itself before its click listener runs. Re-checking the tapped chip
        // here stops a second tap on the same chip from leaving it unchecked while selected still
        // holds its date. Comparing by identity leaves exactly one chip checked.
        for (CheckBox view : dateViews) {
            view.setChecked(view == dateView);
        }
        selected = date;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String selected);
    }
}
