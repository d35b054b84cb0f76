/*
 * Static entry points: init fills the shared CommonProps instance from the context, and the three
 * setters forward the HTTP log, certificate check and general log switches to ServerConfig and
 * Logger.
 */
package com.webank.mbank.common.base;

import android.content.Context;

import com.webank.mbank.common.api.base.ServerConfig;
import com.webank.mbank.common.utils.Logger;

public class BaseSdk {




    public static void init(Context context) {

        CommonProps.getInstance().init(context);
    }

    public static void setIsOpenHttpLog(boolean open) {
        ServerConfig.setIsOpenHttpLog(open);
    }

    public static void setIsVerifyCert(boolean verifyCert) {
        ServerConfig.setIsVerifyCert(verifyCert);
    }

    public static void setLogEnabled(boolean open) {
        Logger.setEnabled(open);
    }

}
