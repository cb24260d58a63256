/*
 * Formats epoch milliseconds with a date pattern after truncating to whole seconds, so 1999
 * becomes 1000.
 */
package com.alrilia.user.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    public static String getFormattedDateStringWithoutMilliseconds(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis / 1000 * 1000));
    }
}
