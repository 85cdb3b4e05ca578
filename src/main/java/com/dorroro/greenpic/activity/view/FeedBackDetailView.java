/*
 * Single callback that delivers a FeedBackDetailBean to the implementing screen.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.FeedBackDetailBean;

public interface FeedBackDetailView {
    void getDetailSucc(FeedBackDetailBean bean);
}
