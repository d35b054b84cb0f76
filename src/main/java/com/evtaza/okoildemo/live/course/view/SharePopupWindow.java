/*
 * Bottom popup with two share options and a close button. The layout's click listener is this
 * window, which forwards option 1 or 2 to the OnShareListener and dismisses itself on close.
 */
package com.evtaza.okoildemo.live.course.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.databinding.CoursePopupBinding;

/**
 * 微信分享对话框
 */

public class SharePopupWindow extends PopupWindow implements View.OnClickListener {
    Context context;
    private CoursePopupBinding binding;
    OnShareListener listener;

    public SharePopupWindow(Context context) {
        super(context);
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popupwindow_coures, null, false);
        binding.setClickListener(this);
        setContentView(binding.getRoot());
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.AnimBottom);
        // Sets a fully transparent background drawable, so the popup adds no backdrop of its own.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Must be set before a share option is tapped, because onClick calls the listener without a
     * null check.
     */
    public void setListener(OnShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.ll_logo1) {
            // In CourseDetailsActivity.ShareThread, 1 selects a chat-session share and 2 a
            // timeline share.
            listener.onShare(1);
        } else if (v.getId() == R.id.ll_logo2) {
            listener.onShare(2);
        }
    }

    public interface OnShareListener {
        void onShare(int scene);
    }
}
