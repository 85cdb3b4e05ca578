package com.dorroro.greenpic.bean;

/**
 * 描述：生成场景评价表（苗木表）的结果；msg, when not empty, is shown to the user.
 */
public class CreateBontanyTableBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
