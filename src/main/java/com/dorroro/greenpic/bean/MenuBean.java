/*
 * Holds one menu entry: its title, whether it is selected and whether it reacts to presses. All
 * three are set in the constructor and can be changed through setters; nothing in this class
 * checks or combines the flags.
 */
package com.dorroro.greenpic.bean;

public class MenuBean {

    private String title; //标题
    private boolean issel; //是否选中
    private boolean canPress; //是否有点击事件

    public MenuBean(String title, boolean issel, boolean canPress) {
        this.title = title;
        this.issel = issel;
        this.canPress = canPress;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
