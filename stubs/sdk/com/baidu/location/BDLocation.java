// Stand-in for the Baidu location SDK's BDLocation: one location report, its type code and the details the app logs.
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BDLocation {

    /** A fix from GPS. */
    public static final int TypeGpsLocation = 61;
    /** No usable signal to locate by (no fix). */
    public static final int TypeCriteriaException = 62;
    /** The network could not be reached. */
    public static final int TypeNetWorkException = 63;
    /** A fix from the offline database. */
    public static final int TypeOffLineLocation = 66;
    /** A fix from the network. */
    public static final int TypeNetWorkLocation = 161;
    /** The location server failed. */
    public static final int TypeServerError = 167;
    /** No result at all. */
    public static final int TypeNone = 0;

    private int locType = TypeNone;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private double altitude = Double.MIN_VALUE;
    private float radius;
    private float speed;
    private float direction = -1f;
    private int satelliteNumber;
    private int operators;
    private String time;
    private String addrStr;
    private String locationDescribe;
    private List<Poi> poiList;

    public BDLocation() {
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public int getLocType() {
        return locType;
    }

    void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getRadius() {
        return radius;
    }

    void setRadius(float radius) {
        this.radius = radius;
    }

    public float getSpeed() {
        return speed;
    }

    public float getDirection() {
        return direction;
    }

    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    /** The phone operator code; 0 when unknown. */
    public int getOperators() {
        return operators;
    }

    /** The time of the report, "yyyy-MM-dd HH:mm:ss". */
    public String getTime() {
        return time;
    }

    /** The street address; null here, as no address service answers. */
    public String getAddrStr() {
        return addrStr;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    /** Places near the location; null here, as no place service answers. */
    public List<Poi> getPoiList() {
        return poiList;
    }
}
