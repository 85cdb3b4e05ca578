/*
 * Holds a response code, a message and the list of material urls submitted for one plant; each
 * entry has only its url, and pictures and videos share the list.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：某植物已提交的全部素材。A url containing ".MOV" is a video.
 */
public class SCSHDetailBean {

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

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
