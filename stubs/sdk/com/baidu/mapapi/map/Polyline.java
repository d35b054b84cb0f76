// Stand-in for the Baidu map SDK's Polyline overlay: only used as the argument of OnPolylineClickListener.
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {

    Polyline() {
    }
}
