/*
 * Backs an order-confirmation screen. It loads the user's receiving addresses, fetches a price
 * figure for an item, submits the order, and fetches payment data for the chosen method. All four
 * methods run their ApiRetrofit call on the io scheduler and deliver to BotanyComfimOrderView on
 * the main thread. Only getAddressList and getOrderPayData show and hide the waiting dialog;
 * getPriceFree and subComfim run without it. getPriceFree is the one method whose failures can
 * reach the view as data rather than through ApiErrorHelper.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.BotanyComfimOrderView;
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

public class BotanyConfimOrderPresenter extends BasePresenter<BotanyComfimOrderView>{
    public BotanyConfimOrderPresenter(BaseActivity context) {
        super(context);
    }

    public void getAddressList(){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getmyReceiveAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyReceiveAddressBean>(mContext) {
                    @Override
                    public void onNext(MyReceiveAddressBean myReceiveAddressBean) {
                        mContext.hideWaitingDialog();
                        getView().getaddressSucc(myReceiveAddressBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Runs with no waiting dialog, so nothing needs hiding on either path.
     */
    public void getPriceFree(String id){
        ApiRetrofit.getInstance().getPriceFree(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PriceFreeBean>(mContext) {
                    @Override
                    public void onNext(PriceFreeBean priceFreeBean) {
                        getView().getPriceFreeRes(priceFreeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException is turned into a PriceFreeBean holding its message and
                        // error code and sent to the same getPriceFreeRes used for success, so the
                        // view handles both outcomes in one place. Any other Throwable produces no
                        // view call and no ApiErrorHelper handling.
                        if(e instanceof ApiException){
                            getView().getPriceFreeRes(new PriceFreeBean(e.getMessage(),((ApiException) e).getmErrorCode()));
                        }
                    }
                });
    }

    /**
     * All order fields are forwarded unchanged to confimOrder. position is not sent to the server;
     * it is carried through to buyProSucc, and it is final so the anonymous subscriber can capture
     * it.
     */
    public void subComfim(int orderId, String quy,
                          String receiveName, String receiverAddr,
                          String receiverMobile, String payType,
                          String deduction,
                          String BiztradeStatus,
                          final int position){

        ApiRetrofit.getInstance().confimOrder(orderId, quy,
                receiveName, receiverAddr,
                receiverMobile, payType,
                deduction,
                BiztradeStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {
                    @Override
                    public void onNext(ConfimOrderBean confimOrderBean) {
                        // Only getData() of the reply is passed on, paired with the caller's
                        // position.
                        getView().buyProSucc(confimOrderBean.getData(),position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed order submission reports nothing to the view, and since this
                        // method showed no dialog, it leaves none open.
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * 获取订单支付信息
     * @param orderId 订单id
     * @param payType 支付方式，0 以外为微信支付
     */
    public void getOrderPayData(String orderId, int payType){
        mContext.showWaitingDialog("");
        // For example, payType 0 goes to getOrderPayData and getPayInfoSucc, while 1 or -1 goes to
        // getWeChatOrderPayData and getWeChatPayInfoSucc. The dialog is shown once before the
        // branch and hidden in whichever onNext runs.
        if(payType == 0){
            ApiRetrofit.getInstance().getOrderPayData(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<PayDataBean>(mContext) {
                        @Override
                        public void onNext(PayDataBean payDataBean) {
                            mContext.hideWaitingDialog();
                            getView().getPayInfoSucc(payDataBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ApiErrorHelper.handleCommonError(context_, e);
                        }
                    });
        }else{
            ApiRetrofit.getInstance().getWeChatOrderPayData(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<WeChatPayBean>(mContext) {
                        @Override
                        public void onNext(WeChatPayBean weChatPayBean) {
                            mContext.hideWaitingDialog();
                            getView().getWeChatPayInfoSucc(weChatPayBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ApiErrorHelper.handleCommonError(context_, e);
                        }
                    });
        }
    }
}
