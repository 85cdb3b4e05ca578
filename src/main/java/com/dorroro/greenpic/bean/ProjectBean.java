/*
 * Holds one page of goods in a store category, in the usual envelope with data wrapping the list.
 * Each entry carries a numeric id with its name, brief text and picture, which is enough for a
 * list row.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：商店某分类下的商品，一页。
 */
public class ProjectBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * The numeric key of the goods, an int where several other beans use string ids.
             */
            private int id;
            private String name;
            private String goodsBrief;
            private String goodsPic;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getGoodsBrief() {
                return goodsBrief;
            }

            public String getGoodsPic() {
                return goodsPic;
            }
        }
    }
}
