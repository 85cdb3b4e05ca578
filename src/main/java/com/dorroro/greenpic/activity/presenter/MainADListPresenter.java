/*
 * Fetches pages of main-ad entries for a MainADListView and sends a reapply request for a single
 * entry. Both requests run on an IO thread with results observed on the main thread, and both sit
 * inside the activity's waiting dialog, which onNext hides. A failed list load also triggers
 * getListFail, while a failed reapply reaches only the common error handler.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.MainADListView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.MainADBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainADListPresenter extends BasePresenter<MainADListView> {
    public MainADListPresenter(BaseActivity mContext) {
        super(mContext);
    }
    /**
     * page, page_size and status go to getMainADlist unchanged. Every call shows the waiting dialog,
     * including loads of later pages.
     */
    public void getReleaseAD(int page,int page_size,String status){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getMainADlist(page,page_size,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MainADBean>(mContext) {
                    @Override
                    public void onNext(MainADBean bean) {
                        mContext.hideWaitingDialog();
                        getView().getListSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getListFail follows the common handler, so the view is told of the
                        // failure whichever page was requested.
                        ApiErrorHelper.handleCommonError(context_,e);
                        getView().getListFail();
                    }
                });
    }
    /**
     * status and id are sent together. On success only the server message is passed to
     * applySucc.
     */
    public void reApply(String status,String id){
        mContext.showWaitingDialog("");
        // reAplplyAD is the API method's name as spelled, and status comes before id in both
        // signatures.
        ApiRetrofit.getInstance().reAplplyAD(status,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {
                    @Override
                    public void onNext(ConfimOrderBean bean) {
                        mContext.hideWaitingDialog();
                        getView().applySucc(bean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog hiding and applySucc in onNext are both skipped,
                        // and only the common handler runs.
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }
}
