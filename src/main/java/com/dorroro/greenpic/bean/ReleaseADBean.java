/*
 * Holds a response code, a message and one page of the user's released plant ads, nested as data
 * and then list. Each ListBean row keeps its status, price and times as strings, so callers
 * compare status against "0", "1" or "2" as text rather than as numbers.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：我发布的植物广告（公募），一页。
 */
public class ReleaseADBean {

    private int code;
    private String msg;
    /**
     * The list is reached as getData().getList(), and both levels are plain references, so a
     * caller guards each one before reading rows.
     */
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
         * status "0" 审核中, "1" 已驳回, "2" 已通过, as for the main ads.
         */
        public static class ListBean {

            private int id;
            private String botanyName;
            private String status;
            /**
             * price is text, not a number, so it must be parsed before any arithmetic.
             */
            private String price;
            private String createTime;
            private String startTime;
            private String endTime;

            public int getId() {
                return id;
            }

            public String getBotanyName() {
                return botanyName;
            }

            public String getStatus() {
                return status;
            }

            public String getPrice() {
                return price;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
