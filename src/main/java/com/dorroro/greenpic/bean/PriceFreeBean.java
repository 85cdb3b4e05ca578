package com.dorroro.greenpic.bean;

/**
 * 描述：商品是否可免费领取。Code 201 means free: the amount to pay is 0. The presenters also build one from an
 * ApiException, so the view sees the failing code too.
 */
public class PriceFreeBean {

    private int code;
    private String msg;

    public PriceFreeBean() {
    }

    public PriceFreeBean(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
