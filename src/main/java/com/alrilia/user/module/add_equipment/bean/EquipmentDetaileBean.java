/*
 * Keeps only the status code and message of the reply.
 */
package com.alrilia.user.module.add_equipment.bean;

/**
 * The answer to equipment_info.
 */
public class EquipmentDetaileBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
