/*
 * Holds one page of the user's feedback entries in the usual envelope, with data wrapping the
 * list. Each entry is a short summary without pictures or reply; only FeedBackDetailBean carries
 * those.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：我的反馈列表（一页）。status "0" 待回复，other values 已回复; type as in FeedBackDetailBean.
 */
public class FeedBackListBean {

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

        public static class ListBean {
            /**
             * A numeric key for the entry, unlike the string codes beside it.
             */
            private int id;
            private String type;
            private String content;
            /**
             * A string code, not a number, so compare it as text against "0".
             */
            private String status;
            private String createTime;

            public int getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getStatus() {
                return status;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
