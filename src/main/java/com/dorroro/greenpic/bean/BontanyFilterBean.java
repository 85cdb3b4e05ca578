package com.dorroro.greenpic.bean;

/**
 * 描述：植物筛选项。dictLabel comes from the server; issel (chosen) and canPress (enabled) are kept
 * by the filter dialogs.
 */
public class BontanyFilterBean {

    private String dictLabel;
    private boolean issel;
    private boolean canPress;

    public BontanyFilterBean() {
    }

    public BontanyFilterBean(String dictLabel, boolean issel) {
        this.dictLabel = dictLabel;
        this.issel = issel;
    }

    public String getDictLabel() {
        return dictLabel;
    }

    public boolean isIssel() {
        return issel;
    }

    public void setIssel(boolean issel) {
        this.issel = issel;
    }

    public boolean isCanPress() {
        return canPress;
    }

    public void setCanPress(boolean canPress) {
        this.canPress = canPress;
    }
}
