/*
 * Screen where the user picks a scene from a rotating circular menu and an area from a dropdown,
 * then pays if needed and opens a web page for the created plan. initView reads the province and
 * city from the intent, places the layout, and asks the presenter for scenes, fee and background
 * images; each answer comes back through a ChooseSceneView callback below. sceneId is the shared
 * state here: the area dialog sets it and every menu pick clears it. The calls run in this order:
 * scene pick, area pick, sceneBtn, then an order or a direct createBontanyTable, then pay info,
 * then payment through JPay, and finally createTableSucc opens the web view.
 */
package com.dorroro.greenpic.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.ChooseScenePresenter;
import com.dorroro.greenpic.activity.view.ChooseSceneView;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.BackgroundBean;
import com.dorroro.greenpic.bean.BotanyFeeBean;
import com.dorroro.greenpic.bean.CreateBontanyBean;
import com.dorroro.greenpic.bean.CreateBontanyTableBean;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.SceneBean;
import com.dorroro.greenpic.bean.StatisticsBean;
import com.dorroro.greenpic.bean.UserBean;
import com.dorroro.greenpic.bean.WeChatPayBean;
import com.dorroro.greenpic.dialog.AreaDialog;
import com.dorroro.greenpic.dialog.ChoosePayWayDialog;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;
import com.dorroro.greenpic.utils.BitmapBlurryUtil;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.ImageLoadUtil;
import com.dorroro.greenpic.utils.ImagePermissionCheckExt;
import com.dorroro.greenpic.utils.JPay;
import com.dorroro.greenpic.utils.UIUtils;
import com.dorroro.greenpic.weights.CircleMenu;
import com.dorroro.greenpic.weights.CircleShokeImage;

import java.util.ArrayList;

