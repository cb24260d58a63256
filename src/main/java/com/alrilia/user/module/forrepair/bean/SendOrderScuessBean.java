/*
 * Reply with code, msg and a data object whose own data field is a single int. The class has only
 * getters, so its fields are set by whatever deserializes the reply.
 */
package com.alrilia.user.module.forrepair.bean;

public class SendOrderScuessBean {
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
         * The inner value is read as getData().getData(); getData() on the reply is null if the
         * reply carried no data object.
         */
        private int data;

        public int getData() {
            return data;
        }
    }
}
