/*
 * Loads, deletes and edits the user's receiving addresses for a MyAddress view through
 * ApiRetrofit. Each method builds an RxJava request that runs on the io scheduler and delivers on
 * the Android main thread, then passes the decoded bean or its message to one view callback.
 * Errors go to ApiErrorHelper.handleCommonError, and the view gets no failure callback. No state
 * is kept between calls, so the methods can be called in any order and overlapping calls each
 * report on their own.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.MyAddress;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.AddAddressBean;
import com.dorroro.greenpic.bean.MyReceiveAddressBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ================================================
 * 收货地址列表
 * ================================================
 */
public class MyAddressPresenter extends BasePresenter<MyAddress> {
    public MyAddressPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * Unlike the other presenters here, this shows no waiting dialog, and the whole
     * MyReceiveAddressBean goes to getaddressSucc.
     */
    public void getMyReceiveAddress() {
        ApiRetrofit.getInstance().getmyReceiveAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyReceiveAddressBean>(mContext) {
                    @Override
                    public void onNext(MyReceiveAddressBean myReceiveAddressBean) {
                        getView().getaddressSucc(myReceiveAddressBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Sends the address id to the delete endpoint and hands only the server's message string to
     * deleteAddressSucc, not the bean.
     */
    public void deleteAddress(int id) {
        ApiRetrofit.getInstance().deleteAddress(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AddAddressBean>(mContext) {
                    @Override
                    public void onNext(AddAddressBean addAddressBean) {
                        getView().deleteAddressSucc(addAddressBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }


    /**
     * All six values are forwarded unchanged, with is_default passed as a string. The reply
     * message is reported through setDefaultSucc rather than through a separate edit callback.
     */
    public void editAddress(int id, String address, String detailAddress, String name, String phone, String is_default) {
        ApiRetrofit.getInstance().editAddress(id, address, detailAddress, name, phone, is_default)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AddAddressBean>(mContext) {
                    @Override
                    public void onNext(AddAddressBean addAddressBean) {
                        getView().setDefaultSucc(addAddressBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
