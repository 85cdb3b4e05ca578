/*
 * Callbacks that deliver the unaudited list as an AllUnAuditBean, an audit result string, and
 * refusal reasons as a RefluseReasonBean.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.AllUnAuditBean;
import com.dorroro.greenpic.bean.RefluseReasonBean;

public interface AuditImgDetailView {
    void getAllUnAuditListSucc(AllUnAuditBean bean);
    void auditSucc(String result);
    void getReasonSucc(RefluseReasonBean bean);
}
