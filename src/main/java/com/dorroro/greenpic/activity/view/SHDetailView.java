/*
 * Audit detail callbacks: refusal reasons, an audit result string, and two distinct detail beans,
 * SHDetailBean and SCSHDetailBean.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.RefluseReasonBean;
import com.dorroro.greenpic.bean.SCSHDetailBean;
import com.dorroro.greenpic.bean.SHDetailBean;

public interface SHDetailView {
    void getReasonSucc(RefluseReasonBean bean);
    void auditSucc(String result);
    void getDetailSucc(SHDetailBean bean);
    void getSCDetailSucc(SCSHDetailBean bean);
}
