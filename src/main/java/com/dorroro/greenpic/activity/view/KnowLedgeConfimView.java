/*
 * Order-confirmation callbacks like BotanyComfimOrderView but without the address callback: fee
 * defaults, order result with payment type, and two payment-data forms.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.PriceFreeBean;
import com.dorroro.greenpic.bean.WeChatPayBean;

public interface KnowLedgeConfimView {
    //获取付费审核临时默认数据
    void getPriceFreeRes(PriceFreeBean bean);
    //确认下单
    void buyProSucc(String result, int pamentType);
    void getPayInfoSucc(PayDataBean bean);
    void getWeChatPayInfoSucc(WeChatPayBean bean);
}
