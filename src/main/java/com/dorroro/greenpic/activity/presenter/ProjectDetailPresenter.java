/*
 * Loads detail records by id for three kinds of content (project, knowledge and data) and passes
 * each bean to its own ProjectDetailView callback. Each method is independent: one Retrofit
 * observable runs on the io scheduler, its result is delivered on the main thread, and its errors
 * go to ApiErrorHelper. None of them shows or hides a waiting dialog, so any loading indicator is
 * up to the caller.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.ProjectDetailView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.DataDetailBean;
import com.dorroro.greenpic.bean.KnowLedgeDetailBean;
import com.dorroro.greenpic.bean.ProjectDetailBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectDetailPresenter extends BasePresenter<ProjectDetailView> {
    public ProjectDetailPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * The id is passed to the API unchanged; nothing checks it for null before the request.
     */
    public void getdetail(String id) {
        Observable<ProjectDetailBean> observable = ApiRetrofit.getInstance().getprojectDetail(id);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ProjectDetailBean>(mContext) {
                    @Override
                    public void onNext(ProjectDetailBean bean) {
                        getView().getProjectDetailSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
    /**
     * Same pattern as getdetail, but against the knowledge endpoint; a failure reaches only
     * ApiErrorHelper, so the view gets no callback.
     */
    public void getKnowLedgedetail(String id) {
        Observable<KnowLedgeDetailBean> observable = ApiRetrofit.getInstance().getknowledgeDetail(id);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<KnowLedgeDetailBean>(mContext) {
                    @Override
                    public void onNext(KnowLedgeDetailBean bean) {
                        getView().getKnowLedgeDetailsucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
    /**
     * The result arrives on the main thread, so getDataDetailSucc can update views directly.
     */
    public void getDatDetail(String id) {
        Observable<DataDetailBean> observable = ApiRetrofit.getInstance().getDatadetail(id);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<DataDetailBean>(mContext) {
                    @Override
                    public void onNext(DataDetailBean bean) {
                        getView().getDataDetailSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
