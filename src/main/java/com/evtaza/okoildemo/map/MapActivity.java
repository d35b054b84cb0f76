/*
 * Shows a Baidu map with the device position and the stations passed in the intent, and opens a
 * station popup for dialing or navigation. startLocation runs from initView when both location
 * permissions are already granted, and otherwise from the permission callback; it creates the
 * location client, sets up the map in initMap and starts locating. Each fix stores currentLocation
 * and starts a nearby search, whose callback clears the map and redraws the search results, the
 * position marker, and a marker and label per station. Tapping a marker opens a StationPopupWindow
 * whose actions come back through callPhone and navigate.
 */
package com.evtaza.okoildemo.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.SearchResult.ERRORNO;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.sylavel.baselibrary.util.CommonUtils;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.map2.PoiOverlayManager;
import com.evtaza.okoildemo.station.entity.StationEntity;
import com.evtaza.okoildemo.station.entity.StationListEntity;
import com.evtaza.okoildemo.view.SettingsPopup;

import java.util.List;

public class MapActivity extends BaseActivity implements StationPopupWindow.StationActionListener {

    private MapView mapView;
    /**
     * Assigned in initMap, so it stays null until startLocation has run; onDestroy treats a
     * non-null locationClient as the sign that this and mapView are set too.
     */
    BaiduMap baiduMap;
    /**
     * Written on every location fix before the nearby search starts, so the search callback and
     * the marker popup see the latest fix; null until the first fix.
     */
    LatLng currentLocation;
    LocationClient locationClient;
    MapLocationListener locationListener = new MapLocationListener();
    /**
     * Only the most recent popup is kept; onMarkerClick dismisses one that is showing before
     * replacing it.
     */
    StationPopupWindow stationPopup;

    /**
     * The three icons are decoded once in initMap and reused on every redraw.
     */
    private BitmapDescriptor geoIcon;
    private BitmapDescriptor leagueIcon;
    private BitmapDescriptor unleagueIcon;
    private PoiSearch poiSearch;
    PoiResult poiResult;
    /**
     * Read from the intent extra in initView and may be null; every use first checks the whole
     * chain down to a non-empty row list.
     */
    private StationListEntity stationData;
    /**
     * The three route fields are filled by navigate and read later by the SettingsPopup click
     * listeners, after navigate has returned.
     */
    LatLng startPoint;
    LatLng endPoint;
    String endName;

