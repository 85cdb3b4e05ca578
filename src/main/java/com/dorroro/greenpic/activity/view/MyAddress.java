/*
 * Address-list callbacks: the list as a bean, plus result strings for delete and set-default.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.MyReceiveAddressBean;

public interface MyAddress {
    void getaddressSucc(MyReceiveAddressBean bean);
    void deleteAddressSucc(String result);
    void setDefaultSucc(String result);
}
