/*
 * Drives the feedback form: uploadimg sends a picture file and gets back an UpLoadBean, and
 * subFeedBack posts the text, a pics string and a type. Both show the activity's waiting dialog
 * before the request, run the network call on an IO thread and hand results to the FeedBackView on
 * the main thread. Each success path hides the dialog before calling the view.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.FeedBackView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.api.ApiRetrofit2;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.UpLoadBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {
    public FeedBackPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void uploadimg(File file,String type,String name){
        mContext.showWaitingDialog("");
        // The file body is always labelled image/png, whatever the file's real format is.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), requestFile);
        builder.addFormDataPart("type", type);
        builder.addFormDataPart("name", name);
        // Parts keep the order they were added in, so index 0 is the file part built from
        // requestFile; reordering the addFormDataPart calls changes what is sent below.
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiRetrofit2.getInstance().upload(parts.get(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpLoadBean>(mContext) {
                    @Override
                    public void onNext(UpLoadBean bean) {
                        mContext.hideWaitingDialog();
                        getView().uploadsucess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the common error handling, uploadfail lets the view react to a
                        // failed upload; the success callback uploadsucess is not called in this
                        // case.
                        ApiErrorHelper.handleCommonError(context_,e);
                        getView().uploadfail();
                    }
                });
    }
    /**
     * pics arrives as one String, so any joining of several pictures has to happen before this
     * call.
     */
    public void subFeedBack(String content,String pics,String type){
        mContext.showWaitingDialog("");
        // The argument order differs from this method's signature: the type goes first to
        // addFeedBack.
        ApiRetrofit.getInstance().addFeedBack(type,content,pics)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {
                    @Override
                    public void onNext(ConfimOrderBean bean) {
                        mContext.hideWaitingDialog();
                        // Only the server message from the ConfimOrderBean reaches addSucc; a
                        // failure goes to the common error handler alone, with no view callback.
                        getView().addSucc(bean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }
}
