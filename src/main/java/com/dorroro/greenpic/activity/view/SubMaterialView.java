package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.SubMaterialLstBean;

/**
 * Delivers the submitted material list as one bean.
 */
public interface SubMaterialView {
    void getLstSucc(SubMaterialLstBean bean);
    /** The page asked for by getMyMaterialList failed. */
    void getLstFail();
}
