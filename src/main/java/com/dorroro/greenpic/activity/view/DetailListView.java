package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.ReleaseADBean;

/**
 * Delivers the list, plus applySucc with the declaration result as a string.
 */
public interface DetailListView {
    void getListSucc(ReleaseADBean bean);
    /** The page asked for by getReleaseAD failed. */
    void getListFail();
    //申报该广告详情
    void applySucc(String result);
}
