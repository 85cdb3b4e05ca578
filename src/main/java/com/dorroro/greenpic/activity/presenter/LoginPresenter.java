/*
 * Runs the login flow for a LoginView: sendVcode requests a verification code, login submits the
 * mobile number with that code, and getDefaultUrl fetches a DefaultUrlBean. Each call shows the
 * waiting dialog, runs the request on an IO thread and delivers the response on the main thread.
 * There onNext hides the dialog before calling the view.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.LoginView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.DefaultUrlBean;
import com.dorroro.greenpic.bean.LoginBean;
import com.dorroro.greenpic.bean.VCodeBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * ticket and randstr are final because the anonymous subscriber captures them; they go back
     * unchanged to senVCodesucc together with the server message.
     */
    public void sendVcode(String mobile,final String ticket, final String randstr){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getvcode(mobile,ticket,randstr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<VCodeBean>(mContext) {
                    @Override
                    public void onNext(VCodeBean bean) {
                        mContext.hideWaitingDialog();
                        getView().senVCodesucc(bean.getMsg(),ticket,randstr);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }
    /**
     * No state is kept between sendVcode and login, so the caller passes the mobile number and the
     * received code in again.
     */
    public void login(String mobile,String vcode){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().login(mobile,vcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LoginBean>(mContext) {
                    @Override
                    public void onNext(LoginBean bean) {
                        mContext.hideWaitingDialog();
                        // The whole LoginBean goes to the view, and nothing from it is stored in
                        // this presenter.
                        getView().LoginSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }
    /**
     * Same request and callback as MainPresenter.getDefaultUrl, but the result is delivered to a
     * LoginView.
     */
    public void getDefaultUrl(){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().defaultUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<DefaultUrlBean>(mContext) {
                    @Override
                    public void onNext(DefaultUrlBean hLResult) {
                        mContext.hideWaitingDialog();
                        getView().getUrlSucc(hLResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
