package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.CategoryBean;

/**
 * Takes a CategoryBean, the same type MyCollectView receives.
 */
public interface StoreView {
    void getListSucc(CategoryBean bean);
}
