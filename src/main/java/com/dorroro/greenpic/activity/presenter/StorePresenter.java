/*
 * Loads store categories in two ways: the no-argument getCategoryList sends no key, and the
 * overload passes an id. Both run on the IO scheduler and deliver a CategoryBean to the same
 * getListSucc callback on the main thread. Neither shows a waiting dialog, and failures go only to
 * ApiErrorHelper.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.StoreView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.CategoryBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StorePresenter extends BasePresenter<StoreView> {
    public StorePresenter(BaseActivity context) {
        super(context);
    }

    public void getCategoryList() {
        ApiRetrofit.getInstance().getcategoryList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CategoryBean>(mContext) {

                    @Override
                    public void onNext(CategoryBean bean) {
                        getView().getListSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Shares getListSucc with the no-argument version, so the view cannot tell from the callback
     * which of the two requests produced the bean.
     */
    public void getCategoryList(String id) {
        ApiRetrofit.getInstance().getcategoryList(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CategoryBean>(mContext) {

                    @Override
                    public void onNext(CategoryBean bean) {
                        getView().getListSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
}
