package com.alrilia.user.websocket.util;

public class Util {
    /**
     * Address of the message socket, set by the login screen's server switch.
     */
    public static String WS;
}
