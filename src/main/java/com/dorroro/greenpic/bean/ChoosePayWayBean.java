/*
 * Mutable holder for one payment option: an int image value, a selected flag and a title, with an
 * optional addEdit flag and account details (id, account, mobile, name and wxOpenid). The short
 * constructor fills only the first three and leaves the rest null or false; the long one sets all
 * nine.
 */
package com.dorroro.greenpic.bean;

/**
 * 描述：选择支付方式
 */
public class ChoosePayWayBean {
    private int img;
    /**
     * Read through isSel() and written through setSel(); nothing here clears other options, so
     * keeping one selection at a time is up to the caller.
     */
    private boolean isSel;
    private String title;

    private boolean addEdit;

    private String id;
    private String account;
    private String mobile;
    private String name;
    private String wxOpenid;

    /**
     * Account fields stay null and addEdit false; use the setters to fill them later.
     */
    public ChoosePayWayBean(int img, boolean isSel, String title) {
        this.img = img;
        this.isSel = isSel;
        this.title = title;
    }

    public ChoosePayWayBean(int img, boolean isSel, String title, boolean addEdit, String id, String account, String mobile, String name, String wxOpenid) {
        this.img = img;
        this.isSel = isSel;
        this.title = title;
        this.addEdit = addEdit;
        this.id = id;
        this.account = account;
        this.mobile = mobile;
        this.name = name;
        this.wxOpenid = wxOpenid;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isAddEdit() {
        return addEdit;
    }

    public void setAddEdit(boolean addEdit) {
        this.addEdit = addEdit;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
