/*
 * Converts a search-API point into a map LatLng and turns seconds and metres into short Chinese
 * labels.
 */
package com.alrilia.user.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public class AMapUtil {
    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static String getFriendlyTime(int second) {
        // Only strictly above an hour: 3700 gives 1小时1分钟, but exactly 3600 falls through and gives
        // 60分钟.
        if (second > 3600) {
            return second / 3600 + "小时" + second % 3600 / 60 + "分钟";
        }
        if (second >= 60) {
            return second / 60 + "分钟";
        }
        return second + "秒";
    }

    public static String getFriendlyLength(int lenMeter) {
        // Exactly 10000 is not above the limit and gives 10.0公里, while 10001 gives 10公里.
        if (lenMeter > 10000) {
            return lenMeter / 1000 + "公里";
        }
        if (lenMeter > 1000) {
            return String.format("%.1f公里", lenMeter / 1000.0);
        }
        // Rounds down to 50 m, so 149 gives 100米; at 100 or less it rounds down to 10 m and never
        // shows 0, so 5 gives 10米.
        if (lenMeter > 100) {
            return lenMeter / 50 * 50 + "米";
        }
        int dis = lenMeter / 10 * 10;
        return (dis == 0 ? 10 : dis) + "米";
    }
}
