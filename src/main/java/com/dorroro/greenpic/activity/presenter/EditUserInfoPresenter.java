/*
 * Presenter for editing a user profile. It uploads an image file, saves the head image path or the
 * full set of profile fields, and loads the industry list, posting each result to EditUserInfoView
 * on the main thread. The upload goes through ApiRetrofit2, while the other calls use ApiRetrofit.
 * updateHeadImg and updateInfo share the same updateUsewrInfo call and the same updateinfoSucc
 * callback; they differ only in which arguments are non-null.
 */
package com.dorroro.greenpic.activity.presenter;

import com.dorroro.greenpic.activity.view.EditUserInfoView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.api.ApiRetrofit2;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.IndustryBean;
import com.dorroro.greenpic.bean.UpLoadBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditUserInfoPresenter extends BasePresenter<EditUserInfoView> {
    public EditUserInfoPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * Wraps the file as a multipart form part and uploads it. The media type is always image/png,
     * whatever the file holds.
     */
    public void uploadimg(File file,String type,String key){
        mContext.showWaitingDialog("");
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/png"), file);

        // Parts are indexed in the order they are added, so the file part must be added first for
        // part(0) below to pick it. type and key follow it as the "type" and "name" parts.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(),requestFile);
        builder.addFormDataPart("type", type);
        builder.addFormDataPart("name", key);
        // only the file part is sent
        ApiRetrofit2.getInstance().upload(builder.build().part(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpLoadBean>(mContext) {
                    @Override
                    public void onNext(UpLoadBean result) {
                        mContext.hideWaitingDialog();
                        getView().uploadsucess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }

    /**
     * Calls updateUsewrInfo with only the second argument, the head image path, set and the other
     * seven passed as null. The result goes to updateinfoSucc, as in updateInfo.
     */
    public void updateHeadImg(String path){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().updateUsewrInfo(null,path,null,null,null,
                null,null,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {
                    @Override
                    public void onNext(ConfimOrderBean result) {
                        mContext.hideWaitingDialog();
                        getView().updateinfoSucc(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }

    /**
     * Arguments go to updateUsewrInfo in the same order: nickname, headimg, gender, occ, age, years,
     * email, city.
     */
    public void updateInfo(String nickname, String headimg,String gender,String occ,
                           String age,String years,String email,String city){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().updateUsewrInfo(nickname,headimg,gender,occ,age,
                years,email,city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {
                    @Override
                    public void onNext(ConfimOrderBean result) {
                        mContext.hideWaitingDialog();
                        getView().updateinfoSucc(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }

    /**
     * Loads the industry list for getIndustrySucc and hides the waiting dialog on success.
     */
    public void queryIndustry(){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getIndustry()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<IndustryBean>(mContext) {
                    @Override
                    public void onNext(IndustryBean result) {
                        mContext.hideWaitingDialog();
                        getView().getIndustrySucc(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }
}
