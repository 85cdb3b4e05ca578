// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask, not served here). Billing: no payment
// can be made here, so every order is answered unpaid, never paid.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays one order string. Callers run payV2 off the main thread, as the real one needs.
 */
public class PayTask {

    /** activity would host the payment page; there is none here. */
    public PayTask(Activity activity) {
    }

    /**
     * Answers with the keys resultStatus, result and memo. resultStatus is always "4000" (payment
     * failed; "9000" would be paid), and memo says why in Chinese.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", TextUtils.isEmpty(orderInfo) ? "订单信息为空" : "订单支付失败");
        return result;
    }
}
