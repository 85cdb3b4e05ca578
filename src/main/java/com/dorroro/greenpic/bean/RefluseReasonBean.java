/*
 * Holds a response code, a message and the list of rejection-reason dictionary entries, each
 * pairing a value with a label.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：审核驳回原因（字典）。dictValue is sent as the reason code, dictLabel is the text shown.
 */
public class RefluseReasonBean {

    private int code;
    private String msg;
    /**
     * Holds one entry per reason in the order given; nothing here removes duplicates.
     */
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

        private String dictValue;
        private String dictLabel;

        public String getDictValue() {
            return dictValue;
        }

        public String getDictLabel() {
            return dictLabel;
        }
    }
}
