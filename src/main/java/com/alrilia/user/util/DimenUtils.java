/*
 * Scales dp by screen density and adds 0.5, so 10 dp at density 2 gives 20.5.
 */
package com.alrilia.user.util;

import android.content.Context;

public class DimenUtils {
    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }
}
