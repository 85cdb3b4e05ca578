/*
 * Carries one authorization code, fixed at construction and read back through getCode.
 */
package com.dorroro.greenpic.bean;

/**
 * 描述：微信授权回来后发出的事件，code 为授权码。
 */
public class WeChatCodeEvent {

    private String code;

    public WeChatCodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
