package com.alrilia.user.module.setting.bean;

/**
 * The answer to upload_file: data.file_id names the stored file in later requests.
 */
public class UploadImgBean {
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
        private String file_id;

        public String getFile_id() {
            return file_id;
        }
    }
}
