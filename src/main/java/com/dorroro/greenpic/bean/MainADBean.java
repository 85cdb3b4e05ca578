/*
 * Holds one page of the main ads the user has published, in the usual envelope. Each entry carries
 * the approval status, the price and the times as strings from the server. Nothing here parses or
 * checks them.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：我发布的主广告（信息广告），一页。
 */
public class MainADBean {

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
         * status "0" 审核中, "1" 已驳回, "2" 已通过. startTime and endTime are the run period, empty until
         * it runs.
         */
        public static class ListBean {

            private int id;
            private String title;
            private String pic;
            /**
             * A string code, so compare it as text against "0", "1" or "2", not as a number.
             */
            private String status;
            /**
             * The price is text as sent; parse it before any sum.
             */
            private String price;
            private String createTime;
            private String startTime;
            /**
             * Paired with startTime; both are text, so the run period is not compared here.
             */
            private String endTime;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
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
