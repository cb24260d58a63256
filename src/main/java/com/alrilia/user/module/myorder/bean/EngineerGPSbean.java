/*
 * Holds a reply made of a code, a msg and data.data_info, which carries lat, lng and distance.
 * There are no setters, so the values come only from whatever fills the private fields.
 */
package com.alrilia.user.module.myorder.bean;

public class EngineerGPSbean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DataInfoBean data_info;

        public DataInfoBean getData_info() {
            return data_info;
        }

        public static class DataInfoBean {
            private double lat;
            private double lng;
            /**
             * distance is text, not a number.
             */
            private String distance;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public String getDistance() {
                return distance;
            }
        }
    }
}
