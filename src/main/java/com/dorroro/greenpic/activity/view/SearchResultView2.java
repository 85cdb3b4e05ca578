package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.SearchResultBean2;

/**
 * Delivers search results as a SearchResultBean2.
 */
public interface SearchResultView2 {
    void getSearchDataSucc(SearchResultBean2 bean);
    /** The page asked for by searchData failed. */
    void getSearchDataFail();
}
