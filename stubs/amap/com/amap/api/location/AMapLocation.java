// Stand-in for the map location SDK's fix: Android's Location plus an error code and the nearest place's names.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    int errorCode;
    String errorInfo = "success";
    String city = "";
    String district = "";
    String street = "";
    String aoiName = "";
    String poiName = "";

    public AMapLocation(String provider) { super(provider); }
    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getAoiName() { return aoiName; }
    public String getPoiName() { return poiName; }
}
