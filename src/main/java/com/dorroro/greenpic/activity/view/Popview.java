/*
 * Single callback delivering default URLs as a DefaultUrlBean.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.DefaultUrlBean;

public interface Popview {
    void getUrlSucc(DefaultUrlBean bean);
}
