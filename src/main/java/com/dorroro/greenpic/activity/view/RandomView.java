/*
 * Single callback delivering a RandomBotanyBean to the implementing screen.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.RandomBotanyBean;

public interface RandomView {
    void getDataSucc(RandomBotanyBean bean);
}
