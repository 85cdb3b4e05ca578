package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.SHBean;

/**
 * Delivers the audit list as one bean.
 */
public interface SHView {
    void getSHListSucc(SHBean bean);
    /** The page asked for by getSHList failed. */
    void getSHListFail();
}
