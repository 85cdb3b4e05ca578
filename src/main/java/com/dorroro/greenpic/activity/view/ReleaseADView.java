/*
 * Callbacks for publishing an advertisement: separate upload results for detail images (with a
 * path), the main image, a video (name and file) and the video picture, then the fee, the release
 * state with its order number, and payment data in two forms.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.MainADFeeBean;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.ReleaseADStateBean;
import com.dorroro.greenpic.bean.UpLoadBean;
import com.dorroro.greenpic.bean.WeChatPayBean;

public interface ReleaseADView {
    void uploadDetailImagesucess(UpLoadBean bean, String path);
    void uploadsucess(UpLoadBean bean);
    void uploadVideosucess(String name, String file);
    void uploadVideoPicsucess(UpLoadBean bean);
    void getFeeSucc(MainADFeeBean bean);
    void releaseADSucc(ReleaseADStateBean bean, String orderNo);
    void getPayInfoSucc(PayDataBean bean);
    void getWeChatPayInfoSucc(WeChatPayBean bean);
}
