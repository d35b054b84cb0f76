// Stand-in for the Baidu map SDK's Marker: an icon overlay at a point, holding the values of its MarkerOptions.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    LatLng position;
    BitmapDescriptor icon;
    String title;
    Bundle extraInfo;
    boolean perspective;
    boolean visible;
    int zIndex;

    Marker() {
    }

    public LatLng getPosition() {
        return position;
    }
}
