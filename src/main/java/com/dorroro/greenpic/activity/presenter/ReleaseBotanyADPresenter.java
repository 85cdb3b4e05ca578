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

/**
 * Presenter for releasing a plant advert. It loads the menu and the fee, submits the advert, then
 * fetches payment data for the chosen pay type.
 */
public class ReleaseBotanyADPresenter extends BasePresenter<ReleaseBotanyADView> {
    public ReleaseBotanyADPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * The waiting dialog shown here is hidden in onNext before the view gets the menu. The request
     * runs on the io scheduler and the callbacks run on the Android main thread, so the view can
     * update the UI.
     */
    public void getBotanyMenu(String hasAdvert) {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getBotanyMenu(hasAdvert)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BotanyMenuBean>(mContext) {

                    @Override
                    public void onNext(BotanyMenuBean bean) {
                        mContext.hideWaitingDialog();
                        getView().getMenuSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Fetches the fee for the given cycle and growthAdType, with the same dialog handling as
     * getBotanyMenu.
     */
    public void getBontanyADFee( String cycle, int growthAdType) {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getBotanyADFee( cycle, growthAdType)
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
     * sourceId is sent as text, so 12 becomes "12".
     */
    public void subReleaseBotanyAD(String beginTime,String endTime,String adMaterials,String remarks,String cycle,String linkPhone,
                                   int sourceId,String sourceUrl,String latinName,String payType,String adName,String adContent) {
        mContext.showWaitingDialog("");
        // The API call takes adName right after adMaterials and adContent last, so its argument
        // order differs from this method's parameter order.
        ApiRetrofit.getInstance().releaseBotanyAD(beginTime, endTime, adMaterials, adName, remarks, cycle, linkPhone, "" + sourceId, sourceUrl, latinName, payType, adContent)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {

                    @Override
                    public void onNext(ConfimOrderBean bean) {
                        mContext.hideWaitingDialog();
                        // payType is handed back with the order result, and getOrderPayData
                        // branches on the same value.
                        getView().releaseADSucc( bean, payType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * payType must be non-null. "1" requests PayDataBean data, and any other value, including "2"
     * or "", requests WeChat pay data.
     */
    public void getOrderPayData(String orderId, String payType) {
        mContext.showWaitingDialog("");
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
