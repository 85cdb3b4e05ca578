/*
 * Single callback delivering an ADStateBean to the implementing screen.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.ADStateBean;

public interface MainAView {
    void getADStateSucc(ADStateBean bean);
}
