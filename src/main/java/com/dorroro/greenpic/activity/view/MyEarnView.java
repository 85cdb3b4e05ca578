package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.EarnBean;
import com.dorroro.greenpic.bean.UserBean;

/**
 * Earnings and user data arrive through separate callbacks.
 */
public interface MyEarnView {
    void getDataSucc(EarnBean bean);
    /** The page asked for by loadData failed. */
    void getDataFail();
    void getuserData(UserBean bean);
}
