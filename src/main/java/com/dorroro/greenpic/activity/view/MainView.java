/*
 * Callbacks for home screen data: user info, default image URLs, the main advertisement list,
 * notices and suggested items, each delivered as its own bean type.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.DefaultUrlBean;
import com.dorroro.greenpic.bean.MainADLstBean;
import com.dorroro.greenpic.bean.NoticeBean;
import com.dorroro.greenpic.bean.SuggestBontanyBean;
import com.dorroro.greenpic.bean.UserBean;

public interface MainView {
    void getuserData(UserBean bean);
    void getUrlSucc(DefaultUrlBean bean);
    void getMainADListSucc(MainADLstBean bean);
    void getNoticeDataSucc(NoticeBean bean);
    void getSuggestDataSucc(SuggestBontanyBean bean);
}
