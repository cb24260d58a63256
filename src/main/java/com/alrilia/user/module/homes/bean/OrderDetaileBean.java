/*
 * Maps the detail answer for one order into code, msg and a single data.data_info record of text
 * fields, two int times, a string list and two doubles. Nothing here converts or checks values:
 * each getter returns the raw field, which is null or 0 when the key was absent. No field has a
 * setter, so only reflective deserialization fills them.
 */
package com.alrilia.user.module.homes.bean;

import java.util.List;

public class OrderDetaileBean {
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
            /**
             * Both times are kept as the raw ints the answer carries, and any formatting is left
             * to the caller.
             */
            private int create_time;
            private int grab_time;
            private String order_sn;
            private String content;
            private String contact;
            private String mobile;
            private String engineer_name;
            private String engineer_mobile;
            private String address;
            private String brand_name;
            private String guarantee_status;
            /**
             * total_price is a String, so it is shown as sent, and any arithmetic needs parsing
             * first.
             */
            private String total_price;
            /**
             * The getter returns this list itself, so a caller that changes it changes the bean.
             * It is null when the answer has no such key.
             */
            private List<String> bug_file_list;
            /**
             * lat and lng are primitives, so a missing key reads as 0.0 rather than null.
             */
            private double lat;
            private double lng;

            public int getCreate_time() {
                return create_time;
            }

            public int getGrab_time() {
                return grab_time;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getContent() {
                return content;
            }

            public String getContact() {
                return contact;
            }

            public String getMobile() {
                return mobile;
            }

            public String getEngineer_name() {
                return engineer_name;
            }

            public String getEngineer_mobile() {
                return engineer_mobile;
            }

            public String getAddress() {
                return address;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public String getGuarantee_status() {
                return guarantee_status;
            }

            public String getTotal_price() {
                return total_price;
            }

            public List<String> getBug_file_list() {
                return bug_file_list;
            }

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}
