/*
 * Holds one page of the user's orders in the usual envelope, with data wrapping the list. The
 * entries mix types: total is a double while aliWxPay is text, so the two cannot be compared
 * without parsing.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：我的订单，一页。
 */
public class OrderBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * status "0" 待支付, "1" 已完成, "2" 待发货, "3" 退款中, "4" 已取消, "5" 待收货, "6" 退款成功. aliWxPay is the
         * amount still to pay; url is the goods file, lx its kind ("0" web page, "1" file).
         */
        public static class ListBean {

            private int id;
            private String no;
            private String goodName;
            /**
             * The order total as a number; the amount still due arrives separately as aliWxPay
             * text.
             */
            private double total;
            private String aliWxPay;
            /**
             * One of seven string codes; compare it with equals, since "0" and the other values
             * are text.
             */
            private String status;
            private String lx;
            /**
             * Only meaningful together with lx beside it.
             */
            private String url;

            public int getId() {
                return id;
            }

            public String getNo() {
                return no;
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

            public String getStatus() {
                return status;
            }

            public String getLx() {
                return lx;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
