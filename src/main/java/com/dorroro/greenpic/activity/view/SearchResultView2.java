package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.SearchResultBean2;

/**
 * Delivers search results as a SearchResultBean2.
 */
public interface SearchResultView2 {
    void getSearchDataSucc(SearchResultBean2 bean);
}
