// Stand-in for the map location SDK's options: one fix or repeated fixes at an interval.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    boolean needAddress = true;
    boolean onceLocation;
    long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) { this.locationMode = locationMode; return this; }
    public AMapLocationClientOption setNeedAddress(boolean needAddress) { this.needAddress = needAddress; return this; }
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) { this.onceLocation = onceLocation; return this; }
    /**
     * The mock flag is ignored; in the SDK it decides whether mock positions are accepted.
     */
    public AMapLocationClientOption setMockEnable(boolean mockEnable) { return this; }
    public AMapLocationClientOption setInterval(long interval) { this.interval = interval; return this; }
}
