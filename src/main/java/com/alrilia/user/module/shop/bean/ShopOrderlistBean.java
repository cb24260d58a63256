/*
 * Lists orders inside a DataBean, beside a status code and message. Each DataListBean gives an id,
 * a serial string, a price string, an int status and its own list of GoodsListBean rows with a
 * goods id, name, price, count and image. It is the list-level counterpart of
 * ShopOrderDetaileBean: it has an id but no address, delivery info or times.
 */
package com.alrilia.user.module.shop.bean;

import java.util.List;

public class ShopOrderlistBean {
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
            private String order_sn;
            private String order_price;
            private int status;
            /**
             * A nested list per order, so showing orders means a two-level walk, first data_list
             * and then each order's goods_list, either of which may be null.
             */
            private List<GoodsListBean> goods_list;

            public int getId() {
                return id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_price() {
                return order_price;
            }

            public int getStatus() {
                return status;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            /**
             * Has the same fields as ShopOrderDetaileBean's GoodsListBean but is a distinct type,
             * so code handling both must treat them separately or copy between them.
             */
            public static class GoodsListBean {
                private int goods_id;
                private String name;
                private String price;
                private int num;
                private String img;

                public int getGoods_id() {
                    return goods_id;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public int getNum() {
                    return num;
                }

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
