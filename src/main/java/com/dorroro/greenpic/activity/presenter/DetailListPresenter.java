/*
 * Presenter for a paged list of released ads: getReleaseAD loads one page filtered by status, and
 * reApply resubmits a single entry. Both go through ApiRetrofit on the io scheduler, with results
 * delivered on the main thread to DetailListView. Only the list request tells the view about a
 * failure.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.DetailListView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.ReleaseADBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DetailListPresenter extends BasePresenter<DetailListView> {
    public DetailListPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * page, pagesize and status go to getReleaseADlist unchanged. The waiting dialog is hidden on
     * success.
     */
    public void getReleaseAD(int page, int pagesize,String status){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getReleaseADlist(page,pagesize,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ReleaseADBean>(mContext) {
                    @Override
                    public void onNext(ReleaseADBean result) {
                        mContext.hideWaitingDialog();
                        getView().getListSucc(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                        // After the common error handling the view also gets getListFail, so it
                        // hears of a failed page load as well as a successful one. reApply makes
                        // no such call.
                        getView().getListFail();
                    }
                });
    }

    /**
     * Resubmits the ad with the given id under the given status. The view receives only the server's message text, not the
     * whole result.
     */
    public void reApply(String status,String id){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().reAplplyBontanyAD(status,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {
                    @Override
                    public void onNext(ConfimOrderBean result) {
                        mContext.hideWaitingDialog();
                        getView().applySucc(result.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }
}
