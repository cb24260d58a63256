// Stand-in for the map SDK's camera change factory.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int width, int height) {
                return new CameraPosition(latLng, zoom, c.tilt, c.bearing);
            }
        };
    }

    /** Centres the bounds and picks the zoom (256 px tiles) at which they fill the view less the padding. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int width, int height) {
                LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                        (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
                double span = Math.max(Math.abs(bounds.northeast.longitude - bounds.southwest.longitude),
                        Math.abs(bounds.northeast.latitude - bounds.southwest.latitude));
                int px = Math.max(64, Math.min(width > 0 ? width : 1080, height > 0 ? height : 1080) - 2 * padding);
                // Zoom treats latitude and longitude degrees alike on a flat scale, unlike the
                // SDK, which fits bounds on its Mercator projection.
                double zoom = span <= 0 ? 19 : Math.log(px * 360.0 / (256 * span)) / Math.log(2);
                return new CameraPosition(centre, (float) Math.max(3, Math.min(19, zoom)), c.tilt, c.bearing);
            }
        };
    }
}
