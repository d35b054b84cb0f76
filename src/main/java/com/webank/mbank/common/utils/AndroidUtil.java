/*
 * Reads app and device details: version code, version name and a signing-certificate digest
 * through the shared getPackageInfo lookup, device identifiers from system services after a
 * hasPermission check, and a root flag from a fixed list of su paths. Failures inside these
 * lookups are caught and turned into "" or 0, so callers get a value instead of an exception. The
 * methods share no state; each call asks the system again.
 */
package com.webank.mbank.common.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.security.MessageDigest;

/**
 * 设备及应用信息. Values the device withholds (no permission, API gone) come back as "" or 0.
 */
public class AndroidUtil {

    private static final String TAG = "AndroidUtil";

    /**
     * isRoot checks these in order and stops at the first path that exists.
     */
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su",
            "/vendor/bin/su", "/su/bin/su", "/data/local/xbin/su", "/data/local/bin/su"};

    public static int getVersionCode(Context context) {
        // Flags 0 asks only for the basic package fields; a failed lookup comes back as null here,
        // so the version code falls back to 0.
        PackageInfo info = getPackageInfo(context, 0);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context, 0);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Needs READ_PHONE_STATE; Android 10 and later refuse it to ordinary apps.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        // Without the permission the getDeviceId call is never reached and "" comes back at once.
        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephonyManager == null ? null : telephonyManager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            Logger.w(TAG, "imei unavailable: " + e);
            return "";
        }
    }

    /**
     * Needs ACCESS_WIFI_STATE; Android 6 and later answer a fixed "02:00:00:00:00:00".
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getLocalMacAddress(Context context) {
        if (!hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            return "";
        }
        try {
            // The Wi-Fi service is fetched from the application context; a missing manager or
            // connection info gives "" through the null checks below.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
            String mac = wifiInfo == null ? null : wifiInfo.getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            Logger.w(TAG, "mac address unavailable: " + e);
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return androidId == null ? "" : androidId;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * MD5 of the app's first signing certificate, 32 upper-case hex digits, or "".
     */
    @SuppressWarnings("deprecation")
    public static String getSignature(Context context) {
        PackageInfo info = getPackageInfo(context, PackageManager.GET_SIGNATURES);
        Signature[] signatures = info == null ? null : info.signatures;
        if (signatures == null || signatures.length == 0) {
            return "";
        }
        try {
            // Only the first certificate is hashed; MD5 yields 16 bytes, which the loop turns into
            // 32 hex characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte is split into its high and low nibble. For the byte 0xAB (-85), b >> 4
                // sign-extends to -6, and the & 0x0F mask brings it back to 10, giving 'a',
                // upper-cased to 'A'. The low nibble is 11, giving 'B', so the pair is "AB".
                hex.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0x0F, 16)))
                        .append(Character.toUpperCase(Character.forDigit(b & 0x0F, 16)));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A device counts as rooted when an su binary is in one of the usual places.
     */
    public static boolean isRoot() {
        for (String path : SU_PATHS) {
            // Only the file's existence is tested; nothing is executed.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private static PackageInfo getPackageInfo(Context context, int flags) {
        try {
            // Any failure, such as the package not being found, becomes null, and each caller maps
            // that to 0 or "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
