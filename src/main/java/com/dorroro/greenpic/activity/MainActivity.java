/*
 * Hosts a side-drawer menu that swaps five fragments inside one container and runs the app update
 * check. MainActivity$$ViewBinder fills the view fields and sends every menu tap to click(), which
 * resets all rows with setDefault(), highlights one and calls switchContactsOrCallLog() to show
 * one fragment and hide the other four. onNewIntent() reaches the same highlight and switch path
 * through chooseMenu() with a key from the intent. The update flow starts in initView(): the
 * update library's confirm button leads to showImagePickerDialog(), whose storage-permission
 * callbacks can re-show the stored update dialog. EventBus events open the drawer, close the
 * screen or forward statistics to the presenter.
 */
package com.dorroro.greenpic.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.MainAPresenter;
import com.dorroro.greenpic.activity.view.MainAView;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.ADStateBean;
import com.dorroro.greenpic.bean.StatisticsBean;
import com.dorroro.greenpic.dialog.HitiDialog;
import com.dorroro.greenpic.event.DrawableEvent;
import com.dorroro.greenpic.event.FinishFreedBackFragmentHintEvent;
import com.dorroro.greenpic.event.GoHomePageEvent;
import com.dorroro.greenpic.fragment.AboutFragment;
import com.dorroro.greenpic.fragment.FeedBackFragment;
import com.dorroro.greenpic.fragment.MainFragment;
import com.dorroro.greenpic.fragment.MineFragment;
import com.dorroro.greenpic.fragment.StoreFragment;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.ImagePermissionCheckExt;
import com.dorroro.greenpic.utils.OkGoUpdateHttpUtil;
import com.dorroro.greenpic.utils.PermissionUtils;
import com.dorroro.greenpic.utils.UIUtils;
import com.vector.updateapp.UpdateAppBean;
import com.vector.updateapp.UpdateAppManager;
import com.vector.updateapp.UpdateCallback;
import com.vector.updateapp.listener.IUpdateDialogFragmentListener;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面描述：MainActivity
 */
public class MainActivity extends BaseActivity<MainAView, MainAPresenter> implements MainAView {
    /**
     * Static handle to the running screen, set in initView() and never cleared in the shown code.
     */
    public static Activity instance = null;

    /**
     * Package-private so MainActivity$$ViewBinder, in the same package, can assign these views in
     * bind() and set them back to null in unbind().
     */
    FrameLayout frameLayout;
    ImageView mineADImg;
    TextView mineADTv;
    ImageView mineMianImg;
    TextView mineMianTv;
    LinearLayout mineMianRe;
    ImageView mineBuyImg;
    TextView mineBuyTv;
    LinearLayout mineBuyRe;
    ImageView mineMineImg;
    TextView mineMineTv;
    LinearLayout mineMineRe;
    ImageView mineFeedBackImg;
    TextView mineFeedBackTv;
    LinearLayout mineFeedBackRe;
    ImageView mineAboutImg;
    TextView mineAboutTv;
    LinearLayout mineAboutRe;
    LinearLayout lvLeftLL;
    DrawerLayout drawLayout;
    /**
     * Static value that feeds the feedback screen: onNewIntent() takes it from the "type" extra
     * when the menu key is "mineFeedBackRe", falling back to "0", and a feedback tap in click()
     * always sets it to "0".
     */
    public static String type = "0";

    private FragmentTransaction mFragmentTran;
    /**
     * Created once in initFragment() and added to frameLayout together; switchContactsOrCallLog()
     * only shows and hides them.
     */
    MainFragment mainFragment;
    MineFragment mineFragment;
    StoreFragment storeFragment;
    FeedBackFragment feedBackFragment;
    AboutFragment aboutFragment;

    /**
     * Both come from the newest intent in onNewIntent(); isNaviBack decides whether a
     * GoHomePageEvent closes this screen or opens the drawer.
     */
    String menuType = "";
    boolean isNaviBack = false;

