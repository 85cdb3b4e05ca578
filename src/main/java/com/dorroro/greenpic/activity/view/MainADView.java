/*
 * Single callback delivering a MainADDetailBean for one advertisement's detail.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.MainADDetailBean;

public interface MainADView {
    void getDetailSucc(MainADDetailBean bean);
}
