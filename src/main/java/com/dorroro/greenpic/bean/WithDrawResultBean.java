/*
 * Holds a response code, a message and the withdrawal's two times, both as text, so comparing or
 * formatting them needs parsing first.
 */
package com.dorroro.greenpic.bean;

/**
 * 描述：申请提现的结果，带申请时间和预计到账时间。
 */
public class WithDrawResultBean {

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

        private String createTime;
        private String paymentDate;

        public String getCreateTime() {
            return createTime;
        }

        public String getPaymentDate() {
            return paymentDate;
        }
    }
}
