/*
 * Maps an answer whose data holds a single data_info record of title, version texts, content and
 * download_url. A reader goes getData().getData_info(), and each step is null when the answer
 * lacks that key. No field has a setter, so only reflective deserialization fills them.
 */
package com.alrilia.user.module.homes.bean;

public class NewVersionBean {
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
            private String title;
            private String version;
            /**
             * version_code is an int beside the String version, so two versions can be compared as
             * numbers without parsing text.
             */
            private int version_code;
            private String content;
            private String download_url;

            public String getTitle() {
                return title;
            }

            public String getVersion() {
                return version;
            }

            public int getVersion_code() {
                return version_code;
            }

            public String getContent() {
                return content;
            }

            public String getDownload_url() {
                return download_url;
            }
        }
    }
}
