/*
 * Reply for a coupon list: code, msg and data.data_list. Each coupon has an int id, a name, a
 * content text and a receive_status. The class has only getters, so its fields are set by whatever
 * deserializes the reply.
 */
package com.alrilia.user.module.coupon.bean;

import java.util.List;

public class GetCouPonListBean {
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
             * Kept as a string, so any test of the status compares text, not numbers.
             */
            private String receive_status;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getReceive_status() {
                return receive_status;
            }
        }
    }
}
