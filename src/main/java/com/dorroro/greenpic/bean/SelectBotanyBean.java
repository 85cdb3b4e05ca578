/*
 * Holds one selectable entry with a title, selected and hidden flags, an id string and a list of
 * child entries of the same type, so entries can nest into a tree. The constructor leaves pid null
 * until setPid is called.
 */
package com.dorroro.greenpic.bean;

import java.util.ArrayList;

public class SelectBotanyBean {

	private boolean isSel;
	private String title; // 显示的名称
	private String pid;
	private boolean isHide;
	/**
	 * Stored by reference as given, possibly null; nothing here creates or copies a list, so
	 * changes made through the getter's result reach this entry.
	 */
	private ArrayList<SelectBotanyBean> selectBotanyBeans;

	public SelectBotanyBean(boolean isSel, String title, boolean isHide, ArrayList<SelectBotanyBean> selectBotanyBeans) {
		this.isSel = isSel;
		this.title = title;
		this.isHide = isHide;
		this.selectBotanyBeans = selectBotanyBeans;
	}

	public boolean isHide() {
		return isHide;
	}

	public void setHide(boolean hide) {
		isHide = hide;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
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

	public ArrayList<SelectBotanyBean> getSelectBotanyBeans() {
		return selectBotanyBeans;
	}

	public void setSelectBotanyBeans(ArrayList<SelectBotanyBean> selectBotanyBeans) {
		this.selectBotanyBeans = selectBotanyBeans;
	}
}
