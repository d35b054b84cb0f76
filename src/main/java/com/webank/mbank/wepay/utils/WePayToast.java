/*
 * Shows a centered toast built from the wepay_toast layout. The text area is given a fixed size
 * from two dimension resources.
 */
package com.webank.mbank.wepay.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.webank.mbank.wepay.R;

public class WePayToast {

    /**
     * Uses Toast.LENGTH_LONG, the toast duration closest to TOAST_TIME_DEFAULT.
     */
    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * Each call inflates a new view and Toast. The text view is sized to wepay_pmwh195 by
     * wepay_pmwh039 pixels, so text longer than that area is not given more room.
     */
    public static void show(Context context, String msg, int duration) {
        Context ctx = context;
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View v = inflater.inflate(R.layout.wepay_toast, null);
        TextView text = (TextView) v.findViewById(R.id.text);
        text.setLayoutParams(new LinearLayout.LayoutParams(
                ctx.getResources().getDimensionPixelOffset(R.dimen.wepay_pmwh195),
                ctx.getResources().getDimensionPixelOffset(R.dimen.wepay_pmwh039)));
        Toast toast = new Toast(ctx);
        toast.setView(v);
        toast.setGravity(Gravity.CENTER, 0, 0);
        text.setText(msg);
        toast.setDuration(duration);
        toast.show();
    }
}
