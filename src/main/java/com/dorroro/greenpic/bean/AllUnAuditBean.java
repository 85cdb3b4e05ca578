/*
 * Holds a response with a code, a message and a list of pending entries; each entry carries ids,
 * names, counts of images and videos, a type and the media locations. There are no setters, so the
 * values can only be read once the object is filled.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：所有待审核的植物材料。type "0" is an image at url; any other type is a video at url with
 * its cover at picurl.
 */
public class AllUnAuditBean {

    private int code;
    private String msg;
    /**
     * Stays null if the response is never filled with a list.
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
        private int id;
        private int customerId;
        private String name;
        private String latin;
        /**
         * Image and video counts for the plant; as int fields they are 0 when never set.
         */
        private int picSum;
        private int videosSum;
        /**
         * type is a String, so the "0" test needs equals, not ==.
         */
        private String type;
        private String url;
        private String picurl;

        public int getId() {
            return id;
        }

        public int getCustomerId() {
            return customerId;
        }

        public String getName() {
            return name;
        }

        public String getLatin() {
            return latin;
        }

        public int getPicSum() {
            return picSum;
        }

        public int getVideosSum() {
            return videosSum;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getPicurl() {
            return picurl;
        }
    }
}
