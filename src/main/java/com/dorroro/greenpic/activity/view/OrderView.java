/*
 * List counterpart of OrderDetailView: a page of orders or its failure, plus the same
 * state-change, download and two payment-data callbacks.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.OrderBean;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.WeChatPayBean;

public interface OrderView {
    void getOrderLstSucc(OrderBean bean);
    /** The page asked for by getOrderList failed. */
    void getOrderLstFail();
    void changeOrderStateSucc(String result);
    void donwloadSucc(String url);
    void getPayInfoSucc(PayDataBean bean);
    void getWeChatPayInfoSucc(WeChatPayBean bean);
}
