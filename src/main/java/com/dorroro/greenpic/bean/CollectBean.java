/*
 * Holds one page of the user's collected plants in the usual server envelope: code and msg carry
 * the outcome, and data wraps the list of entries. The class has no setters, so its fields are
 * filled only when the reply is deserialized.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：我收藏的植物（一页）。botanyId opens the plant's page.
 */
public class CollectBean {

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
         * May be null if the reply omits the list, since nothing here gives it a default.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String botanyId;
            private String name;
            private String latin;
            private String alias;
            private String pic;

            public String getBotanyId() {
                return botanyId;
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
        }
    }
}
