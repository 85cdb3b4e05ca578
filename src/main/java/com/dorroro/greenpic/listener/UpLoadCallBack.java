/*
 * Reports an upload's result: the file's URL on success, or a bare failure.
 */
package com.dorroro.greenpic.listener;

public interface UpLoadCallBack {

    void onSuccess(String fileUrl);

    void onFail();
}
