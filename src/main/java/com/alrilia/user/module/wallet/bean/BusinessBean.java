/*
 * Holds a status code, a message and a DataBean with a list of DataListBean records, each a change
 * time, a reason, an amount string and a type string.
 */
package com.alrilia.user.module.wallet.bean;

import java.util.List;

/**
 * The money records: type "1" income, else expense; change_time in seconds.
 */
public class BusinessBean {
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
            /**
             * An int of seconds, so it must be multiplied by 1000 before use with millisecond APIs
             * such as java.util.Date.
             */
            private int change_time;
            private String reason;
            /**
             * The amount is a string, so sums need parsing first.
             */
            private String num;
            private String type;

            public int getChange_time() {
                return change_time;
            }

            public String getReason() {
                return reason;
            }

            public String getNum() {
                return num;
            }

            public String getType() {
                return type;
            }
        }
    }
}
