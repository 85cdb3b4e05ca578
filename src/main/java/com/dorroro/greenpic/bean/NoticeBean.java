/*
 * Holds the home notices in the usual envelope, with data as a bare list. Each notice has a
 * numeric id plus title and content text. Choosing which one to show is left to the caller.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：首页公告。Only the notice with id 1 is shown in a dialog.
 */
public class NoticeBean {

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

        private int id;
        private String noticeTitle;
        private String noticeContent;

        public int getId() {
            return id;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }
    }
}
