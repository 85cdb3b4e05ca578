/*
 * Same envelope as ConfimOrderBean: an outcome code and message, plus data as a plain string.
 */
package com.dorroro.greenpic.bean;

/**
 * 描述：标本（苗木表）订单，data 为订单号。
 */
public class CreateBontanyBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
