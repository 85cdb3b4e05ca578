/*
 * Holds just a selected flag for one price option, set at construction and changed through setSel.
 */
package com.dorroro.greenpic.bean;

/**
 * 描述：选择套餐
 */
public class ChoosePriceBean {
    private boolean isSel;

    public ChoosePriceBean(boolean isSel) {
        this.isSel = isSel;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }
}
