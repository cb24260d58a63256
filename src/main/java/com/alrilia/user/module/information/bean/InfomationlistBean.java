/*
 * Maps the notice list answer: data carries an unread count beside data_list, whose entries hold
 * an id, title, content, an int create time and a read state. read_status is the only field with a
 * setter, so the screen can change it locally after the server confirms a read. All other fields
 * are filled reflectively and only read.
 */
package com.alrilia.user.module.information.bean;

import java.util.List;

public class InfomationlistBean {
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
        private int unread_number;
        private List<DataListBean> data_list;

        public int getUnread_number() {
            return unread_number;
        }

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public static class DataListBean {
            private int id;
            private String title;
            private String content;
            private int create_time;
            /**
             * Kept as a String, and the screen writes "1" here after a successful read.
             */
            private String read_status;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public int getCreate_time() {
                return create_time;
            }

            public String getRead_status() {
                return read_status;
            }

            public void setRead_status(String read_status) {
                this.read_status = read_status;
            }
        }
    }
}
