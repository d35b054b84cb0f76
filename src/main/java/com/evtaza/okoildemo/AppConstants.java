/*
 * Builds the web page addresses and the cookie-separated request addresses from the server's base
 * URL, and holds the cloud storage settings. Every value is fixed when the class first loads.
 * BaseConfig's base URL must therefore be set before any field here is touched, and a later change
 * to it is not seen.
 */
package com.evtaza.okoildemo;

import com.manyit.mitbase.BaseConfig;

import java.util.Arrays;
import java.util.Collection;

/**
 * Addresses and keys. The web pages are served beside the app's server, so their addresses are
 * built on the server setting.
 */
public class AppConstants {

    private static final String SERVER = BaseConfig.getInstance().getBaseUrl();
    /**
     * The web root is the server URL with its "/private-server/" segment replaced by "/", followed
     * by "private-web/". For example, "X/private-server/" becomes "X/private-web/". If the segment
     * is absent, replace changes nothing and "private-web/" is appended straight after SERVER.
     */
    private static final String WEB = SERVER.replace("/private-server/", "/") + "private-web/";

    public static final String protocolUrl = WEB + "protocol.html";
    public static final String protocol1Url = WEB + "protocol1.html";
    public static final String protocol5Url = WEB + "protocol5.html";
    public static final String couponRuleUrl = WEB + "couponRule.html";
    public static final String ACTIVITY_DESCRIPTION_URL = WEB + "activityDescription.html";
    public static final String CASH_DESCRIPTION_URL = WEB + "cashDescription.html";
    public static final String GIFT_RULES_URL = WEB + "giftRules.html";
    public static final String INTEGRAL_RULE_URL = WEB + "integralRule.html";
    public static final String LICENCE_PROTOCOL_URL = WEB + "licenceProtocol.html";
    public static final String REFUEL_PAY_HELP_URL = WEB + "refuelPayHelp.html";
    public static final String TRANSFER_DESCRIPTION_URL = WEB + "transferDescription.html";
    public static final String TRANSFER_PROTOCOL_URL = WEB + "transferProtocol.html";

    /**
     * Requests to these addresses keep their cookies apart from all others (PREF_COOKIES).
     */
    public static final Collection<String> PREF_COOKIE_URLS = Arrays.asList(
            SERVER + "api/client/sign_in", SERVER + "api/client/sign_up");

    public static final String COS_APP_ID = "";
    public static final String COS_REGION = "";
    public static final String COS_BUCKET = "okoilbox";
    public static final String SECRET_ID = "";
    public static final String SECRET_KEY = "";
}
