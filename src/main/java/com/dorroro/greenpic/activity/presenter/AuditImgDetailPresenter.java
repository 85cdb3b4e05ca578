/*
 * Drives an audit screen through three independent requests: submitting an audit decision, loading
 * the list of refusal reasons, and loading the items still awaiting audit. Each shows a waiting
 * dialog, runs its ApiRetrofit call on the io scheduler and observes on the main thread. onNext
 * hides the dialog and forwards the reply to a matching AuditImgDetailView method, and onError
 * goes to ApiErrorHelper.handleCommonError. The methods share no state of their own beyond the
 * presenter's context and view, so they can be called in any order.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.AuditImgDetailView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.AllUnAuditBean;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.RefluseReasonBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuditImgDetailPresenter extends BasePresenter<AuditImgDetailView>{
    public AuditImgDetailPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * status, reason and remark are passed through unchanged as strings, and only the server's
     * message, not the whole ConfimOrderBean, reaches the view through auditSucc.
     */
    public void subAduit(String id, String status, String reason, String remark){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().subAudit(id, status, reason, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {
                    @Override
                    public void onNext(ConfimOrderBean confimOrderBean) {
                        mContext.hideWaitingDialog();
                        getView().auditSucc(confimOrderBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Takes no arguments; the full RefluseReasonBean is handed to getReasonSucc for the view to
     * read.
     */
    public void getReasonList(){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getreasons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<RefluseReasonBean>(mContext) {
                    @Override
                    public void onNext(RefluseReasonBean refluseReasonBean) {
                        mContext.hideWaitingDialog();
                        getView().getReasonSucc(refluseReasonBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * The whole AllUnAuditBean goes to the view; this presenter does no filtering or paging of it.
     */
    public void getAllUnAuditList(){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getAllUnAuditList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AllUnAuditBean>(mContext) {
                    @Override
                    public void onNext(AllUnAuditBean allUnAuditBean) {
                        mContext.hideWaitingDialog();
                        getView().getAllUnAuditListSucc(allUnAuditBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
