/*
 * Loads payout data, submits a withdrawal, and adds or edits the bound account fields (wx and ali
 * numbers, ali name, mobiles) for the WithDrawView. All calls run on the IO scheduler and are
 * observed on the main thread. Only subWithDraw opens and closes the waiting dialog; the others
 * report straight to the view. Add and edit share the success callback addPayInfoSucc, which
 * carries only the server's msg.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.WithDrawView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.PayBean;
import com.dorroro.greenpic.bean.WithDrawResultBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithDrawPresenter extends BasePresenter<WithDrawView> {

    public WithDrawPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * Fetches the payout data with no waiting dialog and passes the PayBean to getDataSucc.
     */
    public void getPayData() {
        ApiRetrofit.getInstance().getPayData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PayBean>(mContext) {

                    @Override
                    public void onNext(PayBean data) {
                        getView().getDataSucc(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Submits the amount together with the payout type; the result bean goes to withdrawSucc.
     */
    public void subWithDraw(String money, String type) {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().withdraw(money, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WithDrawResultBean>(mContext) {

                    @Override
                    public void onNext(WithDrawResultBean data) {
                        mContext.hideWaitingDialog();
                        getView().withdrawSucc(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });

    }

    /**
     * The six strings go to addPayInfo in this same order. Swapping two String arguments at a call
     * site still compiles but sends the values under the wrong fields.
     */
    public void addBindData(String wxNumber, String wxMobile, String aliNumber, String aliName, String aliMobile,
                            String code) {
        ApiRetrofit.getInstance().addPayInfo(wxNumber, wxMobile, aliNumber, aliName, aliMobile, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {

                    @Override
                    public void onNext(ConfimOrderBean data) {

                        getView().addPayInfoSucc(data.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Same request shape as addBindData plus id, passed between aliMobile and code. Success also
     * ends in addPayInfoSucc with the server's msg.
     */
    public void editBindData(String wxNumber, String wxMobile, String aliNumber, String aliName, String aliMobile, String id,
                             String code) {
        ApiRetrofit.getInstance().editPayInfo(wxNumber, wxMobile, aliNumber, aliName, aliMobile, id, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {

                    @Override
                    public void onNext(ConfimOrderBean data) {

                        getView().addPayInfoSucc(data.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
