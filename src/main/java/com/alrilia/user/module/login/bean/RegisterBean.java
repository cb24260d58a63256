/*
 * Holds only a code and msg, read-only, filled reflectively from the answer.
 */
package com.alrilia.user.module.login.bean;

/**
 * The answer to register_account.
 */
public class RegisterBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
