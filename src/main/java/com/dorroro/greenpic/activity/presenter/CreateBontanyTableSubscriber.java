/*
 * Subscriber that routes a CreateBontanyTableBean result to a ChooseScenePresenter: onNext hides
 * the presenter's waiting dialog and passes the result to createTableSucc. Errors go to
 * ApiErrorHelper.handleCommonError.
 */
package com.dorroro.greenpic.activity.presenter;

import android.content.Context;

import com.dorroro.greenpic.bean.CreateBontanyTableBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

class CreateBontanyTableSubscriber extends BaseSubscriber<CreateBontanyTableBean> {

    /**
     * The presenter whose dialog and view receive the result; set once in the constructor.
     */
    final ChooseScenePresenter presenter;

    CreateBontanyTableSubscriber(ChooseScenePresenter chooseScenePresenter, Context context) {
        super(context);
        presenter = chooseScenePresenter;
    }

    @Override
    public void onNext(CreateBontanyTableBean result) {
        presenter.mContext.hideWaitingDialog();
        presenter.getView().createTableSucc(result);
    }

    @Override
    public void onError(Throwable e) {
        ApiErrorHelper.handleCommonError(context_, e);
    }
}
