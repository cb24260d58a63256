/*
 * Reply for the user's coupons: code, msg and data.data_list, one entry per coupon. The class has
 * only getters, so its fields are set by whatever deserializes the reply.
 */
package com.alrilia.user.module.coupon.bean;

import java.util.List;

public class MyCouponListBean {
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
            private String name;
            private String content;
            /**
             * money and threshold are strings, so comparing an amount with its threshold needs
             * both parsed first, e.g. "10" against "100" compared as text puts "10" first only by
             * character order.
             */
            private String money;
            private String threshold;
            private String type;
            /**
             * status, receive_time and valid_time are plain ints, unlike the string amounts above.
             */
            private int status;
            private int receive_time;
            private int valid_time;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getMoney() {
                return money;
            }

            public String getThreshold() {
                return threshold;
            }

            public String getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public int getReceive_time() {
                return receive_time;
            }

            public int getValid_time() {
                return valid_time;
            }
        }
    }
}
