package com.alrilia.user.constants;

public class TLConstants {
    /**
     * Base URL of the backend, ending in "/"; the login screen's server switch changes it.
     */
    public static String HOST_ADDRESS = "http://127.0.0.1:8080/";
}
