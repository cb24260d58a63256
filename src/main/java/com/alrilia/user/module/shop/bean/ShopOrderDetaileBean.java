/*
 * Describes a whole order through one DataInfoBean under DataBean, beside a status code and
 * message. The order has a price and serial string, an int status, two int times, a delivery
 * address, delivery info and the list of goods in it. Each part is its own nested read-only class,
 * so callers reach fields by chaining getters such as
 * getData().getData_info().getAddress_info().getCity(), and any level left unfilled comes back
 * null. The goods rows match ShopOrderlistBean's GoodsListBean field for field but are a separate
 * class, so one can't be passed for the other.
 */
package com.alrilia.user.module.shop.bean;

import java.util.List;

public class ShopOrderDetaileBean {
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
            private AddressInfoBean address_info;
            private String order_price;
            private String order_sn;
            /**
             * A bare int with no constants defined here, so the code reading it decides what each
             * value means.
             */
            private int status;
            private DeliverInfoBean deliver_info;
            /**
             * Both times are ints that default to 0 when not filled, so an unfilled time can't be
             * told apart from a real value of zero.
             */
            private int deliver_time;
            private int create_time;
            private List<GoodsListBean> goods_list;

            public AddressInfoBean getAddress_info() {
                return address_info;
            }

            public String getOrder_price() {
                return order_price;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public int getStatus() {
                return status;
            }

            public DeliverInfoBean getDeliver_info() {
                return deliver_info;
            }

            public int getDeliver_time() {
                return deliver_time;
            }

            public int getCreate_time() {
                return create_time;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public static class AddressInfoBean {
                private String name;
                private String mobile;
                private String province;
                private String city;
                private String address;

                public String getName() {
                    return name;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getProvince() {
                    return province;
                }

                public String getCity() {
                    return city;
                }

                public String getAddress() {
                    return address;
                }
            }

            /**
             * Two plain strings with no further structure; the whole object is null if it was
             * never filled.
             */
            public static class DeliverInfoBean {
                private String sn;
                private String express_num;

                public String getSn() {
                    return sn;
                }

                public String getExpress_num() {
                    return express_num;
                }
            }

            public static class GoodsListBean {
                private int goods_id;
                private String name;
                private String price;
                /**
                 * Count for this line; no line total is stored, so one would have to be derived
                 * from price and num.
                 */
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
