/*
 * Mutable plant id and name plus a choose flag, all with setters, so these can be built and
 * toggled on the client.
 */
package com.dorroro.greenpic.bean;

/**
 * 描述：发布植物广告时选中（或取消）的一种植物。
 */
public class ChooseBotanyBean {

    private int id;
    private String name;
    /**
     * false until setChoose is called.
     */
    private boolean choose;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
