/*
 * Inflates popup_settings, labels its two option rows by type, and sends the taps of all three
 * rows through onClick. The popup itself never acts on an option: the work is left to the two
 * listeners passed in.
 */
package com.evtaza.okoildemo.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

/**
 * Bottom menu with two options and a cancel row. The type picks the labels: TYPE_PHOTO (3) reads
 * 拍照 / 从相册选择, TYPE_NAVIGATE (6) reads 高德地图 / 百度地图. The first listener serves the first
 * option and the second the second; the popup closes after either.
 */
public class SettingsPopup extends PopupWindow implements View.OnClickListener {

    public static final int TYPE_PHOTO = 3;
    public static final int TYPE_NAVIGATE = 6;

    /**
     * Either listener may be null. A row with a null listener just closes the popup.
     */
    private View.OnClickListener firstListener;
    private View.OnClickListener secondListener;

    public SettingsPopup(Context context, int type, View.OnClickListener firstListener,
                         View.OnClickListener secondListener) {
        super(context);
        this.firstListener = firstListener;
        this.secondListener = secondListener;

        View root = LayoutInflater.from(context).inflate(R.layout.popup_settings, null);
        TextView first = (TextView) root.findViewById(R.id.tv_settings_first);
        TextView second = (TextView) root.findViewById(R.id.tv_settings_second);
        // Only TYPE_NAVIGATE is tested. TYPE_PHOTO, or any other value such as 0, falls to the
        // camera and album labels.
        if (type == TYPE_NAVIGATE) {
            first.setText(R.string.settings_popup_amap);
            second.setText(R.string.settings_popup_baidu);
        } else {
            first.setText(R.string.settings_popup_camera);
            second.setText(R.string.settings_popup_album);
        }
        first.setOnClickListener(this);
        second.setOnClickListener(this);
        root.findViewById(R.id.tv_settings_cancel).setOnClickListener(this);

        this.setContentView(root);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // WRAP_CONTENT height keeps the popup to its rows. Where it appears on screen is left to
        // the caller's show call.
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }

    @Override
    public void onClick(View v) {
        // The listener receives the tapped TextView, not the popup. It runs before dismiss, so it
        // acts while the popup is still showing.
        if (v.getId() == R.id.tv_settings_first) {
            if (firstListener != null) firstListener.onClick(v);
        } else if (v.getId() == R.id.tv_settings_second) {
            if (secondListener != null) secondListener.onClick(v);
        }
        // Reached for all three rows. The cancel row does nothing else.
        dismiss();
    }
}
