/*
 * A tag whose title is fixed at construction and whose selected flag can be changed afterwards
 * through setSel.
 */
package com.dorroro.greenpic.bean;

/**
 * 描述：推荐标签，sel 为是否选中。
 */
public class SuggestBean {

    private String title;
    private boolean sel;

    public SuggestBean(String title, boolean sel) {
        this.title = title;
        this.sel = sel;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
