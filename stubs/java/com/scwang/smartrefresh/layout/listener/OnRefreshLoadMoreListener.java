// Stand-in for SmartRefreshLayout 1.x (not served here): what a refresh layout calls when the
// user asks for fresh data or for the next page.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {

    /** Pulled down: reload the first page, then call finishRefresh. */
    void onRefresh(RefreshLayout refreshLayout);

    /** End of the list reached: load the next page, then call finishLoadMore. */
    void onLoadMore(RefreshLayout refreshLayout);
}
