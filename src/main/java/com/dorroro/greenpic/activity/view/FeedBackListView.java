package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.FeedBackListBean;

/**
 * Delivers the feedback list as one bean.
 */
public interface FeedBackListView {
    void getListSucc(FeedBackListBean bean);
    /** The page asked for by getFeedBackList failed. */
    void getListFail();
}
