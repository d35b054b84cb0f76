// Stand-in for the Baidu map SDK's MapStatus: the view of the map (here only its zoom level), made by a Builder.
package com.baidu.mapapi.map;

public final class MapStatus {

    final float zoom;

    MapStatus(float zoom) {
        this.zoom = zoom;
    }

    public static final class Builder {
        private float zoom = 12f;

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(zoom);
        }
    }
}
