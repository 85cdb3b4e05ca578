/*
 * Runs the plant-ad release flow: it loads a plant menu by name, quotes a fee for a level and
 * quantity, submits the release order, then fetches payment data for an order. Each method shows
 * the waiting dialog and runs its ApiRetrofit request on the IO scheduler. On the main thread it
 * hides the dialog and hands the bean to one ReleaseBotanyADView callback. Failures go only to
 * ApiErrorHelper.handleCommonError, so the view gets no callback for them. The pay-type string
 * given to subReleaseBotanyAD is passed back to the view with the order, and getOrderPayData uses
 * a pay-type string to choose between two payment endpoints.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.ReleaseBotanyADView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.BotanyMenuBean;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.MainADFeeBean;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.WeChatPayBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReleaseBotanyADPresenter extends BasePresenter<ReleaseBotanyADView> {
    public ReleaseBotanyADPresenter(BaseActivity context) {
        super(context);
    }

    public void getBotanyMenu(String name) {
        mContext.showWaitingDialog("");
        // subscribeOn(Schedulers.io()) runs the request off the UI thread, and
        // observeOn(AndroidSchedulers.mainThread()) brings onNext and onError back to the main
        // thread so view callbacks may touch widgets; every request in these presenters uses this
        // pair.
        ApiRetrofit.getInstance().getBotanyMenu(name)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BotanyMenuBean>(mContext) {

                    @Override
                    public void onNext(BotanyMenuBean bean) {
                        // The dialog is closed before getMenuSucc runs, so the view receives the
                        // bean with the screen already interactive.
                        mContext.hideWaitingDialog();
                        getView().getMenuSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the shared error helper runs; getView() is not called,
                        // so the view hears nothing from this request.
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Fetches the fee for the given level and quantity of plants, with the same dialog handling as
     * getBotanyMenu.
     */
    public void getBontanyADFee( String level, int qty) {
        mContext.showWaitingDialog("");
        // qty goes to the API as an int, unchanged, and the quote comes back as a MainADFeeBean
        // through getFeeSucc.
        ApiRetrofit.getInstance().getBotanyADFee( level, qty)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MainADFeeBean>(mContext) {

                    @Override
                    public void onNext(MainADFeeBean bean) {
                        mContext.hideWaitingDialog();
                        getView().getFeeSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * sourceId is the only numeric form field and is turned into text with "" + sourceId before
     * the call, so 25 becomes "25".
     */
    public void subReleaseBotanyAD(String level,String type,String addr1,String name,String phone,String detail,
                                   int sourceId,String ids,String deduction,String payType,String addr2,String addr3) {
        mContext.showWaitingDialog("");
        // The API call takes addr2 right after addr1 and addr3 last, so its argument
        // order differs from this method's parameter order.
        ApiRetrofit.getInstance().releaseBotanyAD(level, type, addr1, addr2, name, phone, detail, "" + sourceId, ids, deduction, payType, addr3)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {

                    @Override
                    public void onNext(ConfimOrderBean bean) {
                        mContext.hideWaitingDialog();
                        // payType is not read from the response; the caller's own value is
                        // forwarded with the ConfimOrderBean to releaseADSucc.
                        getView().releaseADSucc( bean, payType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Chooses the endpoint by payType: exactly "1" requests getOrderPayData and answers via
     * getPayInfoSucc with a PayDataBean, while any other value, such as "2" or "", requests
     * getWeChatOrderPayData and answers via getWeChatPayInfoSucc with a WeChatPayBean.
     */
    public void getOrderPayData(String orderId, String payType) {
        mContext.showWaitingDialog("");
        // equals is called on payType, so it must not be null, and the match is exact, so " 1"
        // takes the WeChat branch.
        if (payType.equals("1"))
            ApiRetrofit.getInstance().getOrderPayData(orderId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<PayDataBean>(mContext) {
                        @Override
                        public void onNext(PayDataBean bean) {
                            mContext.hideWaitingDialog();
                            getView().getPayInfoSucc(bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ApiErrorHelper.handleCommonError(context_, e);
                        }
                    });
        else
            ApiRetrofit.getInstance().getWeChatOrderPayData(orderId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<WeChatPayBean>(mContext) {
                        @Override
                        public void onNext(WeChatPayBean bean) {
                            mContext.hideWaitingDialog();
                            getView().getWeChatPayInfoSucc(bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ApiErrorHelper.handleCommonError(context_, e);
                        }
                    });
    }
}
