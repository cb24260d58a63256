/*
 * Reply holding a status code, a message and, under data.data_list, one entry per piece of
 * equipment. The class has only getters, so its fields are filled by whatever deserializes the
 * reply.
 */
package com.alrilia.user.module.add_equipment.bean;

import java.util.List;

/**
 * The answer to equipment_list: the user's equipment.
 */
public class EquipmentlistBean {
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
         * Both the brand name and the install year are kept as strings, so the year must be parsed
         * before any arithmetic.
         */
        public static class DataListBean {
            private String brand_name;
            private String install_year;

            public String getBrand_name() {
                return brand_name;
            }

            public String getInstall_year() {
                return install_year;
            }
        }
    }
}
