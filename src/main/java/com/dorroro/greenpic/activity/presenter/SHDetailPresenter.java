/*
 * Each request here shows the waiting dialog, runs on the IO scheduler, and on the main thread
 * hides the dialog before calling one SHDetailView callback; failures reach only
 * ApiErrorHelper.handleCommonError. There are two detail lookups. getDetail sends a material
 * number and returns an SHDetailBean, and SCgetDetail sends an id and returns an SCSHDetailBean.
 * subAduit posts a decision and passes only the response message on.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.SHDetailView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.RefluseReasonBean;
import com.dorroro.greenpic.bean.SCSHDetailBean;
import com.dorroro.greenpic.bean.SHDetailBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the audit detail screen. It loads a detail by its material number, submits an audit decision
 * and lists refusal reasons.
 */
public class SHDetailPresenter extends BasePresenter<SHDetailView> {
    public SHDetailPresenter(BaseActivity context) {
        super(context);
    }

    public void getDetail(String materialoNo) {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getSHDetail(materialoNo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SHDetailBean>(mContext) {

                    @Override
                    public void onNext(SHDetailBean bean) {
                        mContext.hideWaitingDialog();
                        getView().getDetailSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Same flow as getDetail, but against getSCSHDetail with an id, and with its own callback
     * getSCDetailSucc, so the view can tell which kind of detail arrived.
     */
    public void SCgetDetail(String id) {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getSCSHDetail(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SCSHDetailBean>(mContext) {

                    @Override
                    public void onNext(SCSHDetailBean bean) {
                        mContext.hideWaitingDialog();
                        getView().getSCDetailSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * All four arguments go to subAudit unchanged and in the same order; status and the two
     * refusal fields are not checked or combined here.
     */
    public void subAduit(String adId, String status, String refuseReason, String refuseRemarks) {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().subAudit(adId, status, refuseReason, refuseRemarks)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {

                    @Override
                    public void onNext(ConfimOrderBean bean) {
                        mContext.hideWaitingDialog();
                        // Only the message text of the ConfimOrderBean reaches the view; every
                        // other field of the response is dropped at this point.
                        getView().auditSucc(bean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Takes no arguments and passes the whole RefluseReasonBean to getReasonSucc; a failure gives
     * the view no reasons callback.
     */
    public void getReasonList() {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getreasons()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<RefluseReasonBean>(mContext) {

                    @Override
                    public void onNext(RefluseReasonBean bean) {
                        mContext.hideWaitingDialog();
                        getView().getReasonSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
