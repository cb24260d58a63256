// Stand-in for the map SDK's marker description.
package com.amap.api.maps.model;

public class MarkerOptions {

    LatLng position;
    int period = 20;
    boolean draggable;

    public MarkerOptions position(LatLng v) { position = v; return this; }
    public MarkerOptions icon(BitmapDescriptor v) { return this; }
    public MarkerOptions period(int v) { period = v; return this; }
    public MarkerOptions draggable(boolean v) { draggable = v; return this; }
}
