// Stand-in for the map SDK's line description.
package com.amap.api.maps.model;

public class PolylineOptions {

    int color = 0xff000000;
    float width = 10;

    /**
     * Points are dropped, while the SDK keeps them as the line's vertices.
     */
    public PolylineOptions add(LatLng... points) { return this; }

    public PolylineOptions addAll(Iterable<LatLng> points) { return this; }

    public PolylineOptions color(int color) { this.color = color; return this; }
    public PolylineOptions width(float width) { this.width = width; return this; }
}
