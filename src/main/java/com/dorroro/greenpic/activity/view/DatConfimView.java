/*
 * Callbacks for confirming an order: the receive-address list, fee defaults, the confirmed order
 * as a ConfimOrderBean with the payment type, and payment data as PayDataBean or WeChatPayBean.
 * Mirrors BotanyComfimOrderView except for the type of the order result.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.MyReceiveAddressBean;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.PriceFreeBean;
import com.dorroro.greenpic.bean.WeChatPayBean;

public interface DatConfimView {
    void getaddressSucc(MyReceiveAddressBean bean);
    //获取付费审核临时默认数据
    void getPriceFreeRes(PriceFreeBean bean);
    //确认下单，拿到订单编号
    void confimOrderSucc(ConfimOrderBean bean, int pamentType);
    void getPayInfoSucc(PayDataBean bean);
    void getWeChatPayInfoSucc(WeChatPayBean bean);
}
