/*
 * Callbacks for a web screen: a download URL and payment data in two forms.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.WeChatPayBean;

public interface WebViews {
    //下载pdf文件
    void donwloadSucc(String url);
    void getPayInfoSucc(PayDataBean bean);
    void getWeChatPayInfoSucc(WeChatPayBean bean);
}