    @Override
    public void initView() {
        // The map SDK is initialized before setContentView inflates the layout that holds the
        // MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_map);
        setActionBarTitle("");
        // Null when the intent carries no extra under this key; the station code below checks for
        // that before use.
        stationData = (StationListEntity) getIntent().getSerializableExtra("serializable_data");

        // Both coarse and fine location must already be granted to start at once; otherwise
        // request code 1 is sent and onRequestPermissionsResult calls startLocation.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && android.support.v4.content.ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            android.support.v4.app.ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    },
                    1);
        }

    }

    /**
     * Overlay manager built for each search result that also acts as the map's marker click
     * listener, turning a tap into a station popup.
     */
    private class StationOverlayManager extends PoiOverlayManager {
        /**
         * 构造函数
         *
         * @param baiduMap 该PoiOverlayManager所引用的 BaiduMap 对象
         */
        public StationOverlayManager(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onMarkerClick(Marker marker) {
            super.onMarkerClick(marker);
            StationEntity station = null;

            // Matches the tapped marker to a station by exact equality of both coordinates; if
            // several rows match, the last one wins, and a marker at no station's coordinates
            // leaves station null but still opens a popup.
            if (stationData != null && stationData.getStationList() != null && stationData.getStationList().getRows() != null && stationData.getStationList().getRows().size() > 0) {
                for (int i = 0; i < stationData.getStationList().getRows().size(); i++) {
                    if (stationData.getStationList().getRows().get(i).getLatitude() == marker.getPosition().latitude && stationData.getStationList().getRows().get(i).getLongitude() == marker.getPosition().longitude) {
                        station = stationData.getStationList().getRows().get(i);
                    }
                }
            }
            // Dismissing the old popup first keeps only one on screen.
            if (stationPopup != null && stationPopup.isShowing()) {
                stationPopup.dismiss();
            }

            // The latest fix is handed over as the start point for navigation from this popup.
            stationPopup = new StationPopupWindow(MapActivity.this, currentLocation, station);
            stationPopup.setActionListener(MapActivity.this);
            stationPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            // Returning true reports the tap as handled.
            return true;
        }
    }

    /**
     * Order matters: the client must exist before initMap, which sets its options and assigns
     * baiduMap, and the listener is registered before start.
     */
    private void startLocation() {
        locationClient = new LocationClient(getApplicationContext());
        locationListener = new MapLocationListener();
        locationClient.registerLocationListener(locationListener);
        initMap();
        locationClient.start();
        // Created after start; its listener runs for every nearby search that MapLocationListener
        // issues.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // A null result or a not-found result shows a toast and then still falls through
                // to the redraw below.
                if (result == null
                        || result.error == ERRORNO.RESULT_NOT_FOUND) {
                    Toast.makeText(MapActivity.this, "", Toast.LENGTH_LONG).show();
                }
                // The stations passed in are drawn whether or not the nearby search found places.
                if (result == null || result.error == ERRORNO.NO_ERROR
                        || result.error == ERRORNO.RESULT_NOT_FOUND) {
                    // Clearing first means each fix redraws the whole map, so markers and labels
                    // from earlier searches do not pile up; poiResult keeps the latest accepted
                    // result, which may be null.
                    poiResult = result;
                    baiduMap.clear();
                    // A new manager per result replaces the previous marker click listener, so
                    // taps are handled by the manager for the current overlays.
                    StationOverlayManager overlay = new StationOverlayManager(baiduMap);
                    baiduMap.setOnMarkerClickListener(overlay);
                    baiduMap.setOnMyLocationClickListener(new BaiduMap.OnMyLocationClickListener() {
                        @Override
                        public boolean onMyLocationClick() {
                            return false;
                        }
                    });
                    overlay.setPoiResult(result);
                    overlay.addOverlays();
                    overlay.zoomToFit();
                    // currentLocation is not null here, because searches are only started from
                    // onReceiveLocation after it is assigned.
                    addMarker(currentLocation, geoIcon, baiduMap);
                    if (stationData != null && stationData.getStationList() != null && stationData.getStationList().getRows() != null && stationData.getStationList().getRows().size() > 0) {
                        for (int i = 0; i < stationData.getStationList().getRows().size(); i++) {
                            LatLng stationLocation = new LatLng(stationData.getStationList().getRows().get(i).getLatitude(), stationData.getStationList().getRows().get(i).getLongitude());
                            // A flag of "01" picks the league icon; any other value picks the
                            // other icon.
                            if (stationData.getStationList().getRows().get(i).getEvtazaLeagueFlag().equals("01")) {
                                addMarker(stationLocation, leagueIcon, baiduMap);
                            } else {
                                addMarker(stationLocation, unleagueIcon, baiduMap);
                            }
                            LatLng llText = new LatLng(39.86923, 116.397428);
                            OverlayOptions textOption = new TextOptions()
                                    .bgColor(getResources().getColor(R.color.white))
                                    .fontSize(24)
                                    .fontColor(getResources().getColor(R.color.text_black))
                                    .text("")
                                    .visible(false)
                                    .position(llText);
                            baiduMap.addOverlay(textOption);

                            // Label at the station's own position, its name padded with one space
                            // on each side and drawn on white.
                            llText = new LatLng(stationData.getStationList().getRows().get(i).getLatitude(), stationData.getStationList().getRows().get(i).getLongitude());
                            textOption = new TextOptions()
                                    .bgColor(Color.WHITE)
                                    .fontSize(CommonUtils.sp2px(MapActivity.this, 13.0F))
                                    .fontColor(0xff31383b)
                                    .text(" " + stationData.getStationList().getRows().get(i).getName() + " ")
                                    .position(llText);
                            baiduMap.addOverlay(textOption);
                        }
                        // Runs once, after every station has been drawn.
                        zoomToStations();
                    }
                } else if (result.error == ERRORNO.AMBIGUOUS_KEYWORD) {
                    String strInfo = "";
                    for (CityInfo cityInfo : result.getSuggestCityList()) {
                        strInfo += cityInfo.city;
                        strInfo += ",";
                    }
                    strInfo += "";
                    Toast.makeText(MapActivity.this, strInfo, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult result) {

            }
        });

    }

    /**
     * Finds the bounding box of all station coordinates, starting from the first row's values; the
     * scan runs from the last row to the first, which does not change a minimum or maximum.
     * Stations at (39.9, 116.3) and (40.0, 116.5) give latitudes 39.9 to 40.0 and longitudes 116.3
     * to 116.5.
     */
    private void zoomToStations() {
        if (stationData != null && stationData.getStationList() != null && stationData.getStationList().getRows() != null && stationData.getStationList().getRows().size() > 0) {
            List<StationEntity> stationEntities = stationData.getStationList().getRows();
            double lngMax = stationEntities.get(0).getLongitude();
            double lngMin = stationEntities.get(0).getLongitude();
            double latMax = stationEntities.get(0).getLatitude();
            double latMin = stationEntities.get(0).getLatitude();
            for (int i = stationEntities.size() - 1; i >= 0; i--) {
                StationEntity item = stationEntities.get(i);
                if (item.getLongitude() > lngMax) lngMax = item.getLongitude();
                if (item.getLongitude() < lngMin) lngMin = item.getLongitude();
                if (item.getLatitude() > latMax) latMax = item.getLatitude();
                if (item.getLatitude() < latMin) latMin = item.getLatitude();
            }

            GeoUtils.getScaleLevel(latMax, lngMax, latMin, lngMin);
            // The status built here carries only zoom level 15 and is applied immediately.
            baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(15).build()));
        }
    }

    /**
     * The parameters named currentLocation and baiduMap shadow the fields, so the marker goes
     * wherever the caller says, on the map passed in; zIndex 9 and perspective apply to every
     * marker.
     */
    private void addMarker(LatLng currentLocation, BitmapDescriptor icon, BaiduMap baiduMap) {
        OverlayOptions overlayOptions = new MarkerOptions()
                .position(currentLocation)
                .icon(icon).perspective(true).zIndex(9);
        baiduMap.addOverlay(overlayOptions);
    }

    /**
     * Precondition: locationClient already exists, since its options are set at the end;
     * startLocation calls this right after creating it.
     */
    private void initMap() {
        mapView = (MapView) findViewById(R.id.bmapView);

        baiduMap = mapView.getMap();
        geoIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_geo);
        leagueIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_league);
        unleagueIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_un_league);
        Log.i("manyit", "initLocation");
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        option.setCoorType("");//设置返回的定位结果坐标系
        int span = 0;
        option.setScanSpan(span);//设置发起定位请求的间隔
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setOpenGps(true);//设置是否使用gps
        option.setLocationNotify(false);//设置是否当gps有效时输出GPS结果
        option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//设置stop时是否忽略杀死定位进程
        option.SetIgnoreCacheException(false);//设置是否忽略收集CRASH信息
        option.setEnableSimulateGps(false);//设置是否允许GPS仿真结果
        locationClient.setLocOption(option);

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    @Override
    public void callPhone(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * The popup's tap only records the route here; navigation starts later from a SettingsPopup
     * button, which reads these fields.
     */
    @Override
    public void navigate(LatLng start, LatLng end, String name) {
        startPoint = start;
        endPoint = end;
        endName = name;
        showNavigationPopup();
    }

    public void showNavigationPopup() {
        // Passes the two listeners that hand the stored route to navigateByAmap and
        // navigateByBaidu.
        SettingsPopup settingsPopup = new SettingsPopup(this, 6, new NavigateClickListener(), new RetryClickListener());
        settingsPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onDestroy() {
        // The map exists only once the location permissions were granted.
        if (locationClient != null) {
            // Stops location updates before the map is torn down; mapView.onDestroy releases the
            // view's map resources.
            locationClient.stop();
            baiduMap.setMyLocationEnabled(false);
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroy();
    }

    /**
     * Receives location fixes: it logs their details, stores the position and starts a fresh
     * nearby search, so each fix leads to a full map redraw.
     */
    public class MapLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // The text built here only goes to the log; which extra details are added depends on
            // the fix type, and types not listed add none.
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(bdLocation.getTime());
            sb.append("\nerror code : ");
            sb.append(bdLocation.getLocType());
            sb.append("\nlatitude : ");
            sb.append(bdLocation.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(bdLocation.getLongitude());
            sb.append("\nradius : ");
            sb.append(bdLocation.getRadius());
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append("\nspeed : ");
                sb.append(bdLocation.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(bdLocation.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(bdLocation.getAltitude());
                sb.append("\ndirection : ");
                sb.append(bdLocation.getDirection());
                sb.append("\naddr : ");
                sb.append(bdLocation.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("");
            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append("\naddr : ");
                sb.append(bdLocation.getAddrStr());
                //运营商信息
                sb.append("\noperationers : ");
                sb.append(bdLocation.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (bdLocation.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("");
            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            sb.append("\nlocationdescribe : ");
            sb.append(bdLocation.getLocationDescribe());
            List<Poi> list = bdLocation.getPoiList();
            if (list != null) {
                sb.append("\npoilist size = : ");
                sb.append(list.size());
                for (Poi p : list) {
                    sb.append("");
                    sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
                }
            }
            Log.i("BaiduLocationApiDem", sb.toString());
            // Stored before the search starts, so the search callback and later popups use this
            // fix.
            currentLocation = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

            // Nearby search around the new position, sorted nearest first, radius 5000, with up to
            // 30 results from the first page (index 0).
            PoiNearbySearchOption option = new PoiNearbySearchOption().keyword("")
                    .sortType(PoiSortType.distance_from_near_to_far).location(currentLocation)
                    .radius(5000).pageCapacity(30).pageNum(0);
            poiSearch.searchNearby(option);
        }

    }

    /**
     * The home item acts as back; every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }

    /**
     * startLocation runs in every branch, granted or not, with a toast when denied; only
     * grantResults[0] is checked, which is the coarse permission in initView's request, and an
     * empty array, which Android returns when the request is cancelled, starts nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length >= 1) {
                boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (granted) {
                    startLocation();
                } else {
                    startLocation();
                    Toast.makeText(this, "请开启定位权限", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            startLocation();
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Hands the route stored by navigate to navigateByBaidu.
     */
    private class RetryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            navigateByBaidu(startPoint, endPoint, endName);
        }
    }

    /**
     * Hands the route stored by navigate to navigateByAmap.
     */
    public class NavigateClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            navigateByAmap(startPoint, endPoint, endName);
        }
    }

}
