/*
 * Reply for a brand list: a status code, a message and, under data.data_list, brands that each
 * have an int id and a name. The class has only getters, so its fields are set by whatever
 * deserializes the reply.
 */
package com.alrilia.user.module.add_equipment.bean;

import java.util.List;

public class BrandlistBean {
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

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
