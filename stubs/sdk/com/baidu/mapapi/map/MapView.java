// Stand-in for the Baidu map SDK's MapView: a plain light-coloured view (no tiles are drawn)
// that owns the BaiduMap the app adds its overlays to.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private static final int BACKGROUND = 0xFFF3F1EC;

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(BACKGROUND);
    }

    public final BaiduMap getMap() {
        return map;
    }

    /** Frees the map: its overlays are dropped. */
    public final void onDestroy() {
        map.clear();
    }
}
