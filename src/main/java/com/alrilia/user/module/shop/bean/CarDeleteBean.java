/*
 * Holds only a status code and a message, with no setters to change either.
 */
package com.alrilia.user.module.shop.bean;

public class CarDeleteBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
