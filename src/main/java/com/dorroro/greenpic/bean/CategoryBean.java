/*
 * Response with a list of categories, each with a name and its sub-categories; only the
 * sub-category sel flag can be changed.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：商城品类。Each category is a tab; its children are the sub-category chips, whose sel flag
 * the store page keeps.
 */
public class CategoryBean {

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
        private String name;
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            /**
             * The sub-category id is a String, unlike the int ids in the plant beans.
             */
            private String id;
            private String name;
            /**
             * Nothing here limits how many chips are selected; keeping a single choice is up to
             * the code calling setSel.
             */
            private boolean sel;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isSel() {
                return sel;
            }

            public void setSel(boolean sel) {
                this.sel = sel;
            }
        }
    }
}
