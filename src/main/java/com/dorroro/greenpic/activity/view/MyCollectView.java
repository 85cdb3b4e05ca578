/*
 * Single callback delivering a CategoryBean; StoreView declares the same signature.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.CategoryBean;

public interface MyCollectView {
    void getListSucc(CategoryBean bean);
}
