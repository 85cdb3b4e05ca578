/*
 * Holds a response code, a message and the quick suggestion rows shown under the search box; each
 * row carries only a name.
 */
package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：搜索框下的快速提示。rows are the plants whose name matches.
 */
public class SearchFastBean {

    private int code;
    private String msg;
    /**
     * The list sits under rows rather than data, so getRows is the accessor that reads it.
     */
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

    public static class RowsBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
