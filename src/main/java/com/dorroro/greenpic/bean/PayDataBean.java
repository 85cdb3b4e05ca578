package com.dorroro.greenpic.bean;

/**
 * 描述：支付宝支付的下单结果。flag "0" means payInfo is the order string to pay with; otherwise nothing is left
 * to pay (e.g. the balance covered it).
 */
public class PayDataBean {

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

        private String flag;
        private String payInfo;

        public String getFlag() {
            return flag;
        }

        public String getPayInfo() {
            return payInfo;
        }
    }
}
