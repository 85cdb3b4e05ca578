/*
 * Callbacks for editing a profile: the update result arrives as a ConfimOrderBean, alongside
 * upload and industry-list results.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.IndustryBean;
import com.dorroro.greenpic.bean.UpLoadBean;

public interface EditUserInfoView {
    void updateinfoSucc(ConfimOrderBean bean);
    void uploadsucess(UpLoadBean bean);
    void getIndustrySucc(IndustryBean bean);
}