import kotlin.Unit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseSceneActivity extends BaseActivity<ChooseSceneView, ChooseScenePresenter>
        implements ChooseSceneView {

    /**
     * Set by ChooseSceneActivity$$ViewBinder and set back to null by its unbind.
     */
    CircleMenu circleMenuItems;
    ImageView backImg;
    RelativeLayout topRe;
    TextView chooseCityTv;
    ImageView backgroundImgLL;
    CircleShokeImage circleImg;
    TextView areaTv;
    /**
     * city and pro come from the intent extras; sceneId stays empty until an area is chosen, and
     * sceneBtn refuses to go on while it is empty.
     */
    String city = "";
    String sceneId = "";
    String pro = "";
    String bontanyName = "";
    /**
     * Sent with every createBontanyNo call; nothing in this class reassigns it.
     */
    String level="1";
    SceneBean sceneBean;
    StatisticsBean statisticsBean;
    /**
     * Read once in initView; isVIP decides whether sceneBtn creates the plan directly or creates
     * an order first.
     */
    boolean isVIP;
    boolean isSVIP;
    AreaDialog areaDialog;
    ChoosePayWayDialog choosePayWayDialog;

    @Override
    public void initView() {
        super.initView();

        hideBaseToolBar();
        int statusbar = UIUtils.getStatusBarHeight(this);
        // The cast needs topRe's parent to be a LinearLayout. The top margin equals the status bar
        // height, which moves the custom top bar below the status bar once the base toolbar is
        // hidden.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topRe.getLayoutParams();
        layoutParams.topMargin = statusbar;
        topRe.setLayoutParams(layoutParams);
        // equals is called on the stored value, so Constant.getData must return a non-null string
        // for both keys; only "1" sets each flag.
        isVIP = Constant.getData("level").equals("1");
        isSVIP = Constant.getData("enterprise").equals("1");
        choosePayWayDialog = new ChoosePayWayDialog(this);

        choosePayWayDialog.setItemClick(new ChoosePayWayDialog.ItemClick() {
            @Override
            public void confimPay(String payType, String payPrice) {
                // Confirming in the pay dialog creates an order for the current city and sceneId,
                // using the price and pay type chosen there.
                mPresenter.createBontanyNo(ChooseSceneActivity.this, level, payPrice, payType, city, sceneId);
            }
        });

        areaDialog = new AreaDialog(this);
        areaDialog.setItemClick(new AreaDialog.ItemClick() {
            @Override
            public void area(String area, String id) {
                // The chosen area's id becomes sceneId, which lets sceneBtn go on, and its name is
                // shown in areaTv.
                sceneId = id;
                areaTv.setText(area);
            }
        });
        pro = getIntent().getStringExtra("pro");
        city = getIntent().getStringExtra("city");
        String proSpell = UIUtils.getPinYin(pro);
        String citySpell = UIUtils.getPinYin(city);
        // For these three regions the first line reads "中国-" plus the city instead of
        // province-city, and the second line reads "China-" plus the city's pinyin; every other
        // province shows pro-city over the two pinyin spellings.
        if ("台湾".equals(pro) || "香港".equals(pro) || "澳门".equals(pro)) {
            chooseCityTv.setText("中国-" + city + "\nChina-" + citySpell);
        } else {
            chooseCityTv.setText(pro + "-" + city + "\n" + proSpell + "-" + citySpell);
        }
        //获取屏幕信息
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) circleMenuItems.getLayoutParams();
        // A negative left margin pushes the menu left by half the screen plus dp100, so only its
        // right part shows. On a 1080 px screen with dp100 at 300 px the margin is -(540 + 300) =
        // -840.
        layoutParams2.leftMargin = -(int) (screenWidth / 2 + getResources().getDimension(R.dimen.dp100));

        circleMenuItems.setLayoutParams(layoutParams2);
        //设置旋转
        circleMenuItems.setRotating(true);
        circleMenuItems.setOnItemClickListener(new CircleMenu.OnItemClickListener() {
            @Override
            public void onItemClick(CircleMenu.ItemView item) {
                // sceneBean is only set in getSceneSucc, so this listener needs the scene list to
                // have arrived before any item is tapped.
                int index = sceneBean.getData().indexOf(item.getData());
                UIUtils.showToast(sceneBean.getData().get(index).getName());
                // Every pick drops the earlier area. sceneBtn is then blocked until an area of the
                // new scene is chosen, and a scene with no children hides areaTv and leaves
                // sceneId empty.
                sceneId = "";
                areaTv.setText("");
                if (!sceneBean.getData().get(index).getChildren().isEmpty()) {
                    // bontanyName is only updated for scenes that have areas; createTableSucc puts
                    // it in the url tag.
                    bontanyName = item.getText();
                    areaTv.setVisibility(View.VISIBLE);
                    areaDialog.setAreaData((ArrayList) sceneBean.getData().get(item.getPosition()).getChildren());
                } else {
                    areaTv.setVisibility(View.INVISIBLE);
                }
                if (statisticsBean != null) {
                    statisticsBean = null;
                }
                // A new StatisticsBean with type "4", this scene's id and count "1" is reported on
                // every pick.
                statisticsBean = new StatisticsBean();
                statisticsBean.setLx("4");
                statisticsBean.setSceneId(sceneBean.getData().get(item.getPosition()).getId() + "");
                statisticsBean.setNum("1");
                mPresenter.subReport(statisticsBean);
            }
        });
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) circleImg.getLayoutParams();
        // Shifts the half-circle image left by dp210, so part of it sits off the left edge.
        layoutParams3.leftMargin = -((int) getResources().getDimension(R.dimen.dp210));
        circleImg.setLayoutParams(layoutParams3);
        // Starts three requests. Each result has its own callback below, and none of those
        // callbacks waits for another.
        mPresenter.getScenes(city);
        mPresenter.getBotanyFee();
        mPresenter.getBackgroundImg();
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.areaTv:
                areaDialog.showPopupWindow(areaTv);
                break;
            case R.id.sceneBtn:
                // Without an area there is nothing to build, so a toast asks the user to choose
                // one first.
                if (sceneId.isEmpty()) {
                    UIUtils.showToast("请先选择绿化面积");
                    return;
                }
                // VIP users create the plan at once; everyone else first creates an order with
                // price "0" and type "1", which then goes through the payment steps.
                if (isVIP) {
                    mPresenter.createBontanyTable(city, sceneId);
                } else {
                    mPresenter.createBontanyNo(this,level, "0", "1", city, sceneId);
                }
                break;
        }
    }


    @Override
    protected ChooseScenePresenter createPresenter() {
        return new ChooseScenePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_choosescene;
    }

    @Override
    public void getSceneSucc(SceneBean sceneBean) {
        // Keeps the list for the item click listener, which looks entries up in it.
        this.sceneBean = sceneBean;
        circleMenuItems.setItemData(sceneBean.getData());
        circleMenuItems.rotateButtons(-90);
    }

    @Override
    public void getFeeSucc(BotanyFeeBean botanyFee) {
        // Only the first fee entry is used, and its money value becomes the dialog's price string;
        // an empty list would make get(0) throw.
        choosePayWayDialog.showData("", botanyFee.getData().get(0).getMoney() + "");
    }

    @Override
    public void getOrderNoSucc(CreateBontanyBean createBontanyBean, String payType) {
        // The dialog closes before payment data is requested for the new order number, with the
        // pay type the order was created with.
        choosePayWayDialog.dismiss();
        mPresenter.getOrderPayData(createBontanyBean.getData(), payType);
    }

    @Override
    public void getBackgroundImgSucc(BackgroundBean backgroundBean) {
        // Each entry whose dictValue is "1" becomes the blurred page background, each entry with
        // an empty dictValue is loaded into circleImg, and other values are skipped.
        for (int i = 0; i < backgroundBean.getData().size(); i++) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.icon_sencebg);
            options.error(R.mipmap.icon_sencebg);
            if (backgroundBean.getData().get(i).getDictValue().equals("1")) {
                String imgUrl = backgroundBean.getData().get(i).getImg();
                Glide.with(this)
                        .asBitmap()
                        .load(imgUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (resource != null) {
                                    // The downloaded bitmap goes through ImageLoadUtil.scaleImage
                                    // and BitmapBlurryUtil.blurRenderScript, and a second Glide
                                    // request puts the result into backgroundImgLL.
                                    Bitmap bitmap = ImageLoadUtil.scaleImage(resource, 1024L);
                                    resource = BitmapBlurryUtil.blurRenderScript(ChooseSceneActivity.this, bitmap, 1f);
                                    Glide.with(ChooseSceneActivity.this).load(resource).into(backgroundImgLL);
                                }
                            }
                        });
            } else if (backgroundBean.getData().get(i).getDictValue().isEmpty()) {
                RequestOptions options2 = new RequestOptions();
                options2.placeholder(R.mipmap.icon_haldcircle);
                options2.error(R.mipmap.icon_haldcircle);
                Glide.with(this).load(backgroundBean.getData().get(i).getImg()).apply(options2).into(circleImg);
            }
        }
    }

    @Override
    public void getPayInfoSucc(PayDataBean payData) {
        // A flag of "1" skips payment and creates the plan at once; otherwise the pay info string
        // goes to JPay for Alipay.
        if (payData.getData().getFlag().equals("1")) {
            mPresenter.createBontanyTable(city, sceneId);
        } else {
            JPay.getIntance(this).toPay(JPay.PayMode.ALIPAY, payData.getData().getPayInfo(), new JPay.JPayListener() {
                @Override
                public void onPaySuccess() {
                    // The JPay callbacks only post message codes; handler does the toast and any
                    // follow-up.
                    handler.sendEmptyMessage(3);
                }

                @Override
                public void onPayError(int error_code, String message) {
                    handler.sendEmptyMessage(4);
                }

                @Override
                public void onPayCancel() {
                    handler.sendEmptyMessage(5);
                }
            });
        }
    }

    @Override
    public void getWeChatPayInfoSucc(WeChatPayBean weChatPayBean) {
        // Same flow as getPayInfoSucc, except that the pay info goes to JPay's WeChat payment.
        if (weChatPayBean.getData().getFlag().equals("1")) {
            mPresenter.createBontanyTable(city, sceneId);
        } else {
            JPay.getIntance(this).toWeChatPay(JPay.PayMode.WXPAY, weChatPayBean.getData().getPayInfo(), new JPay.JPayListener() {
                @Override
                public void onPaySuccess() {
                    handler.sendEmptyMessage(3);
                }

                @Override
                public void onPayError(int error_code, String message) {
                    handler.sendEmptyMessage(4);
                }

                @Override
                public void onPayCancel() {
                    handler.sendEmptyMessage(5);
                }
            });
        }
    }

    @Override
    public void createTableSucc(CreateBontanyTableBean createBontanyTableBean) {
        // The server message is shown only when it is not empty.
        if (!TextUtils.isEmpty(createBontanyTableBean.getMsg())) {
            UIUtils.showToast(createBontanyTableBean.getMsg());
        }
        StatisticsBean statisticsBean = new StatisticsBean();
        statisticsBean.setSceneId(sceneId);
        statisticsBean.setLx("4");
        // The url carries sceneId twice, as id and as sceneId, along with city, a "pro-city" name,
        // the stored token, and a tag made of bontanyName and the area text. For sceneId "12", pro
        // "广东" and city "广州" the query starts "?id=12&sceneId=12&city=广州&name=广东-广州"; the values
        // are added without encoding.
        String url = getString(R.string.web_base_url) + "#/pages/pro/index-web?id="+sceneId+"&sceneId="+sceneId+"&city="+city+"&name="+pro+"-"+city+String.format("&token=%s", Constant.getData("token"))
                + "&tag="+bontanyName+"-"+areaTv.getText().toString().trim();
        bundle.putString("url", url);
        Log.d("DevLog","mb:"+sceneId);
        // The statistics bean for this scene goes along to the web view as the "bean" parcelable.
        bundle.putParcelable("bean", statisticsBean);
        jumpToWebViewNoTitleForBundleActivity(bundle);
    }

    /**
     * Created while the activity is built on the main thread, so messages are handled there. Code
     * 3 means success, 4 failure and 5 cancel; each shows its toast after another 500 ms, and only
     * success goes on to create the plan for the current city and sceneId.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.showToast("支付成功");
                            mPresenter.createBontanyTable(city, sceneId);
                        }
                    }, 500);
                    break;
                case 4:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.showToast("支付失败");
                        }
                    }, 500);
                    break;
                case 5:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.showToast("取消支付");
                        }
                    }, 500);
                    break;
            }
        }
    };

    /**
     * 获取用户信息
     */
    private void getUserData() {
        // Loads the user data on the io scheduler and handles the result on the main thread;
        // errors go to ApiErrorHelper's common handling.
        ApiRetrofit.getInstance().getUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onError(Throwable e) {
                        ApiErrorHelper.handleCommonError(context_, e);
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        // With no user or no data nothing happens. A download count above 1
                        // creates the plan directly, and any lower count first shows a confirm
                        // view.
                        if (userBean != null && userBean.getData() != null) {
                            if (userBean.getData().getDownload() > 1) {
                                mPresenter.createBontanyTable(city, sceneId);
                            } else {
                                ImagePermissionCheckExt.showConfirmView(ChooseSceneActivity.this, "您的会员权益今日还剩1次方案免费生成哦~升级会员可享更多方案生成~", "去升级", "继续",
                                        () -> {
                                            mPresenter.createBontanyTable(city, sceneId);
                                            return Unit.INSTANCE;
                                        }, () -> {
                                            Bundle bundle = new Bundle();
                                            // The other callback opens OpenVIPActivity, passing
                                            // isVIP as true whenever the level is anything but
                                            // "0".
                                            bundle.putBoolean("isVIP", !userBean.getData().getLevel().equals("0"));
                                            jumpToActivityForBundle(OpenVIPActivity.class, bundle);
                                            return Unit.INSTANCE;
                                        });
                            }
                        }
                    }
                });
    }
}
