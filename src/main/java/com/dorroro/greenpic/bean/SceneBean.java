/*
 * Holds a response code, a message and a two-level tree of greening scenes. Each scene has an id,
 * a name and a list of areas, and each area has its own id and name.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：绿化场景，每个场景下有若干区域。
 */
public class SceneBean {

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
        /**
         * The tree has only two levels: ChildrenBean has no list of children of its own.
         */
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
