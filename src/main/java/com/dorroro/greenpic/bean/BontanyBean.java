/*
 * Mutable holder for one plant entry in a multi-type list: getItemType reports the itemType field,
 * so each instance picks its row layout from that value, which starts at 2.
 */
package com.dorroro.greenpic.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 描述：植物
 */
public class BontanyBean implements MultiItemEntity  {


    /**
     * Public and non-final, so a caller can reassign it directly; getItemType then returns the new
     * value.
     */
    public int itemType = 2;

    private String id;
    private String name;
    private String pic;
    private String latin;
    private String alias;
    private String lxNames;
    private boolean hasAd;

    public boolean isHasAd() {
        return hasAd;
    }

    public void setHasAd(boolean hasAd) {
        this.hasAd = hasAd;
    }

    /**
     * Leaves every field at its default: strings null, hasAd false.
     */
    public BontanyBean() {
    }

    /**
     * Sets five fields only; lxNames stays null and hasAd false until their setters run.
     */
    public BontanyBean(String id, String name, String pic, String latin, String alias) {
        this.id = id;
        this.name = name;
        this.pic = pic;
        this.latin = latin;
        this.alias = alias;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLxNames() {
        return lxNames;
    }

    public void setLxNames(String lxNames) {
        this.lxNames = lxNames;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLatin() {
        return latin;
    }

    public void setLatin(String latin) {
        this.latin = latin;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }



}
