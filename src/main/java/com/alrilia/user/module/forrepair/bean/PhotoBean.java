package com.alrilia.user.module.forrepair.bean;

/**
 * One tile of a photo grid: a picked photo (url) or, with an empty url, the add tile (resId).
 */
public class PhotoBean {
    private String url;
    private int resId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
