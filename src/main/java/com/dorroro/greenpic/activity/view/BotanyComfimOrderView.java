/*
 * Callbacks for confirming an order: the receive-address list, the temporary fee defaults, the
 * order result together with the chosen payment type as an int, and payment data in either a
 * PayDataBean or a WeChatPayBean form.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.MyReceiveAddressBean;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.PriceFreeBean;
import com.dorroro.greenpic.bean.WeChatPayBean;

public interface BotanyComfimOrderView {
    void getaddressSucc(MyReceiveAddressBean bean);
    //获取付费审核临时默认数据
    void getPriceFreeRes(PriceFreeBean bean);
    //确认下单
    void buyProSucc(String result, int pamentType);
    void getPayInfoSucc(PayDataBean bean);
    void getWeChatPayInfoSucc(WeChatPayBean bean);
}
