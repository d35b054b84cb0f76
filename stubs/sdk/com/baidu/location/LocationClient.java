// Stand-in for the Baidu location SDK's LocationClient: there is no location device, so start() reports one
// location taken from the system properties stub.location.latitude and stub.location.longitude (doubles), or,
// when they are unset or not numbers, a failed report (TypeCriteriaException, lat/lng Double.MIN_VALUE).
// The report reaches every registered listener on the main thread; stop() cancels one not yet delivered.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {

    private static final String PROPERTY_LATITUDE = "stub.location.latitude";
    private static final String PROPERTY_LONGITUDE = "stub.location.longitude";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Starts locating: one report is delivered on the main thread, unless stop() comes first. */
    public void start() {
        started = true;
        final BDLocation location = readLocation();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    if (!started) {
                        return;
                    }
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private static BDLocation readLocation() {
        BDLocation location = new BDLocation();
        try {
            String lat = System.getProperty(PROPERTY_LATITUDE);
            String lng = System.getProperty(PROPERTY_LONGITUDE);
            if (lat != null && lng != null) {
                location.setLatitude(Double.parseDouble(lat.trim()));
                location.setLongitude(Double.parseDouble(lng.trim()));
                location.setRadius(10f);
                location.setLocType(BDLocation.TypeGpsLocation);
                return location;
            }
        } catch (NumberFormatException e) {
            location.setLatitude(Double.MIN_VALUE);
            location.setLongitude(Double.MIN_VALUE);
        }
        location.setLocType(BDLocation.TypeCriteriaException);
        return location;
    }
}
