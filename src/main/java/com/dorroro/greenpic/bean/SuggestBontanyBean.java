package com.dorroro.greenpic.bean;

/**
 * 描述：首页推荐弹窗的内容。noticeTitle is the image url, remark the text, and noticeContent with pmsCategory
 * the goods id and category opened by the detail button.
 */
public class SuggestBontanyBean {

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

        private String id;
        private String noticeTitle;
        private String noticeContent;
        private String remark;
        private String pmsCategory;

        public String getId() {
            return id;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public String getRemark() {
            return remark;
        }

        public String getPmsCategory() {
            return pmsCategory;
        }
    }
}
