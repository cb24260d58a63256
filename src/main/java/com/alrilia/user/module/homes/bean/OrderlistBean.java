/*
 * Maps an order list answer: code, msg and data.data_list, whose entries each hold an order's id,
 * status, number, brand, address, price and three int times. Each entry also carries a time value
 * that the device sets and reads through setTime and getTime. Every other field has a getter only
 * and is filled reflectively.
 */
package com.alrilia.user.module.homes.bean;

import java.util.List;

public class OrderlistBean {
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
        private List<DataListBean> data_list;

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public static class DataListBean {
            private int id;
            /**
             * status is a raw int, and this bean gives its values no meaning.
             */
            private int status;
            private String order_sn;
            private String brand_name;
            private String address;
            private String total_price;
            private int create_time;
            private int grab_time;
            private int complete_time;
            // elapsed ms counted on the phone, not sent by the server
            private transient long time;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public String getAddress() {
                return address;
            }

            public String getTotal_price() {
                return total_price;
            }

            public int getCreate_time() {
                return create_time;
            }

            public int getGrab_time() {
                return grab_time;
            }

            public int getComplete_time() {
                return complete_time;
            }

            /**
             * transient keeps this field out of Java serialization and, by default, out of Gson's
             * mapping. A parsed entry therefore starts at 0, and only setTime changes it.
             */
            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
