/*
 * Fetches the order-count summary for a MyOrderView, showing the activity's waiting dialog for the
 * length of the request.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.MyOrderView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.OrderCounstBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyOrderPresenter extends BasePresenter<MyOrderView> {
    public MyOrderPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * The request runs on the io scheduler. onNext then runs on the main thread, closing the
     * dialog before it passes the whole OrderCounstBean to getOrderCountsSucc.
     */
    public void getOrderCounts() {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getOrderCounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<OrderCounstBean>(mContext) {
                    @Override
                    public void onNext(OrderCounstBean orderCounstBean) {
                        mContext.hideWaitingDialog();
                        getView().getOrderCountsSucc(orderCounstBean);
                    }

                    // Failures reach only ApiErrorHelper.handleCommonError, and no view callback
                    // is made, so the view keeps whatever it showed before.
                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

}
