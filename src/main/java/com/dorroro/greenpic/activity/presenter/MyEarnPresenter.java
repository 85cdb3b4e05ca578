/*
 * Loads paged earnings records and the current user's data for a MyEarnView through two
 * independent requests. Both run on the io scheduler and deliver on the main thread. loadData
 * wraps its request in the waiting dialog and reports failures to the view, while getUserData does
 * neither. The calls share no state, so they can run together and their results may arrive in
 * either order.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.MyEarnView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.EarnBean;
import com.dorroro.greenpic.bean.UserBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyEarnPresenter extends BasePresenter<MyEarnView> {
    public MyEarnPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * page and page_size go to getEarnData unchecked. On success the dialog closes before
     * getDataSucc receives the EarnBean.
     */
    public void loadData(int page, int page_size) {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getEarnData(page, page_size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<EarnBean>(mContext) {
                    @Override
                    public void onNext(EarnBean earnBean) {
                        mContext.hideWaitingDialog();
                        getView().getDataSucc(earnBean);
                    }

                    // getDataFail follows the common error handling, so the view is told when a
                    // page fails to load.
                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                        getView().getDataFail();
                    }
                });
    }

    /**
     * No dialog is shown, and on success the UserBean goes straight to getuserData.
     */
    public void getUserData() {
        ApiRetrofit.getInstance().getUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UserBean>(mContext) {
                    @Override
                    public void onNext(UserBean userBean) {
                        getView().getuserData(userBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

}
