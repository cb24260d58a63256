/*
 * A reply holding only a status code and message.
 */
package com.alrilia.user.module.forrepair.bean;

public class EngginerMsgBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
