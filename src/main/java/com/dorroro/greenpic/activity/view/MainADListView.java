package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.MainADBean;

/**
 * Delivers the ad list, plus applySucc with the result as a string.
 */
public interface MainADListView {
    void getListSucc(MainADBean bean);
    /** The page asked for by getReleaseAD failed. */
    void getListFail();
    void applySucc(String result);
}
