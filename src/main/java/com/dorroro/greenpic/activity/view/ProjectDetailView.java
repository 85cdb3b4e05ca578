/*
 * Callbacks delivering a project, knowledge or data detail bean; BuyView declares these three with
 * identical signatures.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.DataDetailBean;
import com.dorroro.greenpic.bean.KnowLedgeDetailBean;
import com.dorroro.greenpic.bean.ProjectDetailBean;

public interface ProjectDetailView {
    void getProjectDetailSucc(ProjectDetailBean bean);
    void getKnowLedgeDetailsucc(KnowLedgeDetailBean bean);
    void getDataDetailSucc(DataDetailBean bean);
}
