// Stand-in for the map search SDK's reverse geocode address: the nearest place of the local list.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {

    private final String formatAddress;
    private final String city;
    private final String district;
    private final String street;
    private final List<PoiItem> pois;

    RegeocodeAddress(String formatAddress, String city, String district, String street, List<PoiItem> pois) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.district = district;
        this.street = street;
        this.pois = pois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
