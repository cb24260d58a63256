/*
 * Turns a latitude and longitude into a formatted address by AMap reverse geocoding on one shared
 * GeocodeSearch. geoAddress sets the search's single listener before each query. That listener
 * always gets a string: the address, or an empty string when the lookup fails.
 */
package com.alrilia.user.util.getaddresspoiutil;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

public class GeoCoderUtil {
    private static GeoCoderUtil instance;
    private GeocodeSearch search;

    public interface GeoCoderAddressListener {
        void onAddressResult(String address);
    }

    private GeoCoderUtil(Context context) {
        search = new GeocodeSearch(context);
    }

    public static GeoCoderUtil getInstance(Context context) {
        // Built on first use from the application context, so the shared instance holds no
        // activity.
        if (instance == null) {
            instance = new GeoCoderUtil(context.getApplicationContext());
        }
        return instance;
    }

    public void geoAddress(LatLngEntity entity, final GeoCoderAddressListener listener) {
        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Only rCode 1000 with an address counts as found; anything else reports an empty
                // string.
                if (rCode == 1000 && result != null && result.getRegeocodeAddress() != null) {
                    listener.onAddressResult(result.getRegeocodeAddress().getFormatAddress());
                } else {
                    listener.onAddressResult("");
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
            }
        });
        // Searches within 200 m of the point in AMap coordinates; the answer comes later through
        // onRegeocodeSearched.
        search.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(entity.getLatitude(), entity.getLongitude()), 200, GeocodeSearch.AMAP));
    }
}
