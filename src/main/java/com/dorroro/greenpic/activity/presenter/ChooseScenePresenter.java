/*
 * Presenter for the scene-choosing screen. Each request goes through ApiRetrofit on the io
 * scheduler, and its result is delivered on the main thread to a matching ChooseSceneView
 * callback. Several requests show the waiting dialog first and hide it in onNext; request failures
 * go to ApiErrorHelper.handleCommonError. createBontanyNo is the one multi-step flow. It calls
 * readUserInfo, which refreshes the shared isVip and freeCount fields, and only then chooses
 * between creating the table, offering a free trial, or sending the user to OpenVIPActivity.
 * Payment data comes from one of two endpoints, chosen by pay_type.
 */
package com.dorroro.greenpic.activity.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.dorroro.greenpic.activity.OpenVIPActivity;
import com.dorroro.greenpic.activity.view.ChooseSceneView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.bean.BackgroundBean;
import com.dorroro.greenpic.bean.BotanyFeeBean;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.CreateBontanyTableBean;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.SceneBean;
import com.dorroro.greenpic.bean.StatisticsBean;
import com.dorroro.greenpic.bean.UserBean;
import com.dorroro.greenpic.bean.WeChatPayBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;
import com.dorroro.greenpic.utils.ImagePermissionCheckExt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseScenePresenter extends BasePresenter<ChooseSceneView> {

    /**
     * True when the last user data response had a level other than "0". It is false until
     * readUserInfo first succeeds, and a failed call leaves it unchanged.
     */
    private boolean isVip = false;
    /**
     * Free trial uses left, copied from the user data's free value by readUserInfo. It is 0 until
     * the first successful response.
     */
    private int freeCount = 0;

    public ChooseScenePresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * Loads scenes of the given city; the first argument to getScene is always "0". Work runs on
     * the io scheduler and results arrive on the main thread, because the callbacks touch the
     * dialog and the view.
     */
    public void getScenes(String city){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getScene("0",city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SceneBean>(mContext) {
                    @Override
                    public void onNext(SceneBean result) {
                        mContext.hideWaitingDialog();
                        getView().getSceneSucc(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }

    /**
     * Sends a statistics report without a waiting dialog and ignores the reply, since onNext does
     * nothing. The view is not told the outcome.
     */
    public void subReport(StatisticsBean data){
        ApiRetrofit.getInstance().subReport(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfimOrderBean>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }

                    @Override
                    public void onNext(ConfimOrderBean result) {
                    }
                });
    }

    /**
     * Fetches the fee and passes it to getFeeSucc. The waiting dialog shown here is hidden in
     * onNext.
     */
    public void getBotanyFee(){
        mContext.showWaitingDialog("");
        ApiRetrofit.getInstance().getBotanyFee()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BotanyFeeBean>(mContext) {
                    @Override
                    public void onNext(BotanyFeeBean result) {
                        mContext.hideWaitingDialog();
                        getView().getFeeSucc(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }

    /**
     * Shows the waiting dialog, refreshes the membership state through readUserInfo, and then
     * takes one of three paths.
     */
    public void createBontanyNo(Activity activity,String title,String remark,String style,String basePic,String useImgData){
        mContext.showWaitingDialog("");
        // This callback runs after the user data request either succeeds or fails. After a success
        // the branch below sees fresh values; after a failure it sees whatever isVip and freeCount
        // held before.
        readUserInfo(()->{
            mContext.hideWaitingDialog();
            // Example: level "0" with free 2 gives isVip false and freeCount 2, so the user is
            // asked whether to spend one of the 2 free tries. Level "0" with free 0 reaches the
            // membership prompt. Any other level skips both prompts and calls createBontanyTable
            // directly, even with free tries left, because the first test requires !isVip.
            if(freeCount>0 && !isVip){
                //次数先用
                String content = "您剩余" + freeCount + "次智能推荐免费试用机会\n是否立即使用？";
                // The table is created only if the user confirms. The confirm action is a
                // Kotlin-style function, so it must return Unit.INSTANCE.
                ImagePermissionCheckExt.showConfirmView(activity, content, () -> {
                    createBontanyTable(basePic,useImgData);
                    return Unit.INSTANCE;
                });
            }else if(!isVip){
                //非会员
                String content = "会员专属权益，是否立即开通会员？";
                ImagePermissionCheckExt.showConfirmView(activity, content, () -> {
                    Bundle mBundle = new Bundle();
                    // isVip is always false on this branch, so OpenVIPActivity always receives
                    // false under "isVIP".
                    mBundle.putBoolean("isVIP", isVip);
                    jumpToActivityForBundle(OpenVIPActivity.class, mBundle);
                    return Unit.INSTANCE;
                });
            }else {
                createBontanyTable(basePic,useImgData);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Loads the user data and stores the membership state in isVip and freeCount before calling
     * onVipGet. onVipGet runs on both success and error, so the caller's flow always continues; on
     * error the two fields keep their earlier values.
     */
    public void readUserInfo(Function0<Unit> onVipGet) {
        ApiRetrofit.getInstance().getUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UserBean>(mContext) {
                    @Override
                    public void onNext(UserBean result) {
                        // Any level string other than "0" counts as a member. The equals call
                        // needs getLevel() to be non-null.
                        isVip = !(result.getData().getLevel().equals("0"));
                        freeCount = result.getData().getFree();
                        onVipGet.invoke();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                        onVipGet.invoke();
                    }
                });
    }

    /**
     * Calls the view at once with a newly built CreateBontanyTableBean. No request is made here,
     * and the dialog is not touched.
     */
    public void createBontanyTable(String basePic,String useImgData) {
        getView().createTableSucc(new CreateBontanyTableBean());
    }

    /**
     * pay_type "1" fetches data through getOrderPayData and reports to getPayInfoSucc. Any other
     * value uses getWeChatOrderPayData and getWeChatPayInfoSucc. pay_type must not be null,
     * because equals is called on it.
     */
    public void getOrderPayData(String order_no,String pay_type){
        mContext.showWaitingDialog("");
        if(pay_type.equals("1")){
            ApiRetrofit.getInstance().getOrderPayData(order_no)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<PayDataBean>(mContext) {
                        @Override
                        public void onNext(PayDataBean result) {
                            mContext.hideWaitingDialog();
                            getView().getPayInfoSucc(result);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ApiErrorHelper.handleCommonError(context_,e);
                        }
                    });
        }else {
            ApiRetrofit.getInstance().getWeChatOrderPayData(order_no)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<WeChatPayBean>(mContext) {
                        @Override
                        public void onNext(WeChatPayBean result) {
                            mContext.hideWaitingDialog();
                            getView().getWeChatPayInfoSucc(result);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ApiErrorHelper.handleCommonError(context_,e);
                        }
                    });
        }


    }

    /**
     * Fetches the background image without showing the waiting dialog. onNext still calls
     * hideWaitingDialog before passing the result to getBackgroundImgSucc.
     */
    public void getBackgroundImg(){
        ApiRetrofit.getInstance().getbackground()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BackgroundBean>(mContext) {
                    @Override
                    public void onNext(BackgroundBean result) {
                        mContext.hideWaitingDialog();
                        getView().getBackgroundImgSucc(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_,e);
                    }
                });
    }
}
