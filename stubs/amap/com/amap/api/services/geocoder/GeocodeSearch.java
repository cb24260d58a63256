// Stand-in for the map search SDK's geocoder (another company's server): reverse geocode to the nearest listed place.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        Places.onMain(() -> {
            if (listener == null) {
                return;
            }
            LatLonPoint pt = query == null ? null : query.getPoint();
            Places.Place p = pt == null ? null : Places.nearest(pt.getLatitude(), pt.getLongitude());
            if (p == null) {
                listener.onRegeocodeSearched(null, 1901);
                return;
            }
            // Gives the nearest listed place however distant, where the SDK reverse-geocodes on
            // its servers; 1000 is the SDK's success code.
            listener.onRegeocodeSearched(new RegeocodeResult(
                    new RegeocodeAddress(p.city + p.district + p.street + p.name, p.city, p.district)), 1000);
        });
    }
}
