/*
 * An envelope whose data carries a single price string, the fee to publish. Because it is kept as
 * text, parse it before doing arithmetic.
 */
package com.dorroro.greenpic.bean;

/**
 * 描述：发布广告（主广告或植物广告）的应付费用。
 */
public class MainADFeeBean {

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

        private String price;

        public String getPrice() {
            return price;
        }
    }
}
