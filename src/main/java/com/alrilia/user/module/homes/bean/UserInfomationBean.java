/*
 * Nests the answer four levels deep: data, then data_info, then authentication, whose only field
 * is true_name. Reading the name takes
 * getData().getData_info().getAuthentication().getTrue_name(), and each link is null when its key
 * is missing. No field has a setter, so only reflective deserialization fills them.
 */
package com.alrilia.user.module.homes.bean;

/**
 * The answer to user_info: phone, head image, real-name state and name.
 */
public class UserInfomationBean {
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
            private String mobile;
            private String head_img;
            /**
             * authentication_status is a primitive int, so an absent key reads as 0, the same as a
             * sent value of 0.
             */
            private int authentication_status;
            private AuthenticationBean authentication;

            public String getMobile() {
                return mobile;
            }

            public String getHead_img() {
                return head_img;
            }

            public int getAuthentication_status() {
                return authentication_status;
            }

            public AuthenticationBean getAuthentication() {
                return authentication;
            }

            public static class AuthenticationBean {
                private String true_name;

                public String getTrue_name() {
                    return true_name;
                }
            }
        }
    }
}
