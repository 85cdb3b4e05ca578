package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.CollectBean;

/**
 * Delivers the collection data as one bean.
 */
public interface MyCollectFView {
    void getDataSucc(CollectBean bean);
    /** The page asked for by getMyCollect failed. */
    void getDataFail();
}
