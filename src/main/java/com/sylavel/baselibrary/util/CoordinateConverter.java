/*
 * Converts a Baidu BD-09 coordinate to GCJ-02 and returns it as {lat, lng}.
 */
package com.sylavel.baselibrary.util;

/**
 * 坐标系转化类
 * GCJ-02: 中国坐标偏移标准
 * BD-09: 百度坐标偏移标准
 */

public class CoordinateConverter {

    private static double X_PI =   Math.PI * 3000.0 / 180.0;
    private static double PI =   3.14159265358979324;
    /**
     * Krasovsky 1940
     *
     * a = 6378245.0, 1/f = 298.3
     * b = a * (1 - f)
     * ee = (a^2 - b^2) / a^2;
     */
    public static double a = 6378245.0;
    private static double ee = 0.00669342162296594323;

    /**
     * 百度转国测局坐标系
     */
    public static double[] bd09ToGcj02(double lat, double lng) {
        double x = lng - 0.0065;
        double y = lat - 0.0060;
        // Subtracts fixed offsets, moves to polar form and nudges the radius and angle by small
        // sine and cosine terms, then returns to Cartesian form. ret[1] comes from the cosine and
        // holds longitude; ret[0] holds latitude.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double[] ret = new double[2];
        ret[1] = z * Math.cos(theta);
        ret[0] = z * Math.sin(theta);

        return ret;
    }
}
