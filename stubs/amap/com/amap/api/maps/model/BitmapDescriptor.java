// Stand-in for the map SDK's marker image: a bitmap or a drawable resource id.
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
