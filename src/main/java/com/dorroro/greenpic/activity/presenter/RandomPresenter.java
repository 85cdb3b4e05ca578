/*
 * Fetches the random botany data for an id and gives it to a RandomView. The request runs on the
 * io scheduler and the reply comes on the main thread, where the waiting dialog is hidden before
 * getDataSucc; failures go to ApiErrorHelper.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.RandomView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.RandomBotanyBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RandomPresenter extends BasePresenter<RandomView> {
    public RandomPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Nothing cancels an earlier call, so calling this again before a reply starts a second
     * request, and both replies reach getDataSucc.
     */
    public void getBontantData(String id) {
        mContext.showWaitingDialog("");
        Observable<RandomBotanyBean> observable = ApiRetrofit.getInstance().getRandomBontanyData(id);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<RandomBotanyBean>(mContext) {
                    @Override
                    public void onNext(RandomBotanyBean bean) {
                        mContext.hideWaitingDialog();
                        getView().getDataSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
