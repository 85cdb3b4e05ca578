/*
 * Response whose data is a list of price entries, each holding a single money value.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：标本（苗木表）单价。Only the first entry's money is used.
 */
public class BotanyFeeBean {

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
        /**
         * Unit price as a double; 0 when the entry carries no value.
         */
        private double money;

        public double getMoney() {
            return money;
        }
    }
}
