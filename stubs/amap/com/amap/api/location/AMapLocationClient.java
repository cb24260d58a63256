// Stand-in for the map location SDK's client: reports Android's last known GPS/network position on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = this::report;

    private void report() {
        if (!started) {
            return;
        }
        AMapLocation location = locate();
        if (option.onceLocation) {
            started = false;
        } else {
            handler.postDelayed(report, option.interval);
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    public AMapLocationClient(Context context) { this.context = context.getApplicationContext(); }
    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }
    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() { started = false; handler.removeCallbacks(report); }
    public void onDestroy() { stopLocation(); listener = null; }

    /**
     * Uses Android's last known GPS, then network, position rather than a fresh fix as the SDK
     * takes; the location mode option is not read.
     */
    private AMapLocation locate() {
        AMapLocation result = new AMapLocation("lbs");
        Location fix = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            result.errorCode = 12;
            result.errorInfo = "缺少定位权限";
            return result;
        }
        if (fix == null) {
            result.errorCode = 4;
            result.errorInfo = "定位失败，没有可用的位置";
            return result;
        }
        result.set(fix);
        result.setProvider(fix.getProvider());
        if (option.needAddress) {
            // Address names come from the nearest local list entry, not the SDK's server lookup.
            Places.Place p = Places.nearest(fix.getLatitude(), fix.getLongitude());
            if (p != null) {
                result.city = p.city;
                result.district = p.district;
                result.street = p.street;
                result.poiName = p.name;
            }
        }
        return result;
    }
}
