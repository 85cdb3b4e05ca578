/*
 * Holds one order's full detail in the usual envelope: its identity and state, the goods and their
 * file, the amounts, the delivery, and the time of each step. Most values are strings as the
 * server sends them; only id, total and qty are numbers. Nothing is derived here, so any sum or
 * state check is done by whoever reads it.
 */
package com.dorroro.greenpic.bean;

/**
 * 描述：订单详情。sendLx "1" means goods are sent to the receiver address. userDiscount is the balance
 * deducted, "" or "0" for none.
 */
public class OrderDetailBean {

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

        private int id;
        private String no;
        private String status;
        private String lx;
        private String url;
        private String goodName;
        /**
         * A numeric total, while aliWxPay and userDiscount are strings; parse those before
         * comparing or subtracting.
         */
        private double total;
        private String aliWxPay;
        private String sendLx;
        /**
         * The receiver name, mobile and address belong to the sendLx "1" case.
         */
        private String receiveName;
        private String receiverMobile;
        private String receiverAddr;
        private int qty;
        private String userDiscount;
        private String createTime;
        /**
         * The time fields are server-formatted text; nothing here parses them.
         */
        private String payTime;
        private String cancellationTime;
        /**
         * Plain text fields, passed through as sent.
         */
        private String company;
        private String outno;

        public int getId() {
            return id;
        }

        public String getNo() {
            return no;
        }

        public String getStatus() {
            return status;
        }

        public String getLx() {
            return lx;
        }

        public String getUrl() {
            return url;
        }

        public String getGoodName() {
            return goodName;
        }

        public double getTotal() {
            return total;
        }

        public String getAliWxPay() {
            return aliWxPay;
        }

        public String getSendLx() {
            return sendLx;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public String getReceiverAddr() {
            return receiverAddr;
        }

        public int getQty() {
            return qty;
        }

        public String getUserDiscount() {
            return userDiscount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getCancellationTime() {
            return cancellationTime;
        }

        public String getCompany() {
            return company;
        }

        public String getOutno() {
            return outno;
        }
    }
}
