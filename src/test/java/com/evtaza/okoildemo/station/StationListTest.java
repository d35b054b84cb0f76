/*
 * Shows the station tab inside MainActivity with the phone's position given by system properties,
 * then checks the sorted list, its call, navigation and open actions, and the station map reached
 * from the tab. setUp swaps the first fragment for a new StationFragment and waits for three
 * stations; list() and row() read that fragment's RecyclerView on each call. The map test reads
 * the BaiduMap's overlays and click listener through field() reflection, and texts() gathers a
 * popup's visible strings.
 */
package com.evtaza.okoildemo.station;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.main.MainActivity;
import com.evtaza.okoildemo.map.MapActivity;
import com.evtaza.okoildemo.station.entity.StationEntity;
import com.evtaza.okoildemo.station.view.StationDetailActivity;
import com.evtaza.okoildemo.station.view.StationFragment;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J35 station tab and J38 station map. */
@RunWith(RobolectricTestRunner.class)
public class StationListTest {

    private AppServer server;
    private MainActivity main;
    private StationFragment fragment;

    @Before
    public void setUp() throws Exception {
        // System properties are JVM-wide, so they are set before anything starts and cleared in
        // tearDown to keep later tests from seeing this position.
        System.setProperty("stub.location.latitude", "23.1210");
        System.setProperty("stub.location.longitude", "113.3220");
        server = Host.start();
        main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The station tab, switched in the way MainActivity switches its tabs.
        fragment = new StationFragment();
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        main.switchFragment(home, fragment);
        // executePendingTransactions runs the switch at once, so the fragment's view exists when
        // list() calls getView.
        main.getSupportFragmentManager().executePendingTransactions();
        // The three adapter items are the region's stations; waiting on the adapter count rather
        // than laid-out children shows that the data has arrived.
        Host.settle(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == 3);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("stub.location.latitude");
        System.clearProperty("stub.location.longitude");
    }

    private RecyclerView list() {
        // Looked up anew each time so it always reads the fragment's current view.
        return ((PullToRefreshRecyclerView) fragment.getView().findViewById(R.id.recycler_view)).getRefreshableView();
    }

    private View row(int index) {
        // getChildAt indexes laid-out children, not adapter positions; with the nearest station
        // listed first, row(0) is that station.
        return list().getChildAt(index);
    }

    @Test
    public void stationTabListsNearestFirstAndCallsNavigatesAndOpensStations() throws Exception {
        // The region's three stations (not Shenzhen's), the nearest first with its distance and prices.
        List<String> texts = Host.visibleTexts(main);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("欧科珠江新城加油站", "151.2m", "7.69元/升", "广州市")));

        row(0).findViewById(R.id.tv_call).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the row's phone number as a tel: URI; ACTION_DIAL only fills in
        // the dialer and does not place the call.
        assertEquals("tel:020-88887777", dial.getDataString());

        row(0).findViewById(R.id.tv_navigation).performClick();
        // The navigation choices open in a PopupWindow; getLatestPopupWindow returns the newest
        // one, and its first entry starts the route.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_settings_first).performClick();
        String route = shadowOf(main).getNextStartedActivity().getDataString();
        // The start point is the position from setUp, printed without trailing zeros (23.1210
        // becomes 23.121); the destination is the nearest station, shown 151.2m away.
        assertTrue(route, route.startsWith("amapuri://route/plan/?slat=23.121&slon=113.322&dlat=23.12&dlon=113.321"));

        // Pay is the preference list's action; here the row opens the station.
        row(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(StationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("S440100-02", ((StationEntity) detail.getSerializableExtra("serializable_data")).getStationId());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only this view's own visibility is checked; children are walked depth-first, so texts
        // come in child order.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void mapMarksEveryStationAndItsMarkerOpensTheStation() throws Exception {
        // The tab's navigation view opens the map screen rather than a single route.
        fragment.getView().findViewById(R.id.tv_navigation).performClick();
        MapActivity map = Host.next(main);
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        List<Marker> markers = new ArrayList<>();
        for (Object overlay : (List<?>) field(baiduMap, "overlays")) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        // The phone's own position, then one marker for each station of the list.
        assertEquals(4, markers.size());
        // The LatLng values are compared as printed strings; index 0 is the phone's position from
        // setUp.
        assertEquals(new LatLng(23.1210, 113.3220).toString(), markers.get(0).getPosition().toString());
        // Index 2 is the second station marker; clicking it below brings up that station's popup.
        assertEquals(new LatLng(23.1365, 113.3270).toString(), markers.get(2).getPosition().toString());

        ((BaiduMap.OnMarkerClickListener) field(baiduMap, "markerClickListener")).onMarkerClick(markers.get(2));
        // Settles before the popup the click brings up is read.
        Host.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing() && texts(popup.getContentView()).contains("欧科天河加油站"));
        popup.getContentView().findViewById(R.id.tv_call).performClick();
        // The popup's call button dials that station's number from the map screen.
        assertEquals("tel:020-88886666", shadowOf(map).getNextStartedActivity().getDataString());
    }

    /** The map stand-in keeps its overlays and listener in package fields. */
    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not its superclasses;
        // setAccessible then lets a non-public field be read.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
