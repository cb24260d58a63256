/*
 * Nests the balance and the pay-password flag two levels down under getData().getData_info(), both
 * as strings.
 */
package com.alrilia.user.module.wallet.bean;

/**
 * The balance and whether a pay password is set (pay_pass "0" = not set).
 */
public class MoneyinfoBean {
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
        private DataInfoBean data_info;

        public DataInfoBean getData_info() {
            return data_info;
        }

        public static class DataInfoBean {
            private String money;
            /**
             * A string, so compare with equals("0") rather than ==; an unfilled null equals
             * neither value.
             */
            private String pay_pass;

            public String getMoney() {
                return money;
            }

            public String getPay_pass() {
                return pay_pass;
            }
        }
    }
}
