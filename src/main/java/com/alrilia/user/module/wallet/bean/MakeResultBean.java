/*
 * Nests four read-only strings two levels down, reached through getData().getData_info(). None of
 * them is a number, so checking that the paid amount equals the amount minus the fee needs
 * parsing.
 */
package com.alrilia.user.module.wallet.bean;

/**
 * A cash-out preview: the amount, the fee, its rate and what is paid out.
 */
public class MakeResultBean {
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
            private String num;
            private String service_money;
            /**
             * Kept as delivered; nothing here converts it between a fraction and a percent.
             */
            private String service_rate;
            private String actual_money;

            public String getNum() {
                return num;
            }

            public String getService_money() {
                return service_money;
            }

            public String getService_rate() {
                return service_rate;
            }

            public String getActual_money() {
                return actual_money;
            }
        }
    }
}
