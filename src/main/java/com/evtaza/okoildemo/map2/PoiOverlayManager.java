/*
 * Turns the POIs of a PoiResult, set through setPoiResult before addOverlays, into hidden markers,
 * each tagged with its POI index; marker and polyline clicks are answered with fixed results.
 */
package com.evtaza.okoildemo.map2;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.evtaza.okoildemo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理并显示PoiOverlay,每个PoiOverlay中包含多个Marker
 * <p>
 * 
 * PoiOverlay封装了根据{@link PoiResult}对象构建overlay的过程,并包含
 * 封装了处理覆盖物的点击事件处理逻辑
 * </p>
 * 
 */
public class PoiOverlayManager extends OverlayManager {

	
	/**
	 * 通过一个BaiduMap 对象构建
	 * 
	 * @param baiduMap
	 */
	public PoiOverlayManager(BaiduMap baiduMap) {
		super(baiduMap);
	}

	public PoiResult poiResult = null;
	public PoiInfo selectedPoi = null;

	@Override
	public final List<OverlayOptions> buildOverlayOptions() {

		List<OverlayOptions> markerList = null;

		// With no result or no POI list, null is returned, which addOverlays treats as nothing to
		// add.
		if (this.poiResult == null || this.poiResult.getAllPoi() == null) {
			return markerList;
		}

		markerList = new ArrayList<OverlayOptions>();
		int markerCount = 0;
		// The loop stops at the end of the list or after getTotalPoiNum markers; POIs without a
		// location are skipped but keep their index. Example: three POIs with the second lacking a
		// location and a total of 10 give markers with index 0 and 2.
		for (int i = 0; i < this.poiResult.getAllPoi().size()&&markerCount < this.poiResult.getTotalPoiNum(); i++) {

			if (this.poiResult.getAllPoi().get(i).location == null) {
				continue;
			}
			markerCount++;
			Bundle bundle = new Bundle();
			bundle.putInt("index", i);
			markerList.add(new MarkerOptions()
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding))
				.extraInfo(bundle)
				.visible(false)
				.position(this.poiResult.getAllPoi().get(i).location)
				.title(this.poiResult.getAllPoi().get(i).name+"\n"));
		}

		return markerList;
	}

	@Override
	public boolean onPolylineClick(Polyline polyline) {
		return false;
	}
	public void setPoiResult(PoiResult poiResult) {
		this.poiResult = poiResult;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		return true;
	}
}
