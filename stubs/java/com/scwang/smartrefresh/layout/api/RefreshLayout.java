// Stand-in for SmartRefreshLayout 1.x (not served here): the refresh layout as its listeners and
// screens see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A list container that refreshes on a pull down and loads more at the end of the list.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Ends a refresh; a refreshed list may page again, so "no more data" is cleared. */
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** Ends a load and marks the list as complete until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);
}
