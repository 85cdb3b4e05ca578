/*
 * Sends address requests for an address-editing screen and reports the outcome to an
 * AddAddressView. Each public method shows a waiting dialog and issues one ApiRetrofit call on the
 * io scheduler. The reply is handled on the Android main thread: onNext hides the dialog and calls
 * the view, and onError passes the throwable to ApiErrorHelper.handleCommonError. addAddress and
 * editAddress end in the same view callback, addAddressSuc, with the server's message, so the
 * callback alone does not tell the view whether an entry was created or edited.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.AddAddressView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.AddAddressBean;
import com.dorroro.greenpic.bean.GetAddressBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddAddressPresenter extends BasePresenter<AddAddressView>{
    public AddAddressPresenter(BaseActivity context) {
        super(context);
    }

    public void addAddress(String address, String detailAddress,
                           String name, String phone, String isDefault){
        mContext.showWaitingDialog("");
        // subscribeOn moves the network call off the UI thread. observeOn brings onNext and
        // onError back to the main thread, where Android allows the dialog and the view to be
        // touched.
        ApiRetrofit.getInstance().addAddress(address, detailAddress, name, phone, isDefault)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AddAddressBean>(mContext) {
                    @Override
                    public void onNext(AddAddressBean addAddressBean) {
                        mContext.hideWaitingDialog();
                        getView().addAddressSuc(addAddressBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike onNext, this handler does not call hideWaitingDialog itself, and
                        // no view method runs on failure.
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Takes a location string, asks the server to resolve it through getAddress, and hands the
     * province, city and district to the view.
     */
    public void getress(String location){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getAddress(location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GetAddressBean>(mContext) {
                    @Override
                    public void onNext(GetAddressBean getAddressBean) {
                        mContext.hideWaitingDialog();
                        // All three values come from the same getResult().getAddressComponent()
                        // object, read without null checks, so the reply must carry a result with
                        // an address component.
                        getView().getaddress(getAddressBean.getResult().getAddressComponent().getProvince(),
                                getAddressBean.getResult().getAddressComponent().getCity(),
                                getAddressBean.getResult().getAddressComponent().getDistrict());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Takes the same fields as addAddress plus the id of the entry to change, and reports success
     * through addAddressSuc as well.
     */
    public void editAddress(int id,
                            String address,
                            String detailAddress,
                            String name,
                            String phone,
                            String isDefault
                            ){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().editAddress(id, address, detailAddress, name, phone, isDefault)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AddAddressBean>(mContext) {
                    @Override
                    public void onNext(AddAddressBean addAddressBean) {
                        mContext.hideWaitingDialog();
                        getView().addAddressSuc(addAddressBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
