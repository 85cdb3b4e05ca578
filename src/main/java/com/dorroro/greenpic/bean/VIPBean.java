/*
 * Holds a response code, a message and the list of membership levels, each with an id, a level
 * number, a price, a remark, privilege text and a selection flag.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：可开通的会员等级。
 */
public class VIPBean {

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

    /**
     * tips lists the privileges, one a line.
     */
    public static class DataBean {

        private int id;
        private int level;
        /**
         * money is a double, so a price such as 0.1 is held as a binary approximation and needs
         * rounding when shown as currency.
         */
        private double money;
        private String remark;
        /**
         * tips is one string; splitting it into lines is left to the reader.
         */
        private String tips;
        /**
         * Whether this level is selected on the page; set by the app.
         */
        private boolean sel;

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public double getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }

        public String getTips() {
            return tips;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
