/*
 * Offers one shared entry point for opening the payment screen and for turning logging on or off.
 * Callers fetch the single instance with getInstance and then call its methods, which keep no
 * state of their own. Launching builds an Intent for WePayActivity, starts it for a result under
 * ConstantUtils.REQUEST_CODE_SUBMIT, and plays a slide animation. The logging switch configures
 * Logger and the HTTP log flag in ServerConfig, and when enabled routes WePayLogger output through
 * Logger.
 */
package com.webank.mbank.wepay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.webank.mbank.common.api.base.ServerConfig;
import com.webank.mbank.common.utils.Logger;
import com.webank.mbank.wepay.ui.WePayActivity;
import com.webank.mbank.wepay.utils.ConstantUtils;
import com.webank.mbank.wepay.utils.WePayLogger;

public class WePayAppSdk {
    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static WePayAppSdk instance;

    /**
     * The method is synchronized, so two threads calling at once cannot each create an instance.
     */
    public static synchronized WePayAppSdk getInstance() {
        if (instance == null) {
            instance = new WePayAppSdk();
        }
        return instance;
    }

    /**
     * Launches without FLAG_ACTIVITY_CLEAR_TOP, the same as passing false to the three-argument
     * form.
     */
    public void launchWepayActivity(Activity activity, Bundle params) {
        launchWepayActivity(activity,false,params);
    }

    /**
     * isClearTask only adds FLAG_ACTIVITY_CLEAR_TOP. The params Bundle becomes the screen's extras.
     */
    public void launchWepayActivity(Activity activity, boolean isClearTask, Bundle params) {
        Intent intent = new Intent(activity, WePayActivity.class);
        if (params != null) {
            intent.putExtras(params);
        }
        if(isClearTask){
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // The activity is checked only at this point; with a null activity nothing is started and
        // no animation runs.
        if (activity != null) {

            // Results come back to the caller's onActivityResult with REQUEST_CODE_SUBMIT as the
            // request code.
            activity.startActivityForResult(intent, ConstantUtils.REQUEST_CODE_SUBMIT);
            // Must follow startActivityForResult so that the slide-in/slide-out pair applies to
            // this transition.
            activity.overridePendingTransition(R.anim.slider_in_right, R.anim.slider_out_left);
        }

    }

    /**
     * Logger.setup runs on both branches, so the context is needed even when logging is being
     * turned off.
     */
    public void setWePayLogConfig(Context context,boolean isOpen) {
        Logger.setup(context);
        if (isOpen) {
            Logger.setEnabled(true);
            // The file policy value is 2 when enabled and 5 when disabled.
            Logger.setLogFilePolicy(2);
            ServerConfig.setIsOpenHttpLog(true);
            // Each of the five levels is forwarded to the Logger method of the same level with its
            // tag and message unchanged.
            WePayLogger.setLog(new WePayLogger.LogDelegate() {
                @Override
                public void verbose(String tag, String msg) {
                    Logger.v(tag,msg);
                }

                @Override
                public void debug(String tag, String msg) {
                    Logger.d(tag,msg);
                }

                @Override
                public void warn(String tag, String msg) {
                    Logger.w(tag,msg);
                }

                @Override
                public void info(String tag, String msg) {
                    Logger.i(tag,msg);
                }

                @Override
                public void error(String tag, String msg) {
                    Logger.e(tag,msg);
                }
            });
        }else {
            Logger.setEnabled(false);
            Logger.setLogFilePolicy(5);
            ServerConfig.setIsOpenHttpLog(false);
        }
    }


}
