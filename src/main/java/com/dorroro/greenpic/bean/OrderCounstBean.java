/*
 * Holds the number of orders in each state in the usual envelope, as four ints.
 */
package com.dorroro.greenpic.bean;

/**
 * 描述：各状态订单的数量，显示在订单页的标签上。
 */
public class OrderCounstBean {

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

        /**
         * Counts for unpaid, unshipped, received and after-sale orders. An absent key also reads
         * as 0, so a 0 cannot tell "none" from "missing".
         */
        private int noPaid;
        private int noShipped;
        private int received;
        private int afterSales;

        public int getNoPaid() {
            return noPaid;
        }

        public int getNoShipped() {
            return noShipped;
        }

        public int getReceived() {
            return received;
        }

        public int getAfterSales() {
            return afterSales;
        }
    }
}
