package com.alrilia.user.util;

import android.content.Context;

import com.alrilia.user.module.setting.activity.GetVertionActivity;

/**
 * The app's version name and code (as the version screen reads them).
 */
public class getVersionutil {
    public static String getVerName(Context context) {
        return GetVertionActivity.getAppVersionName(context);
    }

    public static long getVersionCode(Context context) {
        return GetVertionActivity.getAppVersionCode(context);
    }
}
