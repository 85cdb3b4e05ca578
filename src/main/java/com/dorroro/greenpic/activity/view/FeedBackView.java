package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.UpLoadBean;

/**
 * The upload result and the submit result arrive through separate callbacks.
 */
public interface FeedBackView {
    void uploadsucess(UpLoadBean bean);
    /** The upload in flight failed. */
    void uploadfail();
    void addSucc(String result);
}
