/*
 * Backs the knowledge-order confirmation screen: it confirms an order, looks up a price-free
 * result for an iccid, and fetches payment data for an order. Each request is subscribed on an IO
 * thread and observed on the Android main thread, so every KnowLedgeConfimView callback runs on
 * the UI thread. subConfim and getOrderPayData show the activity's waiting dialog and hide it in
 * onNext, while getPriceFree shows no dialog.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.KnowLedgeConfimView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.ApiException;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.PriceFreeBean;
import com.dorroro.greenpic.bean.WeChatPayBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KnowLedgeConfimPresenter extends BasePresenter<KnowLedgeConfimView> {
    public KnowLedgeConfimPresenter(BaseActivity activity) {
        super(activity);
    }
    /**
     * The four order fields go to confimKnowLedgeOrder in signature order. pos is not sent; the
     * subscriber captures it and returns it unchanged to buyProSucc together with bean.getData().
     */
    public void subConfim(int orderId, String BiztradeStatus, String payType, String deduction, int pos){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().confimKnowLedgeOrder(orderId,BiztradeStatus,payType,deduction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {
                    @Override
                    public void onNext(ConfimOrderBean bean) {
                        mContext.hideWaitingDialog();
                        getView().buyProSucc(bean.getData(),pos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }
    public void getPriceFree(String iccid){
        ApiRetrofit.getInstance().getPriceFree(iccid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PriceFreeBean>(mContext) {
                    @Override
                    public void onNext(PriceFreeBean bean) {
                        getView().getPriceFreeRes(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only ApiException failures reach the view. Their message and error code
                        // are wrapped in a new PriceFreeBean and passed to getPriceFreeRes, the
                        // same callback used on success, so the view must tell the two apart by
                        // the bean's contents. Any other Throwable is dropped, with no callback
                        // and no common error handling.
                        if(e instanceof ApiException){
                            getView().getPriceFreeRes(new PriceFreeBean(e.getMessage(),((ApiException) e).getmErrorCode()));
                        }
                    }
                });
    }
    public void getOrderPayData(String orderId, int payType){
        mContext.showWaitingDialog("");
        // payType 0 selects the plain pay-data endpoint and a PayDataBean. Any other value, for
        // example 1 or -1, goes to the WeChat endpoint and getWeChatPayInfoSucc.
        if (payType == 0) {
            ApiRetrofit.getInstance().getOrderPayData(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<PayDataBean>(mContext) {
                        @Override
                        public void onNext(PayDataBean bean) {
                            mContext.hideWaitingDialog();
                            getView().getPayInfoSucc(bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ApiErrorHelper.handleCommonError(context_,e);
                        }
                    });
        } else {
            ApiRetrofit.getInstance().getWeChatOrderPayData(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<WeChatPayBean>(mContext) {
                        @Override
                        public void onNext(WeChatPayBean bean) {
                            mContext.hideWaitingDialog();
                            getView().getWeChatPayInfoSucc(bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ApiErrorHelper.handleCommonError(context_,e);
                        }
                    });
        }
    }
}
