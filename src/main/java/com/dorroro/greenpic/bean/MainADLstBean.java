/*
 * Holds the home page's ad cards in the usual envelope, split into the lists one and two. Each
 * card names its target through judge and one of id, categoryName or botanyId, and chooses its
 * image through lx. Either list may be null when the reply omits it.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：首页两侧的广告卡片，左侧 one、右侧 two，每侧至多三张。
 */
public class MainADLstBean {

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

        private List<AdBean> one;
        private List<AdBean> two;

        public List<AdBean> getOne() {
            return one;
        }

        public List<AdBean> getTwo() {
            return two;
        }

        /**
         * One card. judge 1 opens the main ad id, 2 the store category id (categoryName as title),
         * any other value the plant botanyId, whose latin name is then shown. lx "1" shows picUrl,
         * else pic.
         */
        public static class AdBean {

            private String id;
            /**
             * For example, judge 2 leads to the store category id, while judge 7 falls through to
             * the plant case and uses botanyId.
             */
            private int judge;
            private String categoryName;
            /**
             * An int here while id is a string, so the two keys are not interchangeable.
             */
            private int botanyId;
            /**
             * Compared as the string "1"; any other value, "0" included, selects pic.
             */
            private String lx;
            private String pic;
            private String picUrl;
            private String title;
            private String latin;

            public String getId() {
                return id;
            }

            public int getJudge() {
                return judge;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public int getBotanyId() {
                return botanyId;
            }

            public String getLx() {
                return lx;
            }

            public String getPic() {
                return pic;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getLatin() {
                return latin;
            }
        }
    }
}
