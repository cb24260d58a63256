// Stand-in for the map SDK's own-position style (only referenced by a field).
package com.amap.api.maps.model;

public class MyLocationStyle {
}
