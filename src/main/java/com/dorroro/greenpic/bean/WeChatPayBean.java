package com.dorroro.greenpic.bean;

/**
 * 描述：微信支付的下单结果。flag "0" means payInfo is the JSON text of WeChat's pay fields (appid, partnerid,
 * prepayid, package, noncestr, timestamp, sign); otherwise nothing is left to pay.
 */
public class WeChatPayBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String flag;
        private String payInfo;

        public String getFlag() {
            return flag;
        }

        public String getPayInfo() {
            return payInfo;
        }
    }
}
