package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.FilterBean;
import com.dorroro.greenpic.bean.HandBotanyBean;

/**
 * The hand-list and filter data arrive through separate callbacks.
 */
public interface SearchResultView {
    void getHandListSucc(HandBotanyBean bean);
    /** The page asked for by searchBotanyList failed. */
    void getHandListFail();
    void getFilterDataSucc(FilterBean bean);
}
