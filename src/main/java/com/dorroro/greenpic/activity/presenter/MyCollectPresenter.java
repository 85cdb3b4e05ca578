/*
 * Requests the category list for a MyCollectView and hands the resulting CategoryBean to
 * getListSucc. A waiting dialog is shown from the call until onNext runs.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.MyCollectView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.CategoryBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCollectPresenter extends BasePresenter<MyCollectView> {
    public MyCollectPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * Takes no arguments and keeps no cache, so each call sends a fresh request and, on success,
     * makes a fresh getListSucc call.
     */
    public void getCategoryMenu() {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getcategoryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CategoryBean>(mContext) {
                    @Override
                    public void onNext(CategoryBean categoryBean) {
                        mContext.hideWaitingDialog();
                        getView().getListSucc(categoryBean);
                    }

                    // Only the shared error helper runs here, and the view gets no failure
                    // callback.
                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

}
