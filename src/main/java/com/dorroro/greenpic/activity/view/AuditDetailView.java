/*
 * Single callback that delivers a SubMaterialDetailBean to the implementing screen.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.SubMaterialDetailBean;

public interface AuditDetailView {
    void getDetailSucc(SubMaterialDetailBean bean);
}
