/*
 * Loads one page of collected items, filtered by class_id, for a MyCollectFView. The request is
 * bracketed by the activity's waiting dialog and runs on the io scheduler.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.MyCollectFView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.CollectBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCollectFPresenter extends BasePresenter<MyCollectFView> {
    public MyCollectFPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * class_id, page and page_size go to the endpoint unchecked, so zero, negative or empty values
     * reach the server as given. On success the dialog closes before getDataSucc gets the
     * CollectBean.
     */
    public void getMyCollect(String class_id, int page, int page_size) {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getMyCollect(class_id, page, page_size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CollectBean>(mContext) {
                    @Override
                    public void onNext(CollectBean collectBean) {
                        mContext.hideWaitingDialog();
                        getView().getDataSucc(collectBean);
                    }

                    // getDataFail is called after the common handler, so the view learns that the
                    // page did not load. Among this presenter's outcomes, this is the only failure
                    // the view is told about.
                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                        getView().getDataFail();
                    }
                });
    }

}
