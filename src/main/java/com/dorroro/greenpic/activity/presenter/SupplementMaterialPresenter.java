/*
 * Drives a material-supplement screen: it uploads pictures as multipart requests through
 * ApiRetrofit2, uploads videos through a CosXmlService built by CosServiceUtils, loads a detail
 * record and subsidy data, and submits an id with five lists of strings through ApiRetrofit. Every
 * Retrofit call here subscribes on the IO scheduler and is observed on the Android main thread, so
 * the success branches can touch the dialog, toasts and view directly. Most calls open the waiting
 * dialog first and close it on success. addMaterial flattens each list with backUrl, which reuses
 * the one StringBuilder field this presenter holds.
 */
package com.dorroro.greenpic.activity.presenter;

import android.util.Log;

import com.dorroro.greenpic.activity.SupplementMaterialActivity;
import com.dorroro.greenpic.activity.view.SupplementMaterialView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.api.ApiRetrofit2;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.BontyDetailBean;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.SubsidyBean;
import com.dorroro.greenpic.bean.UpLoadBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;
import com.dorroro.greenpic.listener.UpLoadCallBack;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.CosServiceUtils;
import com.dorroro.greenpic.utils.UIUtils;
import com.tencent.cos.xml.CosXmlService;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SupplementMaterialPresenter extends BasePresenter<SupplementMaterialView> {

    public SupplementMaterialPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * Uploads one picture and passes the result to uploadsucess. On error it passes ONEBACK to
     * uploadfail, so the screen can tell this slot from those served by uploadimgT (TWOBACK) and
     * uploadimgThree (THREEBACK), which build the same request.
     */
    public void uploadimg(File mfile, String pic, String pic2) {

        mContext.showWaitingDialog("");
        // The body is labelled image/png whatever the file holds, and the multipart part named
        // "file" carries the file's own name.
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/png"), mfile);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", mfile.getName(), fileRequestBody);
        builder.addFormDataPart("type", pic);
        builder.addFormDataPart("name", pic2);
        // part(0) is the "file" part because it was added to the builder first, ahead of the type
        // and name parts.
        ApiRetrofit2.getInstance().upload(builder.build().part(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpLoadBean>(mContext) {

                    @Override
                    public void onNext(UpLoadBean data) {
                        mContext.hideWaitingDialog();
                        UIUtils.showToast("上传成功");
                        getView().uploadsucess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                        getView().uploadfail(SupplementMaterialActivity.ONEBACK);
                    }
                });
    }

    /**
     * Uploads a video file by its absolute path and, on success, hands the stored url to the view.
     * The caller's index and path are passed back unchanged, so the screen can match the url to
     * the item it started from.
     */
    public void uploadVideo(File mfile, int index, String path) {
        mContext.showWaitingDialog("");
        CosXmlService cosXmlService = CosServiceUtils.getCosXmlService(mContext, Constant.REGION, Constant.SECRETID, Constant.SECRETKEY, true);

        // The callback is handed to CosServiceUtils before upLoadFile is called, so it is in place
        // when this upload reports back.
        CosServiceUtils.setUpLoadCallBack(new UpLoadCallBack() {
            @Override
            public void onSuccess(String url) {
                mContext.hideWaitingDialog();
                UIUtils.showToast("上传成功");
                getView().uploadVideosucess(url, index, path);
            }

            // On failure the dialog is closed and a toast shown, but no view method is called.
            @Override
            public void onFail() {
                mContext.hideWaitingDialog();
                UIUtils.showToast("视频上传失败");
                Log.e("error", "error");
            }
        });

        CosServiceUtils.upLoadFile(cosXmlService, mfile.getAbsolutePath());
    }

    //上传视频的图片
    public void uploadVideoPic(File mfile, String pic, String pic2, String videoUrl, int index) {

        // The dialog is shown through runOnUiThread so that this method can be called from a
        // thread other than the main one.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mContext.showWaitingDialog("");
            }
        });

        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/png"), mfile);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", mfile.getName(), fileRequestBody);
        builder.addFormDataPart("type", pic);
        builder.addFormDataPart("name", pic2);
        ApiRetrofit2.getInstance().upload(builder.build().part(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpLoadBean>(mContext) {

                    @Override
                    public void onNext(UpLoadBean data) {
                        // onNext already runs on the main thread because of observeOn, so this
                        // Runnable runs at once rather than being posted.
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mContext.hideWaitingDialog();
                            }
                        });

                        // The picture result goes to the view with the index and videoUrl given by
                        // the caller, pairing the picture with its video. Unlike uploadimg, no
                        // success toast is shown.
                        getView().uploadVideoPicsucess(data, index, videoUrl);
                    }

                    // No view method is called on error, unlike the single-picture uploads that
                    // report their slot to uploadfail.
                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Sends id with the five lists, each joined into one comma-separated string by backUrl, and
     * passes the server's msg to addSucc.
     */
    public void addMaterial(String id, ArrayList<String> path1, ArrayList<String> path2, ArrayList<String> path3, ArrayList<String> path4, ArrayList<String> path5) {
        mContext.showWaitingDialog("");
        // The five backUrl calls run left to right. Each returns a new String from toString before
        // the next call clears the shared builder, so reusing it does not mix the lists.
        ApiRetrofit.getInstance().addMaterialData(id, backUrl(path1), backUrl(path2), backUrl(path3), backUrl(path4), backUrl(path5))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {

                    @Override
                    public void onNext(ConfimOrderBean data) {
                        mContext.hideWaitingDialog();
                        getView().addSucc(data.getMsg());
                        UIUtils.showToast("提交成功，请您耐心等待审核结果～");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    public void getData(String id) {
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getBontanDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BontyDetailBean>(mContext) {

                    @Override
                    public void onNext(BontyDetailBean data) {
                        mContext.hideWaitingDialog();
                        getView().getDetailSucc(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * Scratch buffer shared by every backUrl call; it is cleared at the start of each call.
     */
    StringBuilder builder = new StringBuilder();

    /**
     * Joins the list with commas and drops the trailing one: ["a.png","b.png"] builds
     * "a.png,b.png," (12 chars), then substring(0, 11) gives "a.png,b.png". An empty list returns
     * "" through the else branch. A null list throws NullPointerException in the for-each, and a
     * null element is appended as the text "null".
     */
    public String backUrl(ArrayList<String> arrayList) {
        builder.delete(0, builder.length());
        for (String s : arrayList) {
            builder.append(s).append(",");
        }
        String url = builder.toString();
        // The length check keeps substring from being called with end -1 on an empty builder,
        // which would throw.
        if (url.length() != 0) {
            return url.substring(0, url.length() - 1);
        } else {
            return url;
        }
    }

    /**
     * Second picture slot: same request as uploadimg; success goes to uploadTsucess and failure
     * reports TWOBACK.
     */
    public void uploadimgT(File mfile, String pic, String pic2) {

        mContext.showWaitingDialog("");
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/png"), mfile);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", mfile.getName(), fileRequestBody);
        builder.addFormDataPart("type", pic);
        builder.addFormDataPart("name", pic2);
        ApiRetrofit2.getInstance().upload(builder.build().part(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpLoadBean>(mContext) {

                    @Override
                    public void onNext(UpLoadBean data) {
                        mContext.hideWaitingDialog();
                        UIUtils.showToast("上传成功");
                        getView().uploadTsucess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                        getView().uploadfail(SupplementMaterialActivity.TWOBACK);
                    }
                });
    }

    /**
     * Third picture slot: same request as uploadimg; success goes to uploadThreesucess and failure
     * reports THREEBACK.
     */
    public void uploadimgThree(File mfile, String pic, String pic2) {

        mContext.showWaitingDialog("");
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/png"), mfile);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", mfile.getName(), fileRequestBody);
        builder.addFormDataPart("type", pic);
        builder.addFormDataPart("name", pic2);
        ApiRetrofit2.getInstance().upload(builder.build().part(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpLoadBean>(mContext) {

                    @Override
                    public void onNext(UpLoadBean data) {
                        mContext.hideWaitingDialog();
                        UIUtils.showToast("上传成功");
                        getView().uploadThreesucess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                        getView().uploadfail(SupplementMaterialActivity.THREEBACK);
                    }
                });
    }

    /**
     * Loads subsidy data without opening the waiting dialog, so onNext has nothing to close and
     * passes the bean straight to getSubsidySucc.
     */
    public void getSubsidyData() {
        ApiRetrofit.getInstance().getSubsidy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SubsidyBean>(mContext) {

                    @Override
                    public void onNext(SubsidyBean data) {
                        getView().getSubsidySucc(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

}
