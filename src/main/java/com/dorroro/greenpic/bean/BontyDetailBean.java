/*
 * Response wrapping one plant's details in data; the fields have no setters and are read-only.
 */
package com.dorroro.greenpic.bean;

/**
 * 描述：植物详情（名称、拉丁名、别名）。
 */
public class BontyDetailBean {

    private int code;
    private String msg;
    /**
     * A single object rather than a list; it stays null if the response carries no data.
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
        private String name;
        private String latin;
        private String alias;

        public String getName() {
            return name;
        }

        public String getLatin() {
            return latin;
        }

        public String getAlias() {
            return alias;
        }
    }
}