    /**
     * Example: an intent with menuTitle "mineFeedBackRe" and no "type" extra gives type "0", then
     * chooseMenu() highlights the feedback row. A null or empty menuTitle leaves the menu as it
     * is, but isNaviBack is still overwritten.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        menuType = intent.getStringExtra("menuTitle");
        isNaviBack = intent.getBooleanExtra("isNaviBack", false);
        if (menuType != null && !menuType.isEmpty()) {
            if (menuType.equals("mineFeedBackRe")) {
                type = intent.getStringExtra("type");
                if (type == null || type.isEmpty()) {
                    type = "0";
                }
            }

            chooseMenu(menuType);
        }
    }
    /**
     * The keys are the row names used as menu extras; each maps to a fragment key, e.g.
     * "mineAboutRe" to "aboutUsFragment". An unknown key does nothing, not even setDefault(). The
     * parameter hides the static type field inside this method.
     */
    private void chooseMenu(String type) {
        switch (type) {
            case "mineAboutRe":
                setDefault();
                mineAboutRe.setBackgroundResource(R.mipmap.icon_itempress);
                mineAboutImg.setImageResource(R.mipmap.icon_aboutuncheck);
                mineAboutTv.setTextColor(getResources().getColor(R.color.white));
                switchContactsOrCallLog("aboutUsFragment");
                break;
            case "mineBuyRe":
                setDefault();
                mineBuyRe.setBackgroundResource(R.mipmap.icon_itempress);
                mineBuyImg.setImageResource(R.mipmap.icon_buyuncheck);
                mineBuyTv.setTextColor(getResources().getColor(R.color.white));
                switchContactsOrCallLog("storeFragment");
                break;
            case "mineFeedBackRe":
                setDefault();
                mineFeedBackRe.setBackgroundResource(R.mipmap.icon_itempress);
                mineFeedBackImg.setImageResource(R.mipmap.icon_unfeedback);
                mineFeedBackTv.setTextColor(getResources().getColor(R.color.white));
                switchContactsOrCallLog("feedbackFragment");
                break;
            case "mineMianRe":
                setDefault();
                mineMianRe.setBackgroundResource(R.mipmap.icon_itempress);
                mineMianImg.setImageResource(R.mipmap.icon_homeuncheck);
                mineMianTv.setTextColor(getResources().getColor(R.color.white));
                switchContactsOrCallLog("mainFragment");
                break;
            case "mineMineRe":
                setDefault();
                mineMineRe.setBackgroundResource(R.mipmap.icon_itempress);
                mineMineImg.setImageResource(R.mipmap.icon_mineuncheck);
                mineMineTv.setTextColor(getResources().getColor(R.color.white));
                switchContactsOrCallLog("mineFragment");
                break;
        }
    }

    /**
     * Registers with EventBus here and unregisters in onDestroy(). hitiDialog is built before any
     * tap can reach click(), and initFragment() adds the fragments before the update check starts.
     */
    @Override
    public void initView() {
        super.initView();
        instance = this;
        hideBaseToolBar();
        EventBus.getDefault().register(this);
        RichText.initCacheDir(this);

        hitiDialog = new HitiDialog(this);
        // When the user chooses to go on in the notice dialog, it closes and ReleaseADActivity
        // opens, the same target the non-"0" flag path in click() uses.
        hitiDialog.setItemClick(new HitiDialog.ItemClick() {
            @Override
            public void releaseGoOn(String type) {
                hitiDialog.dismiss();
                jumpToActivity(ReleaseADActivity.class);
            }
        });

        initFragment();
        showupdate();
    }

    /**
     * 检查更新
     */
    private UpdateAppManager updateAppManagerAll;

