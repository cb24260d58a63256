/*
 * Reply for a parcel's trace: code, msg and data.traces, where each trace has a time string and a
 * text string. CheckExpressMsgAdapter shows one row per trace. The class has only getters, so its
 * fields are set by whatever deserializes the reply.
 */
package com.alrilia.user.module.homes.bean;

import java.util.List;

public class CheckExpressBean {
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
        private List<TracesBean> traces;

        public List<TracesBean> getTraces() {
            return traces;
        }

        public static class TracesBean {
            private String time;
            private String text;

            public String getTime() {
                return time;
            }

            public String getText() {
                return text;
            }
        }
    }
}
