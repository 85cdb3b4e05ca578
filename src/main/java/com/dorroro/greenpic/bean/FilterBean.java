/*
 * Mutable holder for a response with a message, an integer code and a DataBean payload. DataBean
 * in turn holds ten lists of BontanyFilterBean under fixed names: three numbered design groups,
 * three numbered botanyLx groups, three numbered watch groups and one biology list. Nothing is
 * validated or defaulted, so the payload and every list stay null until a setter stores them.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

public class FilterBean {

    private String msg;
    private int code;
    /**
     * Stays null until setData runs, so callers of getData must handle null.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be created and filled without an enclosing FilterBean
     * instance.
     */
    public static class DataBean {
        /**
         * The numbered suffixes name separate lists, not positions in one list; design_1, design_2
         * and design_3 are independent fields with their own accessors.
         */
        private List<BontanyFilterBean> design_1;
        private List<BontanyFilterBean> design_2;
        private List<BontanyFilterBean> design_3;
        private List<BontanyFilterBean> biology;
        private List<BontanyFilterBean> botanyLx1;
        private List<BontanyFilterBean> botanyLx2;
        private List<BontanyFilterBean> botanyLx3;
        private List<BontanyFilterBean> watch_1;
        private List<BontanyFilterBean> watch_2;
        private List<BontanyFilterBean> watch_3;

        /**
         * Returns the stored list itself, not a copy, so changes made through the result show up
         * in this bean; the same holds for every getter and setter below.
         */
        public List<BontanyFilterBean> getDesign_1() {
            return design_1;
        }

        public void setDesign_1(List<BontanyFilterBean> design_1) {
            this.design_1 = design_1;
        }

        public List<BontanyFilterBean> getDesign_2() {
            return design_2;
        }

        public void setDesign_2(List<BontanyFilterBean> design_2) {
            this.design_2 = design_2;
        }

        public List<BontanyFilterBean> getDesign_3() {
            return design_3;
        }

        public void setDesign_3(List<BontanyFilterBean> design_3) {
            this.design_3 = design_3;
        }

        public List<BontanyFilterBean> getBiology() {
            return biology;
        }

        public void setBiology(List<BontanyFilterBean> biology) {
            this.biology = biology;
        }

        public List<BontanyFilterBean> getBotanyLx1() {
            return botanyLx1;
        }

        public void setBotanyLx1(List<BontanyFilterBean> botanyLx1) {
            this.botanyLx1 = botanyLx1;
        }

        public List<BontanyFilterBean> getBotanyLx2() {
            return botanyLx2;
        }

        public void setBotanyLx2(List<BontanyFilterBean> botanyLx2) {
            this.botanyLx2 = botanyLx2;
        }

        public List<BontanyFilterBean> getBotanyLx3() {
            return botanyLx3;
        }

        public void setBotanyLx3(List<BontanyFilterBean> botanyLx3) {
            this.botanyLx3 = botanyLx3;
        }

        public List<BontanyFilterBean> getWatch_1() {
            return watch_1;
        }

        public void setWatch_1(List<BontanyFilterBean> watch_1) {
            this.watch_1 = watch_1;
        }

        public List<BontanyFilterBean> getWatch_2() {
            return watch_2;
        }

        public void setWatch_2(List<BontanyFilterBean> watch_2) {
            this.watch_2 = watch_2;
        }

        public List<BontanyFilterBean> getWatch_3() {
            return watch_3;
        }

        public void setWatch_3(List<BontanyFilterBean> watch_3) {
            this.watch_3 = watch_3;
        }

    }
}
