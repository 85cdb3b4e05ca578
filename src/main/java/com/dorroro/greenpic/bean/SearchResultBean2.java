/*
 * Holds a response code, a message and one page of global search results under rows. Each row
 * carries a plant's id, name, latin name, alias, picture, lxNames and the ad flag. The rows have
 * the same fields as RandomBotanyBean's entries but are a separate type, so one cannot be passed
 * where the other is expected.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：全局搜索的结果，一页。
 */
public class SearchResultBean2 {

    private int code;
    private String msg;
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * hasAd true shows the call icon for the plant's ads.
     */
    public static class RowsBean {

        private int id;
        private String name;
        private String latin;
        private String alias;
        private String pic;
        private String lxNames;
        private boolean hasAd;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLatin() {
            return latin;
        }

        public String getAlias() {
            return alias;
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
