/*
 * Base for drawing a group of overlays on a BaiduMap: a subclass supplies OverlayOptions through
 * buildOverlayOptions, addOverlays turns each into a map overlay, and clearOverlays and zoomToFit
 * act on the overlays so added. The overlayOptions and overlays lists are shared state, filled
 * together by addOverlays and emptied together by clearOverlays. Every operation does nothing when
 * the map is null.
 */
package com.evtaza.okoildemo.map2;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类提供一个能够显示和管理多个Overlay的基类
 * <p>
 * 继承该类,并实现其中的抽象方法,达到在同一地图上添加多个Overlay的目的
 * </p>
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {

    BaiduMap baiduMap = null;

    /**
     * 通过一个BaiduMap 对象构建
     *
     * @param baiduMap
     */
    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
        // Field initializers run before this body, so both lists are still null here and are
        // always created.
        if(this.overlayOptions == null){
            this.overlayOptions = new ArrayList<OverlayOptions>();
        }
        if(this.overlays == null){
            this.overlays = new ArrayList<Overlay>();
        }
    }

    private List<OverlayOptions> overlayOptions = null;
    List<Overlay> overlays = null;

    /**
     * 覆写此方法以设置overlay
     */
    public abstract List<OverlayOptions> buildOverlayOptions() ;


    /**
     * 添加Overlay到地图中
     */
    public final void addOverlays() {
        if (baiduMap == null) {
            return;
        }
        // Clearing first means repeated calls replace the previous overlays instead of stacking
        // duplicates.
        clearOverlays();
        // buildOverlayOptions is called twice, so it must return the same options each time; a
        // null result adds nothing.
        if (buildOverlayOptions() != null) {
            this.overlayOptions.addAll(buildOverlayOptions());
        }
        for (OverlayOptions option : this.overlayOptions) {
            overlays.add(baiduMap.addOverlay(option));
        }

    }

    /**
     * 清除Overlay
     */
    public final void clearOverlays(){
        if (baiduMap == null) {
            return;
        }
        for(Overlay marker:overlays){
            marker.remove();
        }
        this.overlayOptions.clear();
        this.overlays.clear();
    }

    /**
     * 缩放地图,使所有Overlay都在合适的视野内
     * <p>
     * <strong>注：</strong>  该方法只对Marker类型的overlay有效
     * </p>
     */
    public void zoomToFit() {
        if (baiduMap == null) {
            return;
        }
        // An empty list returns before building bounds, leaving the camera unchanged.
        if(overlays.size()<=0){
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
            }

        }
        baiduMap.setMapStatus(MapStatusUpdateFactory
                .newLatLngBounds(builder.build()));
    }

}
