// Stand-in for the Baidu map SDK's Text overlay: a text label at a point, holding the values of its TextOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Text extends Overlay {

    String text;
    LatLng position;
    int bgColor;
    int fontColor;
    int fontSize;
    boolean visible;

    Text() {
    }
}
