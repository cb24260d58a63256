// Stand-in for the map search SDK's forward geocode answer (only named by the listener).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
