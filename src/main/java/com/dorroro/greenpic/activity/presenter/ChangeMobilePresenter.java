/*
 * Runs the two-step mobile-number change for a ChangeMobileView: sendVcode asks the server to send
 * a verification code to a number, and updateMobile submits the number with that code. Nothing in
 * this presenter enforces that sendVcode runs first. Each method is an independent request that
 * shows a waiting dialog and runs on the io scheduler. On the main thread it passes only the
 * reply's message to the view, or the error to ApiErrorHelper.handleCommonError.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.ChangeMobileView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeMobilePresenter extends BasePresenter<ChangeMobileView>{
    public ChangeMobilePresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Calls bindMobileSendvcode and reports success through senVCodesucc with the server's
     * message.
     */
    public void sendVcode(String mobile){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().bindMobileSendvcode(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {
                    @Override
                    public void onNext(ConfimOrderBean confimOrderBean) {
                        mContext.hideWaitingDialog();
                        getView().senVCodesucc(confimOrderBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * mobile and vcode are sent together to changeMobile, and the view learns of success through
     * changeMobileSucc.
     */
    public void updateMobile(String mobile, String vcode) {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().changeMobile(mobile, vcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {
                    @Override
                    public void onNext(ConfimOrderBean confimOrderBean) {
                        mContext.hideWaitingDialog();
                        getView().changeMobileSucc(confimOrderBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

}
