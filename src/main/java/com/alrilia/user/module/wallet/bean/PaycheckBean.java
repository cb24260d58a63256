/*
 * Holds a status code, a message and a DataBean carrying two payloads side by side: a plain
 * string, and a DataInfoBean of four strings (app id, prepay id, nonce and timestamp).
 */
package com.alrilia.user.module.wallet.bean;

/**
 * A top-up order id, or what a payment SDK takes: data for Alipay, data_info for WeChat.
 */
public class PaycheckBean {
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
        /**
         * Whichever payload an answer leaves unfilled is null, so callers pick by the payment path
         * they started.
         */
        private String data;
        private DataInfoBean data_info;

        public String getData() {
            return data;
        }

        public DataInfoBean getData_info() {
            return data_info;
        }

        public static class DataInfoBean {
            private String appId;
            private String prepay_id;
            private String nonceStr;
            /**
             * The timestamp is a string rather than a number, so it can be passed on as is.
             */
            private String timeStamp;

            public String getAppId() {
                return appId;
            }

            public String getPrepay_id() {
                return prepay_id;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public String getTimeStamp() {
                return timeStamp;
            }
        }
    }
}
