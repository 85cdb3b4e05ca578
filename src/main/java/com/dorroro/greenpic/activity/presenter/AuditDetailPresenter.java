/*
 * Loads one submitted material's detail by id for an AuditDetailView, showing a waiting dialog
 * during the request. The ApiRetrofit call runs on the io scheduler and its reply returns on the
 * main thread. There onNext hides the dialog and passes the whole SubMaterialDetailBean to
 * getDetailSucc, and onError hands the throwable to ApiErrorHelper.handleCommonError.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.AuditDetailView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.SubMaterialDetailBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuditDetailPresenter extends BasePresenter<AuditDetailView>{
    public AuditDetailPresenter(BaseActivity context) {
        super(context);
    }

    public void getDetail(String id){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getMySubMaterialDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SubMaterialDetailBean>(mContext) {
                    @Override
                    public void onNext(SubMaterialDetailBean subMaterialDetailBean) {
                        mContext.hideWaitingDialog();
                        getView().getDetailSucc(subMaterialDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No view callback runs on failure, so the view only hears of success.
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
