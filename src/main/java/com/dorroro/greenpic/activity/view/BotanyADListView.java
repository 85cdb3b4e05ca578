package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.BotanyADBean;

/**
 * A single callback that delivers the botany ad list bean.
 */
public interface BotanyADListView {
    void getBotanyADSuscc(BotanyADBean bean);
    /** The page asked for by queryBotanyAD failed. */
    void getBotanyADFail();
}
