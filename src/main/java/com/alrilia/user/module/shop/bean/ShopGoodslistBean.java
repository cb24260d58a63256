/*
 * Holds a status code, a message and a DataBean with a list of DataListBean rows, each giving an
 * id, a name, a price string and an image reference; the row is slimmer than ShopGoodsDetaile's,
 * with no stock or original price.
 */
package com.alrilia.user.module.shop.bean;

import java.util.List;

public class ShopGoodslistBean {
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
        private List<DataListBean> data_list;

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public static class DataListBean {
            private int id;
            private String name;
            /**
             * A string, so it must be parsed before any arithmetic.
             */
            private String price;
            private String img;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
