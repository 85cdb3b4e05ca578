/*
 * Response nesting one page of ads: data holds the list, and each ListBean is one ad with the
 * plant name, contact name, phone, three address parts and a detail text. All fields are
 * read-only.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：某一植物的广告（一页）。Each entry is one released plant ad with its contact, the same
 * fields as MyBontanyDetailBean's detail.
 */
public class BotanyADBean {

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
        /**
         * The page's entries sit one level below data, so they are read through
         * getData().getList().
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String botanyName;
            private String name;
            private String phone;
            private String addr1;
            private String addr2;
            /**
             * The address arrives in three parts, addr1 to addr3; no joined form is built here.
             */
            private String addr3;
            /**
             * Free text describing the ad, separate from the address parts.
             */
            private String detail;

            public int getId() {
                return id;
            }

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
}
