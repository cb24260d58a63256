// Stand-in for the map SDK's marker description.
package com.amap.api.maps.model;

public class MarkerOptions {

    LatLng position;
    int period = 20;
    boolean draggable;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    /**
     * The icon is dropped, while the SDK draws it as the marker image.
     */
    public MarkerOptions icon(BitmapDescriptor icon) { return this; }
    public MarkerOptions period(int period) { this.period = period; return this; }
    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }
}
