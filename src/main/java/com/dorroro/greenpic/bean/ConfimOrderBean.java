package com.dorroro.greenpic.bean;

/**
 * 描述：下单及其他提交的结果。data is the order number where an order was made, else empty.
 */
public class ConfimOrderBean {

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
