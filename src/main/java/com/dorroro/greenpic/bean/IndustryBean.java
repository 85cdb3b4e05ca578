/*
 * An envelope whose data is a bare list of industries, each carrying only its display name; the
 * list may be null if the reply omits it.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：行业列表（个人资料中的职业选项）。
 */
public class IndustryBean {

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
        private String name;

        public String getName() {
            return name;
        }
    }
}
