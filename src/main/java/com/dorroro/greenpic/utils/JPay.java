package com.dorroro.greenpic.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Starts an Alipay or WeChat payment for the pay data the server returned and reports how it
 * ended through a JPayListener, on the main thread.
 */
public class JPay {

    /** Alipay's result status of a paid order. */
    private static final String ALIPAY_PAID = "9000";
    /** Alipay's result status when the user backed out. */
    private static final String ALIPAY_CANCELLED = "6001";
    /** Error code reported when the WeChat client is missing or refuses the request. */
    private static final int WECHAT_UNAVAILABLE = -1;

    public enum PayMode {
        ALIPAY, WXPAY
    }

    public interface JPayListener {
        void onPaySuccess();

        void onPayError(int error_code, String message);

        void onPayCancel();
    }

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private JPay(Activity activity) {
        mActivity = activity;
    }

    /** One payment for activity. */
    public static JPay getIntance(Activity activity) {
        return new JPay(activity);
    }

    /** Alipay with the signed order string; WXPAY goes to toWeChatPay. */
    public void toPay(PayMode payMode, String payInfo, JPayListener listener) {
        if (payMode == PayMode.WXPAY) {
            toWeChatPay(payMode, payInfo, listener);
            return;
        }
        new Thread(() -> {
            Map<String, String> result = new PayTask(mActivity).payV2(payInfo, true);
            String status = result.get("resultStatus");
            String memo = result.get("memo");
            mHandler.post(() -> {
                if (ALIPAY_PAID.equals(status)) {
                    listener.onPaySuccess();
                } else if (ALIPAY_CANCELLED.equals(status)) {
                    listener.onPayCancel();
                } else {
                    int code;
                    try {
                        code = Integer.parseInt(status);
                    } catch (NumberFormatException e) {
                        code = 0;
                    }
                    listener.onPayError(code, TextUtils.isEmpty(memo) ? "支付失败" : memo);
                }
            });
        }, "JPay-alipay").start();
    }

    /**
     * WeChat pay with the server's pay data (a JSON string or an object) holding WeChat's fields
     * appid, partnerid, prepayid, package, noncestr, timestamp and sign. Without the WeChat client
     * the listener gets an error at once. A sent request is answered by WeChat to the app's
     * wxapi.WXPayEntryActivity, not here.
     */
    public void toWeChatPay(PayMode payMode, Object payInfo, JPayListener listener) {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, Constant.APPID, false);
        if (!api.isWXAppInstalled()) {
            mHandler.post(() -> listener.onPayError(WECHAT_UNAVAILABLE, "未安装微信客户端"));
            return;
        }
        JsonObject data;
        try {
            JsonElement element = payInfo instanceof String
                    ? JsonParser.parseString((String) payInfo)
                    : new Gson().toJsonTree(payInfo);
            data = element.getAsJsonObject();
        } catch (RuntimeException e) {
            mHandler.post(() -> listener.onPayError(WECHAT_UNAVAILABLE, "支付参数错误"));
            return;
        }
        PayReq req = new PayReq();
        req.appId = text(data, "appid");
        req.partnerId = text(data, "partnerid");
        req.prepayId = text(data, "prepayid");
        req.packageValue = text(data, "package");
        req.nonceStr = text(data, "noncestr");
        req.timeStamp = text(data, "timestamp");
        req.sign = text(data, "sign");
        api.registerApp(Constant.APPID);
        if (!api.sendReq(req)) {
            mHandler.post(() -> listener.onPayError(WECHAT_UNAVAILABLE, "微信支付启动失败"));
        }
    }

    private static String text(JsonObject data, String key) {
        JsonElement value = data.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
