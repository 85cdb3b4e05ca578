/*
 * Fetches the default URL data from the server and hands it to a Popview. It follows the same
 * request pattern as the other presenters but is built on BaseActivity2 and BasePresenter2. The
 * waiting dialog is shown before the request and hidden in onNext on the main thread.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.Popview;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity2;
import com.dorroro.greenpic.base.BasePresenter2;
import com.dorroro.greenpic.bean.DefaultUrlBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Presenter extends BasePresenter2<Popview> {
    public Presenter(BaseActivity2 context) {
        super(context);
    }
    /**
     * On failure only ApiErrorHelper runs; getUrlSucc is called only when the request returns a
     * bean.
     */
    public void getDefaultUrl() {
        mContext.showWaitingDialog("");
        Observable<DefaultUrlBean> observable = ApiRetrofit.getInstance().defaultUrl();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<DefaultUrlBean>(mContext) {
                    @Override
                    public void onNext(DefaultUrlBean bean) {
                        mContext.hideWaitingDialog();
                        getView().getUrlSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
