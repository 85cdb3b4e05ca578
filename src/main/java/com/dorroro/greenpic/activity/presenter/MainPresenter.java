/*
 * Feeds the main screen's MainView with the main-ad list, the user profile, the default URL,
 * suggestion data and notices, and sends statistics reports. Each method starts its own request,
 * subscribed on an IO thread and observed on the Android main thread. The presenter keeps no state
 * between them. getMainADList, getDefaultUrl, getSuggestData and getNoticeData show the waiting
 * dialog and hide it in onNext, while getUserData and subReport show none. In every method a
 * failure goes only to the common error handler, with no view callback.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.MainView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.DefaultUrlBean;
import com.dorroro.greenpic.bean.MainADLstBean;
import com.dorroro.greenpic.bean.NoticeBean;
import com.dorroro.greenpic.bean.StatisticsBean;
import com.dorroro.greenpic.bean.SuggestBontanyBean;
import com.dorroro.greenpic.bean.UserBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<MainView> {
    public MainPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void getMainADList(){
        mContext.showWaitingDialog("");
        // getMainADList takes no paging arguments, unlike MainADListPresenter.getReleaseAD, and
        // yields a MainADLstBean.
        ApiRetrofit.getInstance().getMainADList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MainADLstBean>(mContext) {
                    @Override
                    public void onNext(MainADLstBean bean) {
                        mContext.hideWaitingDialog();
                        getView().getMainADListSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }
    /**
     * Same fire-and-forget report as MainAPresenter.subReport: the response in onNext is ignored
     * and no dialog is shown, so a report gives the user no visible progress.
     */
    public void subReport(StatisticsBean bean){
        ApiRetrofit.getInstance().subReport(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                    @Override
                    public void onNext(ConfimOrderBean bean) {

                    }
                });

    }


    /**
     * Loads the user profile without the waiting dialog and passes the whole UserBean to
     * getuserData; MinePresenter.getUserData issues the same request.
     */
    public void getUserData(){
        ApiRetrofit.getInstance().getUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UserBean>(mContext) {
                    @Override
                    public void onNext(UserBean bean) {
                        getView().getuserData(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }

    /**
     * Identical to LoginPresenter.getDefaultUrl apart from the view type that receives getUrlSucc.
     */
    public void getDefaultUrl(){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().defaultUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<DefaultUrlBean>(mContext) {
                    @Override
                    public void onNext(DefaultUrlBean hLResult) {
                        mContext.hideWaitingDialog();
                        getView().getUrlSucc(hLResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }

    /**
     * getSuggestData and getNoticeData follow one pattern: show the dialog, send the request, then
     * on success hide the dialog and hand the bean to the matching view callback.
     */
    public void getSuggestData(){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getSuggestData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SuggestBontanyBean>(mContext) {
                    @Override
                    public void onNext(SuggestBontanyBean bean) {
                        mContext.hideWaitingDialog();
                        getView().getSuggestDataSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }
    /**
     * A failed notice load leaves the view without a getNoticeDataSucc call, and nothing else
     * reports the failure to MainView.
     */
    public void getNoticeData(){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getNoticeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NoticeBean>(mContext) {
                    @Override
                    public void onNext(NoticeBean bean) {
                        mContext.hideWaitingDialog();
                        getView().getNoticeDataSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }

}
