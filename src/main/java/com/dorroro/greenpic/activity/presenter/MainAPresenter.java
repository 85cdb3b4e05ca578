/*
 * Loads the main-ad state for a MainAView and submits statistics reports. getMainADState wraps its
 * request in the waiting dialog and passes the ADStateBean to getADStateSucc. subReport sends a
 * StatisticsBean with no dialog and no view callback. Both subscribe on an IO thread and observe
 * on the main thread.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.MainAView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.ADStateBean;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.StatisticsBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainAPresenter extends BasePresenter<MainAView> {
    public MainAPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void getMainADState(){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getADState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ADStateBean>(mContext) {
                    @Override
                    public void onNext(ADStateBean bean) {
                        mContext.hideWaitingDialog();
                        getView().getADStateSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog hiding and getADStateSucc in onNext are both
                        // skipped, and only the common handler runs.
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }

    /**
     * The report is fire-and-forget: onNext ignores the ConfimOrderBean, and only a failure has an
     * effect, through the common error handler.
     */
    public void subReport(StatisticsBean bean){
        ApiRetrofit.getInstance().subReport(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                    @Override
                    public void onNext(ConfimOrderBean bean) {

                    }
                });

    }
}
