/*
 * Static helpers for two-decimal money arithmetic, dp to pixel conversion, HTML parsing across API
 * levels, date strings offset from today and a file provider authority name.
 */
package com.evtaza.okoildemo.utils;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CommonUtils {
    /**
     * BigDecimal.valueOf goes through the double's decimal string, so 1.005 stays 1.005 and
     * multiplyMoney(1.005, 1) rounds half-up to 1.01.
     */
    public static double multiplyMoney(double value1, double value2) {
        BigDecimal b1 = BigDecimal.valueOf(value1);
        BigDecimal b2 = BigDecimal.valueOf(value2);
        return b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.
        return (int) (dp * scale + 0.5f);
    }

    public static double subtractMoney(double value1, double value2) {
        BigDecimal b1 = BigDecimal.valueOf(value1);
        BigDecimal b2 = BigDecimal.valueOf(value2);
        // Same two-place half-up rounding as multiplyMoney: subtractMoney(0.3, 0.1) gives exactly
        // 0.2, not the plain double result 0.19999999999999998.
        return b1.subtract(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double divideMoney(double value1, double value2) {
        BigDecimal b1 = BigDecimal.valueOf(value1);
        BigDecimal b2 = BigDecimal.valueOf(value2);
        // Rounds the quotient to two places, so 2 / 3 gives 0.67; a zero divisor makes BigDecimal
        // throw ArithmeticException.
        return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        Spanned result;
        // The overload that takes flags exists from API 24; legacy mode keeps the behaviour of the
        // older one-argument call.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    /**
     * 获取相对今天偏移offset天的日期
     */
    public static String getDateOffset(int offset) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date d = new Date();
        Calendar fromCal = Calendar.getInstance();
        fromCal.setTime(d);
        // Calendar is lenient by default, so days past the month end roll over: the 31st plus 1
        // becomes the 1st of the next month, and negative offsets count back the same way.
        fromCal.set(Calendar.DATE, fromCal.get(Calendar.DATE) + offset);
        d = null;
        try {
            d = sdf.parse(sdf.format(fromCal.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf.format(d);
    }


    public static String getFileProviderAuthority(Context context) {
        return context.getPackageName() + ".fileProvider";
    }
}
