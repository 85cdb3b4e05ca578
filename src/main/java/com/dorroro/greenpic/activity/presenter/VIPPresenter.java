/*
 * Loads VIP level data, places a VIP order and fetches the payment parameters for an order,
 * passing each result to the VIPView. Each call shows the waiting dialog and runs on the IO
 * scheduler. It is observed on the main thread, where onNext hides the dialog; errors go to
 * ApiErrorHelper.handleCommonError.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.VIPView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.VIPBean;
import com.dorroro.greenpic.bean.WeChatPayBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VIPPresenter extends BasePresenter<VIPView> {

    public VIPPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * Fetches the VIP level data and passes the bean unchanged to getVIPDataSucc.
     */
    public void getVIPdata() {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getVIPdata()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<VIPBean>(mContext) {

                    @Override
                    public void onNext(VIPBean data) {
                        mContext.hideWaitingDialog();
                        getView().getVIPDataSucc(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });

    }

    /**
     * The screen passes the level, the pay way as position and the balance switch as deduction.
     * position is not sent to the server: it is passed back to OpenVIPData with the order number.
     * The member is the logged-in user; payType (the level's own id) is not sent.
     */
    public void openVIP(int level, int position,String deduction,int payType) {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().buyVIP(level,deduction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {

                    @Override
                    public void onNext(ConfimOrderBean data) {
                        mContext.hideWaitingDialog();
                        // data.getData() is passed as-is, while position is the caller's argument
                        // captured by the anonymous subscriber, not a value read from the
                        // response.
                        getView().OpenVIPData(data.getData(), position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });

    }


    /**
     * Chooses the request by type. 0 asks getOrderPayData for a PayDataBean and calls
     * getPayInfoSucc; any other value, for example 1 or 2, asks for WeChat pay data and calls
     * getWeChatPayInfoSucc. WebPresenter.getOrderPayData has the same signature but sends only 2
     * to WeChat, so the same type value can pick different requests in the two presenters.
     */
    public void getOrderPayData(String id,int type) {
        mContext.showWaitingDialog("");
        if (type==0){
            ApiRetrofit.getInstance().getOrderPayData(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<PayDataBean>(mContext) {

                        @Override
                        public void onNext(PayDataBean data) {
                            mContext.hideWaitingDialog();
                            getView().getPayInfoSucc(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ApiErrorHelper.handleCommonError(context_, e);
                        }
                    });
        }else{
            ApiRetrofit.getInstance().getWeChatOrderPayData(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<WeChatPayBean>(mContext) {

                        @Override
                        public void onNext(WeChatPayBean data) {
                            mContext.hideWaitingDialog();
                            getView().getWeChatPayInfoSucc(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ApiErrorHelper.handleCommonError(context_, e);
                        }
                    });
        }

    }
}
