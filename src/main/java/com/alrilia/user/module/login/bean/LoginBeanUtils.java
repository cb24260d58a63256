package com.alrilia.user.module.login.bean;

import android.content.Context;

import com.alrilia.user.util.SPUtils;

/**
 * The signed-in user kept on the device.
 */
public class LoginBeanUtils {
    public static void resetLoginBean(Context context) {
        SPUtils.remove(context, "login_bean");
    }
}
