package com.alrilia.user.module.wallet.bean;

/**
 * The answer of get_price, which no screen reads beyond code and msg.
 */
public class CheckMoneyBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
