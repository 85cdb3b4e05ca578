/*
 * Loads one page of submitted materials filtered by status under the waiting dialog, with the
 * request on the IO scheduler. On the main thread, success hides the dialog and passes the
 * SubMaterialLstBean to the view, while failure runs the shared error handling and then calls
 * getLstFail.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.SubMaterialView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.SubMaterialLstBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubMaterialPresenter extends BasePresenter<SubMaterialView> {
    public SubMaterialPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * limit serves as the page size; it and page are passed as given, so (status, 3, 10) asks for
     * page 3 with a limit of 10.
     */
    public void getMyMaterialList(String status, int page, int limit) {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getMySubMaterials(status, page, limit)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SubMaterialLstBean>(mContext) {

                    @Override
                    public void onNext(SubMaterialLstBean bean) {
                        mContext.hideWaitingDialog();
                        getView().getLstSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                        getView().getLstFail();
                    }
                });
    }
}
