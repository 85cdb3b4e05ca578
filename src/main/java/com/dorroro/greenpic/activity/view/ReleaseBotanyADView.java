/*
 * Callbacks for publishing an item advertisement: a menu, the fee, the release result as a
 * ConfimOrderBean with an order number, and payment data in two forms.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.BotanyMenuBean;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.MainADFeeBean;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.WeChatPayBean;

public interface ReleaseBotanyADView {
    void getMenuSucc(BotanyMenuBean bean);
    void getFeeSucc(MainADFeeBean bean);
    void releaseADSucc(ConfimOrderBean bean, String orderNo);
    void getPayInfoSucc(PayDataBean bean);
    void getWeChatPayInfoSucc(WeChatPayBean bean);
}
