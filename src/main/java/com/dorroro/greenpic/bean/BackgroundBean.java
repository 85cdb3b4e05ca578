/*
 * Response holding a code, a message and a list of background entries, each pairing a dictValue
 * with an image location.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：场景页背景图。dictValue "1" is the page background, an empty dictValue the half circle.
 */
public class BackgroundBean {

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
        /**
         * dictValue is a String, so the empty case is "", which differs from a missing value that
         * leaves null.
         */
        private String dictValue;
        private String img;

        public String getDictValue() {
            return dictValue;
        }

        public String getImg() {
            return img;
        }
    }
}
