/*
 * Callbacks that deliver a project list plus knowledge, data and project detail beans;
 * ProjectDetailView declares the same three detail methods with identical signatures.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.DataDetailBean;
import com.dorroro.greenpic.bean.KnowLedgeDetailBean;
import com.dorroro.greenpic.bean.ProjectBean;
import com.dorroro.greenpic.bean.ProjectDetailBean;

public interface BuyView {
    void getLstSucc(ProjectBean bean);
    void getKnowLedgeDetailsucc(KnowLedgeDetailBean bean);
    void getDataDetailSucc(DataDetailBean bean);
    //获取项目详情
    void getProjectDetailSucc(ProjectDetailBean bean);
}
