/*
 * Single callback passing the result string of adding payment info.
 */
package com.dorroro.greenpic.activity.view;

public interface EditWeChatView {
    void addPayInfoSucc(String result);
}
