// Stand-in for the image picker library's string helper.
package com.donkingliang.imageselector.utils;

public class StringUtils {

    public static boolean isEmptyString(String str) { return str == null || str.length() == 0; }
    public static boolean isNotEmptyString(String str) { return !isEmptyString(str); }
}
