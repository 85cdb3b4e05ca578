/*
 * Fetches one page of search results for a name under the waiting dialog, with the request on the
 * IO scheduler and delivery on the main thread. Success hides the dialog and passes the
 * SearchResultBean2 to the view. Failure runs the shared error handling and then calls
 * getSearchDataFail.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.SearchResultView2;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.SearchResultBean2;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchResultPresenter2 extends BasePresenter<SearchResultView2> {
    public SearchResultPresenter2(BaseActivity context) {
        super(context);
    }

    /**
     * page and pageSize go to getSearchData unchanged, so the caller owns paging; for example,
     * searchData(name, 2, 20) asks for page 2 with a page size of 20.
     */
    public void searchData(String name, int page, int pageSize) {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getSearchData(name, page, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SearchResultBean2>(mContext) {

                    @Override
                    public void onNext(SearchResultBean2 bean) {
                        mContext.hideWaitingDialog();
                        getView().getSearchDataSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                        getView().getSearchDataFail();
                    }
                });
    }
}
