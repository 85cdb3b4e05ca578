/*
 * Callbacks for one order: its detail bean, a state-change result, a download URL, and payment
 * data as PayDataBean or WeChatPayBean.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.OrderDetailBean;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.WeChatPayBean;

public interface OrderDetailView {
    void getOrderDetailSucc(OrderDetailBean bean);
    void changeOrderStateSucc(String result);
    void donwloadSucc(String url);
    void getPayInfoSucc(PayDataBean bean);
    void getWeChatPayInfoSucc(WeChatPayBean bean);
}
