/*
 * Plain dialog that shows the wepay_loading_dialog layout with the WePayLoadingDialogStyle theme,
 * used as a busy indicator during payment submission.
 */
package com.webank.mbank.wepay.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.webank.mbank.wepay.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.WePayLoadingDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wepay_loading_dialog);
    }
}
