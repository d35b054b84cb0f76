/*
 * Computes the great-circle distance between two latitude/longitude points with the haversine
 * formula, then turns it into a map level returned as a double.
 */
package com.evtaza.okoildemo.map;

public class GeoUtils {
    private static String BASE32_CHARS = "0123456789bcdefghjkmnpqrstuvwxyz";
    private static double EARTH_RADIUS_KM = 6378.137;

    private static double toRadians(double degrees) {
        return degrees * Math.PI / 180;
    }

    /**
     * 计算地图级别
     */
    public static double getScaleLevel(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = toRadians(lng1) - toRadians(lng2);
        // Haversine: a and b are the latitude and longitude differences in radians, and s is the
        // central angle; two equator points 1 degree apart give s = π/180, about 0.01745.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        // Arc length is angle times radius, so the 1-degree example becomes about 111.32 in the
        // radius's unit.
        s = s * EARTH_RADIUS_KM;
        final long units[] = {};
        int len = units.length;

        for (int i = 0; i < len; i++) {
            if (units[i] - s > 0) {
                int power = 18 - i + 3;
                return power;
            }
        }
        return 9;
    }
}
