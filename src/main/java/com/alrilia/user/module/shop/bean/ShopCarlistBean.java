/*
 * Holds a status code, a message and a DataBean that wraps a list of DataListBean rows. Each row
 * is a goods line with ids, a quantity, a name, two prices kept as strings, an image reference and
 * a stock count. Rows can be built through their constructor as well as filled from outside. Only
 * the quantity and the check flag can change afterwards.
 */
package com.alrilia.user.module.shop.bean;

import java.io.Serializable;
import java.util.List;

public class ShopCarlistBean {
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

        /**
         * Being Serializable, a row can go into a Bundle or Intent extra, and since all its fields
         * are primitives or Strings the whole row serializes.
         */
        public static class DataListBean implements Serializable {
            public DataListBean(int id, int goods_id, int goods_num, String goods_name, String original_price, String price, String goods_img, int stock) {
                this.id = id;
                this.goods_id = goods_id;
                this.goods_num = goods_num;
                this.goods_name = goods_name;
                this.original_price = original_price;
                this.price = price;
                this.goods_img = goods_img;
                this.stock = stock;
            }

            private int id;
            private int goods_id;
            private int goods_num;
            private String goods_name;
            private String original_price;
            private String price;
            private String goods_img;
            private int stock;
            /**
             * The constructor does not set it, so it starts false for every row, and it holds
             * selection state that appears nowhere else in the row.
             */
            private boolean checkBox;

            public int getId() {
                return id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public int getGoods_num() {
                return goods_num;
            }

            /**
             * Changes only this object; nothing here checks the new count against stock or against
             * zero.
             */
            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public String getPrice() {
                return price;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public int getStock() {
                return stock;
            }

            public boolean isCheckBox() {
                return checkBox;
            }

            public void setCheckBox(boolean checkBox) {
                this.checkBox = checkBox;
            }
        }
    }
}
