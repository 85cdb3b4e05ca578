/*
 * Holds only a result code and a message; there is no data payload.
 */
package com.dorroro.greenpic.bean;

/**
 * 描述：发送短信验证码的结果，msg 交给登录页。
 */
public class VCodeBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
