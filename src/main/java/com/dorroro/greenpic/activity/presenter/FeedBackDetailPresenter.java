/*
 * Presenter that loads one feedback entry by id through ApiRetrofit and shows it in
 * FeedBackDetailView. The request runs on the io scheduler, and the result arrives on the main
 * thread.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.FeedBackDetailView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.FeedBackDetailBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedBackDetailPresenter extends BasePresenter<FeedBackDetailView> {
    public FeedBackDetailPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * feedback_id goes to getFeedBackDetail unchanged. On success the dialog is hidden and the
     * result goes to getDetailSucc; on failure only ApiErrorHelper.handleCommonError is called.
     */
    public void getFeedBackDetail(String feedback_id){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getFeedBackDetail(feedback_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FeedBackDetailBean>(mContext) {
                    @Override
                    public void onNext(FeedBackDetailBean result) {
                        mContext.hideWaitingDialog();
                        getView().getDetailSucc(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }

}
