/*
 * Loads one page of the audit list filtered by status. The request runs on the IO scheduler under
 * the waiting dialog, and on the main thread the dialog is hidden and the SHBean is passed to the
 * view. Unlike the detail requests, a failure also reaches the view through getSHListFail, after
 * the shared error handling.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.SHView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.SHBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SHPresenter extends BasePresenter<SHView> {
    public SHPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * status, page and pageSize are passed to getSHList unchanged, so the caller keeps track of
     * which page to ask for next.
     */
    public void getSHList(String status,int page,int pageSize) {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getSHList(status,page,pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SHBean>(mContext) {

                    @Override
                    public void onNext(SHBean bean) {
                        mContext.hideWaitingDialog();
                        getView().getSHListSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                        // Runs after handleCommonError, so the shared error reporting happens
                        // first and the view then learns that this page failed.
                        getView().getSHListFail();
                    }
                });
    }
}
