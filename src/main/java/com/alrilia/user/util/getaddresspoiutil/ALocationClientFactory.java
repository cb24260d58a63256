/*
 * Builds AMap location clients. createDefaultOption gives a high-accuracy option that asks for an
 * address with each fix, and createLocationClient puts an option and a listener on a new client.
 */
package com.alrilia.user.util.getaddresspoiutil;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class ALocationClientFactory {
    public static AMapLocationClient createLocationClient(Context context, AMapLocationClientOption option, AMapLocationListener listener) {
        AMapLocationClient client = new AMapLocationClient(context);
        client.setLocationOption(option);
        client.setLocationListener(listener);
        return client;
    }

    public static AMapLocationClientOption createDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // 2000 ms between fixes when locating continuously.
        option.setInterval(2000);
        return option;
    }
}
