/*
 * Holds the upload's result code, its message and the file's address directly in data, with no
 * nested object.
 */
package com.dorroro.greenpic.bean;

/**
 * 描述：上传文件的结果，data 为文件的地址。
 */
public class UpLoadBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
