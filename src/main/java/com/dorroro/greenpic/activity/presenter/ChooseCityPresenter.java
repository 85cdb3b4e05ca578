/*
 * Sends a StatisticsBean report to the server for a ChooseCityView screen, running the call on the
 * io scheduler and handling the reply on the main thread.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.ChooseCityView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.StatisticsBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseCityPresenter extends BasePresenter<ChooseCityView>{
    public ChooseCityPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Fire-and-forget: no waiting dialog is shown, and the bean is passed on exactly as the caller
     * built it.
     */
    public void subReport(StatisticsBean bean){
        ApiRetrofit.getInstance().subReport(bean).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {
                    // The success reply is ignored, so the view is never told the report went
                    // through; only failures have an effect, through the common error handler.
                    @Override
                    public void onNext(ConfimOrderBean confimOrderBean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
