/*
 * Loads one page of feedback entries for a FeedBackListView. The request runs on an IO thread, and
 * the result or failure comes back on the Android main thread.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.FeedBackListView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.FeedBackListBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedBackListPresenter extends BasePresenter<FeedBackListView> {
    public FeedBackListPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * status, page and size go to getFeedBackList unchanged. The call returns at once, and the
     * outcome arrives later through getListSucc or getListFail.
     */
    public void getFeedBackList(String status, int page, int size){
        ApiRetrofit.getInstance().getFeedBackList(status,page,size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FeedBackListBean>(mContext) {
                    @Override
                    public void onNext(FeedBackListBean bean) {
                        getView().getListSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The common error handler runs first, then getListFail is called, so the
                        // view hears of every failed load as well as every success.
                        ApiErrorHelper.handleCommonError(context_,e);
                        getView().getListFail();
                    }
                });

    }
}
