package com.dorroro.greenpic.bean;

import java.util.List;

/**
 * 描述：按地区和筛选条件搜索植物的结果（一页）。The rows sit beside code and msg, not in data; each
 * row is a plant, shown as a list or grid row by its itemType.
 */
public class HandBotanyBean {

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
     * One plant of the result, the same as BontanyBean.
     */
    public static class RowsBean extends BontanyBean {
    }
}
