/*
 * Holds a response code, a message and a list of plants picked for random browsing. Each entry
 * carries its id, its names and latin name, a picture, lxNames and the flag for released ads, all
 * read through getters.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：随机浏览的植物。hasAd true means the plant has released ads to call.
 */
public class RandomBotanyBean {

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

        private int id;
        private String name;
        private String alias;
        private String latin;
        private String pic;
        /**
         * lxNames is passed through as a single string; nothing here splits or parses it.
         */
        private String lxNames;
        private boolean hasAd;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAlias() {
            return alias;
        }

        public String getLatin() {
            return latin;
        }

        public String getPic() {
            return pic;
        }

        public String getLxNames() {
            return lxNames;
        }

        public boolean isHasAd() {
            return hasAd;
        }
    }
}
