/*
 * Holds one feedback item and its answer in the usual envelope. Every detail field is a string as
 * sent, and none is parsed here.
 */
package com.dorroro.greenpic.bean;

/**
 * 描述：反馈详情。type: "0" 首页反馈，"1" 苗木表反馈，"2" 苗木详情反馈，"3" 其他; pics are image URLs
 * joined by "||"; reply stays empty until answered.
 */
public class FeedBackDetailBean {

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
        private String type;
        private String content;
        /**
         * Must be split on "||" before use; a single URL arrives without any separator.
         */
        private String pics;
        private String reply;
        private String createTime;

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getPics() {
            return pics;
        }

        public String getReply() {
            return reply;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
