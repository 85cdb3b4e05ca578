/*
 * Unchecked exception pairing a message with an integer error code, which stays readable and
 * replaceable after it is thrown.
 */
package com.dorroro.greenpic.bean;

public class ApiException extends RuntimeException {

    private int mErrorCode;

    public ApiException(int errorCode, String msg){
        super(msg);
        this.mErrorCode = errorCode;
    }

    public int getmErrorCode() {
        return mErrorCode;
    }

    public void setmErrorCode(int mErrorCode) {
        this.mErrorCode = mErrorCode;
    }
}
