/*
 * Presenter for an order confirmation screen. It loads receiving addresses and a price, submits
 * the confirmed order, and fetches payment data. Each request goes through ApiRetrofit on the io
 * scheduler, with results delivered to DatConfimView on the main thread. subComfim passes a
 * position through to confimOrderSucc. getOrderPayData also takes a position, where 0 selects the
 * plain order pay data and any other value the WeChat variant. Apart from getPriceFree, failures
 * go to ApiErrorHelper.handleCommonError without a view callback.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.DatConfimView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.ApiException;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.MyReceiveAddressBean;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.PriceFreeBean;
import com.dorroro.greenpic.bean.WeChatPayBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DataConfimPresenter extends BasePresenter<DatConfimView> {
    public DataConfimPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void getAddressList(){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getmyReceiveAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyReceiveAddressBean>(mContext) {
                    @Override
                    public void onNext(MyReceiveAddressBean result) {
                        mContext.hideWaitingDialog();
                        getView().getaddressSucc(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }

    /**
     * Requests the price for the given level without a waiting dialog. Both a result and an
     * ApiException failure end in getPriceFreeRes.
     */
    public void getPriceFree(String level){
        ApiRetrofit.getInstance().getPriceFree(level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PriceFreeBean>(mContext) {
                    @Override
                    public void onNext(PriceFreeBean result) {
                        getView().getPriceFreeRes(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException becomes a PriceFreeBean holding its message and error
                        // code, so the view gets a server-side refusal through the same callback
                        // as a result. Any other error reaches neither the view nor
                        // ApiErrorHelper.
                        if(e instanceof ApiException){
                            PriceFreeBean bean = new PriceFreeBean(e.getMessage(), ((ApiException) e).getmErrorCode());
                            getView().getPriceFreeRes(bean);
                        }
                    }
                });
    }

    /**
     * Passes the order fields to confimDataOrder unchanged. position is final so the anonymous
     * subscriber can read it, and it is handed back untouched with the result.
     */
    public void subComfim(int orderId, String receiveName, String receiverAddr, String receiverMobile, String BiztradeStatus, String deduction, String payType, String sendLx,final int position){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().confimDataOrder(orderId,receiveName,receiverAddr,receiverMobile,BiztradeStatus,deduction,payType,sendLx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {
                    @Override
                    public void onNext(ConfimOrderBean result) {
                        // hideWaitingDialog is not called here, unlike in the other success
                        // handlers in this file.
                        getView().confimOrderSucc(result,position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }
    /**
     * position 0 fetches data for getPayInfoSucc. Every other value, including negatives, uses
     * getWeChatOrderPayData and getWeChatPayInfoSucc.
     */
    public void getOrderPayData(String order_no,int position){
        mContext.showWaitingDialog("");
        if(position==0){
            ApiRetrofit.getInstance().getOrderPayData(order_no)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<PayDataBean>(mContext) {
                        @Override
                        public void onNext(PayDataBean result) {
                            mContext.hideWaitingDialog();
                            getView().getPayInfoSucc(result);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ApiErrorHelper.handleCommonError(context_,e);
                        }
                    });
        }else {
            ApiRetrofit.getInstance().getWeChatOrderPayData(order_no)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<WeChatPayBean>(mContext) {
                        @Override
                        public void onNext(WeChatPayBean result) {
                            mContext.hideWaitingDialog();
                            getView().getWeChatPayInfoSucc(result);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ApiErrorHelper.handleCommonError(context_,e);
                        }
                    });
        }


    }
}
