/*
 * Holds the parsed reply for one address: a code, a message and, under data.data_info, a single
 * address record. Every field has only a getter, so values come only from deserialization.
 */
package com.alrilia.user.module.shop.bean;

/**
 * The nested class names follow the JSON keys: data, then data_info.
 */
public class AddressDetaileBean {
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
             * The id is numeric here, while is_default below stays a raw string.
             */
            private int id;
            private String name;
            private String mobile;
            private String province;
            private String city;
            private String area;
            private String address;
            /**
             * Kept as the text the server sent; no conversion to boolean happens here.
             */
            private String is_default;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getAddress() {
                return address;
            }

            public String getIs_default() {
                return is_default;
            }
        }
    }
}
