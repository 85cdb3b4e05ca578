/*
 * Callbacks delivering user data as a UserBean and a logout result string.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.UserBean;

public interface MineView {
    void getuserData(UserBean bean);
    void loginOutSucc(String result);
}
