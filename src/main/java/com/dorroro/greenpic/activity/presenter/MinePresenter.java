/*
 * Serves the user's own page: it fetches the profile for a MineView and logs the user out. Both
 * requests run on an IO thread with results delivered on the Android main thread. Any failure goes
 * to the common error handler without a view callback.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.MineView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.UserBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MinePresenter extends BasePresenter<MineView> {
    public MinePresenter(BaseActivity mContext) {
        super(mContext);
    }
    /**
     * No waiting dialog is shown, so the profile loads in the background; the UserBean is passed
     * whole to getuserData.
     */
    public void getUserData(){
        ApiRetrofit.getInstance().getUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UserBean>(mContext) {
                    @Override
                    public void onNext(UserBean bean) {
                        getView().getuserData(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }
    /**
     * Shows the waiting dialog before the request and hides it on success, when only the server
     * message is passed to loginOutSucc.
     */
    public void LoginOut(){
        mContext.showWaitingDialog("");
        // The presenter keeps and clears no session data of its own, so whatever follows a
        // successful logout is left to the view.
        ApiRetrofit.getInstance().loginOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {
                    @Override
                    public void onNext(ConfimOrderBean bean) {
                        mContext.hideWaitingDialog();
                        getView().loginOutSucc(bean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }

}
