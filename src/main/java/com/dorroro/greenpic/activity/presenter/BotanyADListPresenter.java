/*
 * Pages through a plant's ads for a BotanyADListView. queryBotanyAD shows a waiting dialog,
 * fetches the requested page on the io scheduler and reports back on the main thread.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.BotanyADListView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.BotanyADBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Requests BotanyADBean, one page of a plant's ads, with page_size items a page.
 */
public class BotanyADListPresenter extends BasePresenter<BotanyADListView>{
    public BotanyADListPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * page and page_size are forwarded as given, with no range check. For example, page 2 with
     * page_size 10 asks the server for that second block of ten.
     */
    public void queryBotanyAD(String botanyId, int page, int page_size){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getBotanyAD(botanyId, page, page_size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BotanyADBean>(mContext) {
                    @Override
                    public void onNext(BotanyADBean botanyADBean) {
                        mContext.hideWaitingDialog();
                        getView().getBotanyADSuscc(botanyADBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                        // Unlike the other handlers in these files, this one also reports the
                        // failure to the view through getBotanyADFail, after the common error
                        // handling.
                        getView().getBotanyADFail();
                    }
                });
    }
}
