/*
 * Fetches the detail record for a plant id for a MyBontanyDetailView, showing a waiting dialog
 * while the request runs on the io scheduler.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.MyBontanyDetailView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.MyBontanyDetailBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBontanyDetailPresenter extends BasePresenter<MyBontanyDetailView> {
    public MyBontanyDetailPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * The dialog is opened before subscribing and closed in onNext just before getDetailSucc
     * receives the bean, so the view is updated on the main thread after the dialog is gone.
     */
    public void getDetail(String mPlantId) {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getMyBontanyDetail(mPlantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyBontanyDetailBean>(mContext) {
                    @Override
                    public void onNext(MyBontanyDetailBean myBontanyDetailBean) {
                        mContext.hideWaitingDialog();
                        getView().getDetailSucc(myBontanyDetailBean);
                    }

                    // Errors go only to ApiErrorHelper, and the view receives no failure callback
                    // from this presenter.
                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

}
