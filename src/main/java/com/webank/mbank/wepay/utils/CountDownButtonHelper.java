/*
 * Wraps a CountDownTimer that disables a button and shows the remaining seconds on it each tick.
 * When time runs out, it re-enables the button, restores its title and calls the optional
 * FinishListener. startCountDown must be called to begin, and a listener set beforehand is picked
 * up at finish.
 */
package com.webank.mbank.wepay.utils;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

public class CountDownButtonHelper {
    private CountDownTimer timer;
    private FinishListener finishListener;
    private TextView button;

    public CountDownButtonHelper(final TextView button, final String finishedTitle, int totalSeconds, int intervalSeconds) {
        this.button = button;
        // The interval is 10 ms shorter than the step, which keeps ticks from being skipped. With
        // 60 and 1, the timer runs for 60000 ms and ticks about every 990 ms.
        timer = new CountDownTimer(totalSeconds * 1000, intervalSeconds * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // small offset absorbs tick jitter before truncating to whole seconds
                button.setText("(" + (((millisUntilFinished + 15) / 1000)) + ")重新发送");
                Log.d("CountDownButtonHelper", "time = " + millisUntilFinished + " text = " + (((millisUntilFinished + 15) / 1000)));
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(finishedTitle);
                if (finishListener != null) {
                    finishListener.onCountDownFinished();
                }
            }
        };
    }

    public void startCountDown() {
        button.setEnabled(false);
        timer.start();
    }

    public void setFinishListener(FinishListener l) {
        this.finishListener = l;
    }

    public interface FinishListener {
        void onCountDownFinished();
    }
}
