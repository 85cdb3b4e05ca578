package com.dorroro.greenpic.bean;

/**
 * The envelope every answer of the server comes in: {code, msg, data}. The converters read only
 * code and msg from it.
 */
public class HttpStatus {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    /**
     * 200 is success; 201 also reaches the subscriber (e.g. a free item), every other code fails.
     */
    public boolean isCodeInvalid() {
        return code != 200 && code != 201;
    }
}
