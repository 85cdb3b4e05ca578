/*
 * Callbacks for a verification-code send and a mobile-number change, each passing a result string.
 */
package com.dorroro.greenpic.activity.view;

public interface ChangeMobileView {
    void senVCodesucc(String result);
    void changeMobileSucc(String result);
}