    /**
     * Posts to base_url plus the app-info path, sending the stored token as a Bearer value and id
     * "1" as params, and downloads the package into the app data directory.
     */
    private void showupdate() {
        String targetPath = UIUtils.appDataDir().getAbsolutePath(); //这里是APK下载位置
        Map<String, String> params = new HashMap<String, String>();
        params.put("Authorization", "Bearer " + Constant.getData("token"));
        params.put("id", "1");

        new UpdateAppManager.Builder()
                .setActivity(this)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl(getString(R.string.base_url) + "sysApp/selectSysAppById")
                .setPost(true)
                .setParams(params)
                .setTopPic(R.mipmap.top_8)
                .setThemeColor(0xffffac5d)
                .setTargetPath(targetPath)
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    // Cancelling the update notice does nothing more here.
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {
                    }

                    // Confirming starts the storage-permission flow first; on older systems a
                    // grant re-shows the update dialog through updateAppManagerAll.
                    @Override
                    public void onUpdateNotifyDialogSure() {
                        showImagePickerDialog();
                    }
                })
                .build()
                .checkNewApp(new UpdateCallback() {
            /**
             * 解析json,自定义协议
             *
             * @param json 服务器返回的json
             * @return UpdateAppBean
             */
            @Override
            protected UpdateAppBean parseJson(String json) {
                // Expects a "data" object with isMust, content, version and url. Any JSONException
                // is printed and the bean is returned as far as it was filled, which is empty if
                // the error comes before the chain below.
                UpdateAppBean updateAppBean = new UpdateAppBean();
                //取出 data 对象
                try {
                    JSONObject obj = new JSONObject(json);
                    JSONObject object1 = (JSONObject) obj.get("data");
                    int isMust = object1.getInt("isMust");

                    // Appending "" gives a String even if the version name is null, which then
                    // reads "null".
                    String currtVersion = UIUtils.getLocalVersionName(MainActivity.this) + "";
                    String desc = object1.getString("content");
                    // An empty content string is stored as ""; desc ends up as the dialog title,
                    // while the last setUpdateLog("") leaves the update log empty.
                    if (TextUtils.isEmpty(object1.getString("content"))) {
                        desc = "";
                    } else {
                        desc = object1.getString("content");
                    }
                    //是否强制更新 1 强制
                    updateAppBean
                            //（必须）是否更新Yes,No
                            .setUpdate(currtVersion.equals(object1.optString("version")) ? "No" : "Yes")
                            //（必须）新版本号，
                            .setNewVersion(object1.optString("version"))
                            //（必须）下载地址
                            .setApkFileUrl(object1.getString("url"))
                            //（必须）是否强制更新
                            .setConstraint(isMust == 1)
                            //（必须）更新内容
                            .setUpdateLog(desc)
                            .setUpdateDefDialogTitle(desc)
                            .setUpdateLog("");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return updateAppBean;
            }

            /**
             * 有新版本
             *
             * @param updateApp        版本实体
             * @param updateAppManager app更新管理器
             */
            @Override
            protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                // Kept so that onGranted() in showImagePickerDialog() can show this dialog again
                // after storage access is granted.
                MainActivity.this.updateAppManagerAll = updateAppManager;
                updateAppManager.showDialogFragment();
            }

            /**
             * 网络请求之前
             */
            @Override
            public void onBefore() {
                // A waiting dialog covers the request; onAfter() hides it again.
                showWaitingDialog("加载中...");
            }

            /**
             * 网络请求之后
             */
            @Override
            public void onAfter() {
                hideWaitingDialog();

            }

            /**
             * 没有新版本
             */
            @Override
            protected void noNewApp(String error) {
                // No new version: only the library's default handling runs.
                super.noNewApp(error);
            }
        });
    }

    /**
     * Back is consumed here and routed to exit(), so it never reaches the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Flag for the double-press exit: set by the first back press, cleared by mHandler 2000 ms
     * later.
     */
    private Boolean isExit = false;
    /**
     * Every message it receives, whatever its content, clears isExit.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * Example: back at t=0 shows the toast and schedules the reset at t=2000 ms; a second back at
     * t=1500 ms finishes and ends the process, while one at t=2500 ms only shows the toast again.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            ToastUtils.showShort("再按一次退出程序");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else
        {
            finish();
            System.exit(0);
        }
    }

    /**
     * Filled only by getADStateSucc(); the request runs on every onResume() and again when
     * mineADLL is tapped before a result arrives.
     */
    ADStateBean adStateBean;

    /**
     * Refreshes the ad state each time the screen returns to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getMainADState();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main2;
    }

    HitiDialog hitiDialog;

    /**
     * Handles every view bound with a click listener in MainActivity$$ViewBinder. Each menu branch
     * resets all rows, highlights its own row and shows one fragment.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.mineADLL://发布广告
                // Flag "0" shows hitiDialog with the returned time; any other flag goes straight
                // to ReleaseADActivity. adStateBean is assigned only in getADStateSucc; until
                // then the state is requested again and the tap does nothing else.
                if (adStateBean == null) {
                    mPresenter.getMainADState();
                    break;
                }
                if (adStateBean.getData().getFlag().equals("0")) {
                    hitiDialog.setNoticeData(adStateBean.getData().getTime());
                    hitiDialog.showPopupWindow();
                } else {
                    jumpToActivity(ReleaseADActivity.class);
                }
                break;
            case R.id.mineMianRe://首页
                setDefault();
                mineMianRe.setBackgroundResource(R.mipmap.icon_itempress);
                mineMianImg.setImageResource(R.mipmap.icon_homeuncheck);
                mineMianTv.setTextColor(getResources().getColor(R.color.white));
                switchContactsOrCallLog("mainFragment");
                break;
            case R.id.mineBuyRe://我的购买
                setDefault();
                mineBuyRe.setBackgroundResource(R.mipmap.icon_itempress);
                mineBuyImg.setImageResource(R.mipmap.icon_buyuncheck);
                mineBuyTv.setTextColor(getResources().getColor(R.color.white));
                switchContactsOrCallLog("storeFragment");
                break;
            case R.id.mineMineRe://我的订单
                setDefault();
                mineMineRe.setBackgroundResource(R.mipmap.icon_itempress);
                mineMineImg.setImageResource(R.mipmap.icon_mineuncheck);
                mineMineTv.setTextColor(getResources().getColor(R.color.white));
                switchContactsOrCallLog("mineFragment");
                break;
            case R.id.mineFeedBackRe://联系客服
                // A direct tap always opens feedback with type "0", unlike onNewIntent(), which
                // uses the extra.
                type = "0";
                setDefault();
                mineFeedBackRe.setBackgroundResource(R.mipmap.icon_itempress);
                mineFeedBackImg.setImageResource(R.mipmap.icon_unfeedback);
                mineFeedBackTv.setTextColor(getResources().getColor(R.color.white));
                switchContactsOrCallLog("feedbackFragment");
                break;
            case R.id.mineAboutRe://关于我们
                setDefault();
                mineAboutRe.setBackgroundResource(R.mipmap.icon_itempress);
                mineAboutImg.setImageResource(R.mipmap.icon_aboutuncheck);
                mineAboutTv.setTextColor(getResources().getColor(R.color.white));
                switchContactsOrCallLog("aboutUsFragment");
                break;
        }
        // Runs after every branch, the ad entry and unknown ids included, so any tap closes the
        // drawer.
        drawLayout.closeDrawer(lvLeftLL);
    }

    /**
     * Puts all five rows back to their unselected background, icon and grey text; calling it
     * before highlighting one row keeps exactly one row highlighted.
     */
    private void setDefault() {
        mineMianRe.setBackgroundResource(R.drawable.minecheckbg);
        mineMianImg.setImageResource(R.drawable.minemaincheck);
        mineMianTv.setTextColor(getResources().getColor(R.color.c_626262));

        mineBuyRe.setBackgroundResource(R.drawable.minecheckbg);
        mineBuyImg.setImageResource(R.drawable.minebuycheck);
        mineBuyTv.setTextColor(getResources().getColor(R.color.c_626262));

        mineMineRe.setBackgroundResource(R.drawable.minecheckbg);
        mineMineImg.setImageResource(R.drawable.minecheck);
        mineMineTv.setTextColor(getResources().getColor(R.color.c_626262));

        mineFeedBackRe.setBackgroundResource(R.drawable.minecheckbg);
        mineFeedBackImg.setImageResource(R.drawable.minefeedbackcheck);
        mineFeedBackTv.setTextColor(getResources().getColor(R.color.c_626262));

        mineAboutRe.setBackgroundResource(R.drawable.minecheckbg);
        mineAboutImg.setImageResource(R.drawable.minecheck);
        mineAboutTv.setTextColor(getResources().getColor(R.color.c_626262));
    }

    /**
     * The null checks create each fragment only once; all five are added to frameLayout with tags
     * in one transaction, then only the main fragment is left visible.
     */
    private void initFragment() {
        if (mainFragment == null) {
            mainFragment = new MainFragment();
        }
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        if (storeFragment == null) {
            storeFragment = new StoreFragment();
        }
        if (feedBackFragment == null) {
            feedBackFragment = new FeedBackFragment();
        }
        if (aboutFragment == null) {
            aboutFragment = new AboutFragment();
        }
        mFragmentTran = getSupportFragmentManager().beginTransaction();
        mFragmentTran.add(R.id.frameLayout, mainFragment, "mainFragment");  //index 0
        mFragmentTran.add(R.id.frameLayout, mineFragment, "mineFragment");   //index 1
        mFragmentTran.add(R.id.frameLayout, storeFragment, "storeFragment");  //index 2
        mFragmentTran.add(R.id.frameLayout, feedBackFragment, "feedBackFragment"); //index 3
        mFragmentTran.add(R.id.frameLayout, aboutFragment, "aboutFragment"); //index 4
        // Committed allowing state loss, so the commit does not throw if the state was already
        // saved.
        mFragmentTran.commitAllowingStateLoss();
        switchContactsOrCallLog("mainFragment");
    }

    /**
     * Shows one fragment and hides the other four. The keys are not the tags: "feedbackFragment"
     * and "aboutUsFragment" differ from "feedBackFragment" and "aboutFragment". An unknown value
     * leaves the transaction uncommitted, so nothing changes.
     */
    private void switchContactsOrCallLog(String value) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (value) {
            case "mainFragment":
                transaction.show(mainFragment).hide(mineFragment).hide(storeFragment).hide(feedBackFragment).hide(aboutFragment).commitAllowingStateLoss();
                break;
            case "mineFragment":
                transaction.show(mineFragment).hide(mainFragment).hide(storeFragment).hide(feedBackFragment).hide(aboutFragment).commitAllowingStateLoss();
                break;
            case "storeFragment":
                transaction.show(storeFragment).hide(mainFragment).hide(mineFragment).hide(feedBackFragment).hide(aboutFragment).commitAllowingStateLoss();
                break;
            case "feedbackFragment":
                transaction.show(feedBackFragment).hide(mainFragment).hide(mineFragment).hide(storeFragment).hide(aboutFragment).commitAllowingStateLoss();
                break;
            case "aboutUsFragment":
                // Called before showing the about fragment, so it runs on every switch to that
                // page.
                aboutFragment.showContent();
                transaction.show(aboutFragment).hide(mainFragment).hide(mineFragment).hide(storeFragment).hide(feedBackFragment).commitAllowingStateLoss();
                break;
        }
    }

    /**
     * Posted from elsewhere in the app: when this screen was opened with isNaviBack it closes,
     * otherwise the drawer opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoHomeEvent(GoHomePageEvent event) {
        if (isNaviBack) {
            finish();
        } else {
            drawLayout.openDrawer(lvLeftLL);
        }
    }

    /**
     * Opens the side menu whenever a DrawableEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrawableEvent(DrawableEvent event) {
        drawLayout.openDrawer(lvLeftLL);
    }

    /**
     * Hands each posted StatisticsBean to the presenter for reporting, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStatics(StatisticsBean bean) {
        mPresenter.subReport(bean);
    }

    /**
     * Only RESULT_OK results are passed on, always to feedBackFragment, whatever the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            feedBackFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Pairs with the register call in initView(), so events stop arriving once the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected MainAPresenter createPresenter() {
        return new MainAPresenter(this);
    }

    /**
     * Stores the latest ad state that click() reads for the mineADLL branch.
     */
    @Override
    public void getADStateSucc(ADStateBean bean) {
        this.adStateBean = bean;
    }

    /**
     * Banner explaining why storage access is requested; each outcome of the permission flow hides
     * it again.
     */
    View llPermission;
    TextView tvPermissionName;
    TextView tvPermissionExplain;

    /**
     * Request code matched in onRequestPermissionsResult().
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1001;

    // 检查写存储权限
    private void showImagePickerDialog() {
        // The banner is shown before the check so its text is visible while the system or confirm
        // dialog is open.
        llPermission.setVisibility(View.VISIBLE);
        tvPermissionName.setText("文件/文档访问权限使用说明");
        tvPermissionExplain.setText("用于读写入文件安装包文件功能");
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        // Android 11 and later need all-files access, checked with isExternalStorageManager();
        // older versions request read and write storage through PermissionUtils in the else
        // branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//30
            // Android 11+，检查MANAGE_EXTERNAL_STORAGE权限
            permissions = new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE};
            if (!Environment.isExternalStorageManager()) // 检查是否有权限管理所有文件
            {
                // Agree hides the banner and opens the system all-files access page; refuse only
                // hides the banner.
                ImagePermissionCheckExt.showConfirmViewNew(this,
                        ImagePermissionCheckExt.permissionHint2,
                        "同意", "拒绝",
                        () -> {
                            llPermission.setVisibility(View.GONE);

                            Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            startActivity(intent);

                            return Unit.INSTANCE;
                        },
                        () -> {
                            llPermission.setVisibility(View.GONE);
                            return Unit.INSTANCE;
                        }

                );
            } else {
                // Access is already granted, so only the banner is hidden.
                llPermission.setVisibility(View.GONE);
            }
        } else {

            // Android 11以下版本的处理
            PermissionUtils.checkAndRequestPermissionsNoDialog(this, permissions, REQUEST_CODE_PERMISSIONS, "需要访问文件/文档权限保存安装包文件", new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    // On grant the banner goes away and the stored update dialog is shown again if
                    // hasNewApp() has already run.
                    llPermission.setVisibility(View.GONE);
                    if (updateAppManagerAll != null)
                        updateAppManagerAll.showDialogFragment();
                }

                @Override
                public void onDenied() {
                    // On denial the user may open the app settings page or refuse; either choice
                    // hides the banner.
                    ImagePermissionCheckExt.showConfirmViewNew(MainActivity.this,
                            ImagePermissionCheckExt.permissionHint2,
                            "同意", "拒绝",
                            () -> {
                                llPermission.setVisibility(View.GONE);
                                ImagePermissionCheckExt.openAppSettings((Activity) MainActivity.this);
                                return Unit.INSTANCE;
                            },
                            () -> {
                                llPermission.setVisibility(View.GONE);
                                return Unit.INSTANCE;
                            }
                    );
                }
            });
        }
    }


    /**
     * Posts the event only while the feedback fragment exists and is visible; otherwise it does
     * nothing.
     */
    private void finishFeedBackFragmentllPermission() {
        if (feedBackFragment != null && feedBackFragment.isVisible()) {
            EventBus.getDefault().post(new FinishFreedBackFragmentHintEvent());
        }
    }

    /**
     * Only REQUEST_CODE_PERMISSIONS is handled; other request codes fall through with just the
     * superclass call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case REQUEST_CODE_PERMISSIONS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    llPermission.setVisibility(View.GONE);
                } else {
                    // The hint text depends on the visible page: permissionHint1 while feedback is
                    // shown, permissionHint2 otherwise.
                    ImagePermissionCheckExt.showConfirmViewNew(MainActivity.this,
                            feedBackFragment != null && feedBackFragment.isVisible() ? ImagePermissionCheckExt.permissionHint1 : ImagePermissionCheckExt.permissionHint2,
                            "同意", "拒绝",
                            () -> {
                                llPermission.setVisibility(View.GONE);

                                ImagePermissionCheckExt.openAppSettings(MainActivity.this);

                                // Runs after settings are opened, so a visible feedback fragment
                                // is told to close its own hint.
                                finishFeedBackFragmentllPermission();
                                return Unit.INSTANCE;
                            },
                            () -> {
                                llPermission.setVisibility(View.GONE);
                                finishFeedBackFragmentllPermission();
                                return Unit.INSTANCE;
                            }

                    );
                }
                break;
        }
    }
}
