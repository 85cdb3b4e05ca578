/*
 * Runs a quick keyword search on the IO scheduler and hands the SearchFastBean to the view on the
 * main thread. No waiting dialog is shown or hidden, and failures reach only ApiErrorHelper, not
 * the view.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.SearchView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.SearchFastBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter extends BasePresenter<SearchView> {
    public SearchPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Each call starts its own request and nothing here cancels an earlier one, so replies for
     * several keywords can arrive in whatever order the server answers.
     */
    public void searchData(String keyword) {
        ApiRetrofit.getInstance().searchFast(keyword)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SearchFastBean>(mContext) {

                    @Override
                    public void onNext(SearchFastBean bean) {
                        getView().getSearchDataSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
