/*
 * Single callback delivering a MyBontanyDetailBean to the implementing screen.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.MyBontanyDetailBean;

public interface MyBontanyDetailView {
    void getDetailSucc(MyBontanyDetailBean bean);
}
