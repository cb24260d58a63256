package com.alrilia.user.module.login.bean;

/**
 * The plain answer of the backend: code 1 is success, msg says why not.
 */
public class ResultBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
