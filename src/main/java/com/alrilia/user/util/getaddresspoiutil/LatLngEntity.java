/*
 * Holds a fixed latitude and longitude, taken in that order, which GeoCoderUtil reads for a
 * reverse geocoding query.
 */
package com.alrilia.user.util.getaddresspoiutil;

public class LatLngEntity {
    private double latitude;
    private double longitude;

    public LatLngEntity(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
