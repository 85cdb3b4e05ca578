/*
 * Holds a response code, a message and one page of materials awaiting the user's review, nested as
 * data and then list. Each row names a submission by materialoNo and its plant by botanyId, and
 * adds the category, the submitter, the time, the status and a url.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：待我审核的素材，一页。
 */
public class SHBean {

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
         * status "0" 未审核, anything else 已审核.
         */
        public static class ListBean {

            /**
             * The submission number is kept as text, so leading zeros or letters pass through
             * unchanged.
             */
            private String materialoNo;
            private int botanyId;
            private String name;
            private String categoryName;
            private String createTime;
            private String username;
            /**
             * Only "0" counts as unreviewed, so a null or unexpected value falls into the reviewed
             * case.
             */
            private String status;
            private String url;

            public String getMaterialoNo() {
                return materialoNo;
            }

            public int getBotanyId() {
                return botanyId;
            }

            public String getName() {
                return name;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUsername() {
                return username;
            }

            public String getStatus() {
                return status;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
