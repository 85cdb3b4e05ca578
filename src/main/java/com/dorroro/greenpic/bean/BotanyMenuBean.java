/*
 * Two-level menu response: data lists groups, and each group lists its plants in children. Groups
 * and plants each carry a sel flag, and groups also a hide flag; these flags have setters, while
 * the fields from the server are read-only.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：植物栏目。Each group holds its plants in children; sel (chosen) and hide (collapsed) are
 * kept by the selection lists and start false.
 */
public class BotanyMenuBean {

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
        /**
         * Second level of the menu; each ChildrenBean is one plant with id, names and picture.
         */
        private List<ChildrenBean> children;
        /**
         * A group's sel is separate from its plants' sel; nothing here keeps them in step, so
         * setting a group does not mark its plants.
         */
        private boolean sel;
        /**
         * false by default, so a newly built group starts expanded.
         */
        private boolean hide;

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }

        public boolean isHide() {
            return hide;
        }

        public void setHide(boolean hide) {
            this.hide = hide;
        }

        /**
         * 栏目中的一种植物，带介绍用的图片、拉丁名和别名。
         */
        public static class ChildrenBean {
            private int id;
            private String name;
            private String latin;
            private String alias;
            private String pic;
            /**
             * Per-plant choice, set independently of the group's flag and of other groups.
             */
            private boolean sel;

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

            public boolean isSel() {
                return sel;
            }

            public void setSel(boolean sel) {
                this.sel = sel;
            }
        }
    }
}
