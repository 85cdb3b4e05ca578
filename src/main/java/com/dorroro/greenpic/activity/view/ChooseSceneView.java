/*
 * Callbacks for choosing a scene and paying for it: scene data, background images, the fee as a
 * BotanyFeeBean, a CreateBontanyBean delivered with a separate order-number string, a
 * table-creation result, and payment data as either a PayDataBean or a WeChatPayBean.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.BackgroundBean;
import com.dorroro.greenpic.bean.BotanyFeeBean;
import com.dorroro.greenpic.bean.CreateBontanyBean;
import com.dorroro.greenpic.bean.CreateBontanyTableBean;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.SceneBean;
import com.dorroro.greenpic.bean.WeChatPayBean;

public interface ChooseSceneView {
    void getSceneSucc(SceneBean bean);
    void getBackgroundImgSucc(BackgroundBean bean);
    void getFeeSucc(BotanyFeeBean bean);
    void getOrderNoSucc(CreateBontanyBean bean, String orderNo);
    void createTableSucc(CreateBontanyTableBean bean);
    void getPayInfoSucc(PayDataBean bean);
    void getWeChatPayInfoSucc(WeChatPayBean bean);
}
