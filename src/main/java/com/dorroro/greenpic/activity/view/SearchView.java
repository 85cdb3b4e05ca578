package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.SearchFastBean;

/**
 * Delivers quick search data as one bean.
 */
public interface SearchView {
    void getSearchDataSucc(SearchFastBean bean);
}
