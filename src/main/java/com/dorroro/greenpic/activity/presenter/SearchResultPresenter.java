/*
 * Drives the search result screen with three independent requests: filter options loaded under the
 * waiting dialog, a paged plant list fetched without a dialog, and a statistics report whose reply
 * is ignored. Each runs on the IO scheduler and delivers on the main thread. Only the list request
 * tells the view about failures, through getHandListFail after the shared error handling.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.SearchResultView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.FilterBean;
import com.dorroro.greenpic.bean.HandBotanyBean;
import com.dorroro.greenpic.bean.StatisticsBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchResultPresenter extends BasePresenter<SearchResultView> {
    public SearchResultPresenter(BaseActivity context) {
        super(context);
    }

    public void getFilterData() {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getFilterData()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FilterBean>(mContext) {

                    @Override
                    public void onNext(FilterBean bean) {
                        // Only this request shows the dialog, and it is closed here before the
                        // view gets the filter options.
                        mContext.hideWaitingDialog();
                        getView().getFilterDataSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Sends the StatisticsBean and discards the answer: onNext is empty and no dialog is shown, so
     * the screen is neither blocked nor changed; errors still go to handleCommonError.
     */
    public void subReport(StatisticsBean bean) {
        ApiRetrofit.getInstance().subReport(bean)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {

                    @Override
                    public void onNext(ConfimOrderBean bean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * The twelve filter values go to getHandBotanyList in the order they are declared here, with
     * page and pageSize marking the window, and no dialog is shown.
     */
    public void searchBotanyList(String name, String areaName, String design, String habit,
                                 String wash, String wash2, String wash3,
                                 String param, int page, int pageSize,
                                 String lx,String ids) {
        ApiRetrofit.getInstance().getHandBotanyList(name, areaName, design,  habit,wash,
                        wash2,  wash3,  param,  page,  pageSize,  lx, ids)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<HandBotanyBean>(mContext) {

                    @Override
                    public void onNext(HandBotanyBean bean) {
                        getView().getHandListSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                        // Called after the common error handling, so the view learns that this
                        // page failed only once the shared reporting has run.
                        getView().getHandListFail();
                    }
                });
    }
}
