/*
 * Describes a single goods item, held as one DataInfoBean under DataBean beside a status code and
 * message. The item has an id, a name, a current and an original price, a main image, detail text,
 * a stock count and a list of extra images, each carrying only a url. Every level is read-only, so
 * callers walk getData().getData_info() and must expect null at any level that was not filled.
 */
package com.alrilia.user.module.shop.bean;

import java.util.List;

public class ShopGoodsDetaile {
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
            private int id;
            private String name;
            /**
             * Prices are strings, so any arithmetic or comparison needs parsing first.
             */
            private String price;
            private String original_price;
            private String img;
            private String detail;
            private int stock;
            /**
             * Stays null rather than empty when no list was filled, so iterate only after a null
             * check.
             */
            private List<ImagesBean> images;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public String getImg() {
                return img;
            }

            public String getDetail() {
                return detail;
            }

            public int getStock() {
                return stock;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public static class ImagesBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
