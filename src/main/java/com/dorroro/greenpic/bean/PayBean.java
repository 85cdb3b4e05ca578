/*
 * Holds the user's payout accounts in the usual envelope. data is a list even though it carries at
 * most one record. Each record keeps the WeChat and the Alipay fields side by side, so one record
 * can show either account, both or neither as bound.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：我的收款账号（微信、支付宝）。At most one record; a WeChat account counts as bound when wxOpenid is set, an
 * Alipay account when aliName is set.
 */
public class PayBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * The WeChat binding check rests on this field, not on wxNumber or wxMobile.
         */
        private String wxOpenid;
        private String wxNumber;
        private String wxMobile;
        private String aliName;
        private String aliNumber;
        private String aliMobile;

        public int getId() {
            return id;
        }

        public String getWxOpenid() {
            return wxOpenid;
        }

        public String getWxNumber() {
            return wxNumber;
        }

        public String getWxMobile() {
            return wxMobile;
        }

        public String getAliName() {
            return aliName;
        }

        public String getAliNumber() {
            return aliNumber;
        }

        public String getAliMobile() {
            return aliMobile;
        }
    }
}
