/*
 * A Dialog subclass that inflates dialog_confirm with ConfirmDialogTheme and routes both button
 * taps through its own onClick. Right after construction only the content and the confirm button
 * are visible. Title, cancel and divider each return through their own setter.
 */
package com.evtaza.okoildemo.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

/**
 * 通用确认对话框: 标题, 内容, 取消和确认按钮. The setters chain, so a caller builds and shows it in
 * one statement. The cancel button shows only after setCancelText, and the title hides while it
 * is empty.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;
    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog);
    }

    public ConfirmDialog(Context context) {
        super(context, R.style.ConfirmDialogTheme);
        setContentView(R.layout.dialog_confirm);
        // Only outside taps are blocked. Back still cancels the dialog, because cancelable is left
        // at its default.
        setCanceledOnTouchOutside(false);
        titleView = (TextView) findViewById(R.id.tv_confirm_dialog_title);
        contentView = (TextView) findViewById(R.id.tv_confirm_dialog_content);
        cancelView = (TextView) findViewById(R.id.tv_confirm_dialog_cancel);
        confirmView = (TextView) findViewById(R.id.tv_confirm_dialog_confirm);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        // All three start hidden. The divider only separates the two buttons, so it is shown
        // together with cancel.
        titleView.setVisibility(View.GONE);
        cancelView.setVisibility(View.GONE);
        findViewById(R.id.v_confirm_dialog_divider).setVisibility(View.GONE);
    }

    public ConfirmDialog setTitleText(String title) {
        titleView.setText(title);
        // TextUtils.isEmpty treats both null and "" as empty, so setTitleText(null) hides a title
        // that was showing before.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ConfirmDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    public ConfirmDialog setConfirmText(String text) {
        confirmView.setText(text);
        return this;
    }

    /**
     * Nothing hides the cancel button again once it is shown. Passing null or empty text still
     * leaves a visible, blank button.
     */
    public ConfirmDialog setCancelText(String text) {
        cancelView.setText(text);
        cancelView.setVisibility(View.VISIBLE);
        findViewById(R.id.v_confirm_dialog_divider).setVisibility(View.VISIBLE);
        return this;
    }

    public ConfirmDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Cancel always dismisses and never reaches the listener.
        if (v.getId() == R.id.tv_confirm_dialog_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_confirm_dialog_confirm) {
            // With a listener set, dismissing is the listener's job.
            if (listener != null) {
                listener.onConfirm(this);
            } else {
                dismiss();
            }
        }
    }
}
