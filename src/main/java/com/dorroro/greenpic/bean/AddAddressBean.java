/*
 * Carries only a result code and message, with no setters, so both are read-only.
 */
package com.dorroro.greenpic.bean;

/**
 * 描述：添加、编辑、删除收货地址的结果，只带 code 和 msg。
 */
public class AddAddressBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
