/*
 * Supports the ad release screen with five kinds of call. It uploads images and a video cover
 * through ApiRetrofit2's upload, uploads the video itself with the Tencent COS client, fetches the
 * fee for an ad level, submits the ad and fetches payment data for an order. Each server call
 * except the video upload runs an observable on the io scheduler, observes it on the main thread,
 * hides the waiting dialog and calls one ReleaseADView method in onNext, and sends errors to
 * ApiErrorHelper. The video upload instead registers a callback with CosServiceUtils and then
 * starts the upload.
 */
package com.dorroro.greenpic.activity.presenter;

import android.util.Log;

import com.dorroro.greenpic.activity.view.ReleaseADView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.api.ApiRetrofit2;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.MainADFeeBean;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.ReleaseADStateBean;
import com.dorroro.greenpic.bean.UpLoadBean;
import com.dorroro.greenpic.bean.WeChatPayBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;
import com.dorroro.greenpic.listener.UpLoadCallBack;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.CosServiceUtils;
import com.dorroro.greenpic.utils.UIUtils;
import com.tencent.cos.xml.CosXmlService;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReleaseADPresenter extends BasePresenter<ReleaseADView> {
    public ReleaseADPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Builds a multipart form with the file as image/png plus the type and name fields; the file
     * part is added first, so part(0) is the file part.
     */
    public void uploadimg(File file,String type,String name) {
        mContext.showWaitingDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), body);
        builder.addFormDataPart("type", type);
        builder.addFormDataPart("name", name);
        Observable<UpLoadBean> observable = ApiRetrofit2.getInstance().upload(builder.build().part(0));
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpLoadBean>(mContext) {
                    @Override
                    public void onNext(UpLoadBean bean) {
                        mContext.hideWaitingDialog();
                        getView().uploadsucess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });

    }
    /**
     * Every field is sent as a string. payType is passed back to releaseADSucc with the reply so the
     * view asks for that pay way's data.
     */
    public void subReleaseAD(String level,String title,String pic,String type,String deduction,String payType,String lx,String remark,String picUrl,String adDetailed ) {
        mContext.showWaitingDialog("");
        // The ten strings are passed to releaseMainAD in this exact order; swapping two of them
        // still compiles, so callers must keep the order.
        Observable<ReleaseADStateBean> observable = ApiRetrofit.getInstance().releaseMainAD(level, title, pic, type, deduction, payType, lx, remark, picUrl, adDetailed);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ReleaseADStateBean>(mContext) {
                    @Override
                    public void onNext(ReleaseADStateBean bean) {
                        mContext.hideWaitingDialog();
                        getView().releaseADSucc(bean,payType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
    /**
     * Sends the level string as given and passes the fee bean to getFeeSucc.
     */
    public void getMainADFee(String level) {
        mContext.showWaitingDialog("");
        Observable<MainADFeeBean> observable = ApiRetrofit.getInstance().getMainADFee(level);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MainADFeeBean>(mContext) {
                    @Override
                    public void onNext(MainADFeeBean bean) {
                        mContext.hideWaitingDialog();
                        getView().getFeeSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
    /**
     * Only the exact string "1" fetches the generic pay data, and any other value fetches WeChat
     * pay data; a null type throws NullPointerException before any request, while the waiting
     * dialog is already showing.
     */
    public void getOrderPayData(String order_number,String type) {
        mContext.showWaitingDialog("");
        if(type.equals("1")) {
            Observable<PayDataBean> observable = ApiRetrofit.getInstance().getOrderPayData(order_number);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<PayDataBean>(mContext) {
                        @Override
                        public void onNext(PayDataBean bean) {
                            mContext.hideWaitingDialog();
                            getView().getPayInfoSucc(bean);
                        }


                        @Override
                        public void onError(Throwable e) {
                            ApiErrorHelper.handleCommonError(context_, e);
                        }
                    });
        }else {
            Observable<WeChatPayBean> observable = ApiRetrofit.getInstance().getWeChatOrderPayData(order_number);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<WeChatPayBean>(mContext) {
                        @Override
                        public void onNext(WeChatPayBean bean) {
                            mContext.hideWaitingDialog();
                            getView().getWeChatPayInfoSucc(bean);
                        }


                        @Override
                        public void onError(Throwable e) {
                            ApiErrorHelper.handleCommonError(context_, e);
                        }
                    });
        }

    }

    /**
     * Uploads the video to Tencent COS rather than to the app server, with a client built from the
     * region and key constants in Constant; on success the view gets the URL from the callback
     * together with realPath, which the upload itself does not use.
     */
    public void uploadVideo(File file,String realPath) {
        mContext.showWaitingDialog("");
        CosXmlService cosXmlService = CosServiceUtils.getCosXmlService(mContext, Constant.REGION, Constant.SECRETID, Constant.SECRETKEY, true);
        // The callback is registered before upLoadFile starts the upload; both outcomes hide the
        // waiting dialog, and a failure also shows a toast.
        CosServiceUtils.setUpLoadCallBack(new UpLoadCallBack() {
            @Override
            public void onSuccess(String url) {
                mContext.hideWaitingDialog();
                getView().uploadVideosucess(url,realPath);
            }

            @Override
            public void onFail() {
                mContext.hideWaitingDialog();
                UIUtils.showToast("视频上传失败");
                Log.e("error","error");
            }
        });
        CosServiceUtils.upLoadFile(cosXmlService, file.getAbsolutePath());
    }
    /**
     * The dialog is shown through runOnUiThread, so this can be called from any thread; the body
     * below has no media type, unlike the png uploads.
     */
    public void uploadVideoPic(File file,String type,String name) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mContext.showWaitingDialog("");
            }
        });

        RequestBody body = RequestBody.create(null, file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), body);
        builder.addFormDataPart("type", type);
        builder.addFormDataPart("name", name);
        Observable<UpLoadBean> observable = ApiRetrofit2.getInstance().upload(builder.build().part(0));
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpLoadBean>(mContext) {
                    @Override
                    public void onNext(UpLoadBean bean) {

                        // onNext already runs on the main thread, where runOnUiThread runs the
                        // action at once, so the dialog is hidden before uploadVideoPicsucess is
                        // called.
                        mContext.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                mContext.hideWaitingDialog();

                            }

                        });
                        getView().uploadVideoPicsucess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }
    /**
     * Same form as uploadimg, but the reply goes to uploadDetailImagesucess with the file's path.
     */
    public void uploadDetailImg(File file,String type,String name) {
        mContext.showWaitingDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), body);
        builder.addFormDataPart("type", type);
        builder.addFormDataPart("name", name);
        // file is captured, so the view receives the path of the file that was uploaded; uploads
        // started together may reply in any order, and each reply carries its own path.
        Observable<UpLoadBean> observable = ApiRetrofit2.getInstance().upload(builder.build().part(0));
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<UpLoadBean>(mContext) {
            @Override
            public void onNext(UpLoadBean bean) {
                mContext.hideWaitingDialog();
                getView().uploadDetailImagesucess(bean, file.getPath());
            }

            @Override
            public void onError(Throwable e) {
                ApiErrorHelper.handleCommonError(context_, e);
            }
        });
    }
}
