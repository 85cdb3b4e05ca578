/*
 * Presenter that saves the user's pay account details, the wx and ali fields plus a code, through
 * ApiRetrofit. A new record goes through addPayInfo and an edit through editPayInfo. Both calls
 * show the waiting dialog and run on the io scheduler. On success both hide the dialog and pass
 * only the server's message text to the same addPayInfoSucc callback, so the view cannot tell from
 * the callback which one ran.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.EditWeChatView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditWeChatPresenter extends BasePresenter<EditWeChatView> {
    public EditWeChatPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * The six arguments go to addPayInfo in the same order, with code last. On failure the error
     * goes to ApiErrorHelper and the view is not called.
     */
    public void addBindData(String wxNumber, String wxMobile,String aliNumber,String aliName,String aliMobile,String code){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().addPayInfo(wxNumber,wxMobile,aliNumber,aliName,aliMobile,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {
                    @Override
                    public void onNext(ConfimOrderBean result) {
                        mContext.hideWaitingDialog();
                        getView().addPayInfoSucc(result.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }

    /**
     * Same as addBindData, plus id, which names the record being edited.
     */
    public void editBindData(String wxNumber,String wxMobile, String aliNumber,String aliName,String aliMobile,String id,String code){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().editPayInfo(wxNumber,wxMobile,aliNumber,aliName,aliMobile,id,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {
                    @Override
                    public void onNext(ConfimOrderBean result) {
                        mContext.hideWaitingDialog();
                        getView().addPayInfoSucc(result.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }
}
