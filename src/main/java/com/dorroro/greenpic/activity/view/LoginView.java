/*
 * Login callbacks; the code-send callback carries a type string and a phone number alongside its
 * result string.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.DefaultUrlBean;
import com.dorroro.greenpic.bean.LoginBean;

public interface LoginView {
    void senVCodesucc(String result, String type, String phone);
    void LoginSucc(LoginBean MBean);
    //获取默认图片
    void getUrlSucc(DefaultUrlBean bean);
}
