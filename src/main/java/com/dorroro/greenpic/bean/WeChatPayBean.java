package com.dorroro.greenpic.bean;

/**
 * 描述：微信支付的下单结果，与 PayDataBean 同形：flag "0" means payInfo is the JSON text of WeChat's pay
 * fields (appid, partnerid, prepayid, package, noncestr, timestamp, sign); otherwise nothing is left
 * to pay.
 */
public class WeChatPayBean extends PayDataBean {
}
