/*
 * Holds the detail of one plant ad the user published, in the usual envelope. It carries the
 * plant's name, the contact, a three-part address and free detail text, all as strings as sent.
 */
package com.dorroro.greenpic.bean;

/**
 * 描述：我发布的一条植物广告（公募）的详情。name and phone are the contact.
 */
public class MyBontanyDetailBean {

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

        private String botanyName;
        private String name;
        private String phone;
        /**
         * addr1 to addr3 are three separate parts of the address. Nothing here joins them, so a
         * display has to combine them itself.
         */
        private String addr1;
        private String addr2;
        private String addr3;
        private String detail;

        public String getBotanyName() {
            return botanyName;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddr1() {
            return addr1;
        }

        public String getAddr2() {
            return addr2;
        }

        public String getAddr3() {
            return addr3;
        }

        public String getDetail() {
            return detail;
        }
    }
}
