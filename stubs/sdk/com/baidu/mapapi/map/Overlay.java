// Stand-in for the Baidu map SDK's Overlay: something shown on a BaiduMap; remove() takes it off the map.
package com.baidu.mapapi.map;

public abstract class Overlay {

    /** The map it was added to, or null once removed. */
    BaiduMap map;

    Overlay() {
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }
}
