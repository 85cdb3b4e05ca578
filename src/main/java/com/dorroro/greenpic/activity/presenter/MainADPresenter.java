/*
 * Fetches the detail of one main ad by id and hands it to a MainADView. The request runs on an IO
 * thread and the result is observed on the main thread. The waiting dialog shown before the call
 * is hidden in onNext before getDetailSucc.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.MainADView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.MainADDetailBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainADPresenter extends BasePresenter<MainADView> {
    public MainADPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * adId goes to getMyMainADDetail unchanged. On failure only the common error handler runs, and
     * the view gets no callback.
     */
    public void getMainADDetail(final String adId){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getMyMainADDetail(adId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MainADDetailBean>(mContext) {
                    @Override
                    public void onNext(MainADDetailBean bean) {
                        mContext.hideWaitingDialog();
                        getView().getDetailSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }
}
