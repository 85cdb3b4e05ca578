/*
 * Callbacks for VIP membership: VIP data, an opening result with the payment type, and payment
 * data as PayDataBean or WeChatPayBean.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.VIPBean;
import com.dorroro.greenpic.bean.WeChatPayBean;

public interface VIPView {
    void getVIPDataSucc(VIPBean bean);
    void OpenVIPData(String result, int pamentType);
    void getPayInfoSucc(PayDataBean bean);
    void getWeChatPayInfoSucc(WeChatPayBean bean);
}
