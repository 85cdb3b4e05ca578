/*
 * Hosts a bridged web page inside a drawer layout and carries out the native actions the page asks
 * for: payments, screen jumps, image and file saving, photo upload and full-screen video. init
 * reads the url, title and optional statistics bean from the launching intent; initView then
 * configures the DWebView, registers a JsEchoApi whose callbacks drive most of the rest, and loads
 * the url. Results come back through onActivityResult for request codes 1 to 4, the pay and
 * download overrides, and EasyPermissions callbacks, and several of them answer the page by
 * calling named JavaScript handlers. Pay outcomes pass through a Handler as message codes 3, 4 and
 * 5, and a one-second timer counts viewing time that is posted with the statistics bean in
 * onDestroy.
 */
package com.dorroro.greenpic.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import androidx.drawerlayout.widget.DrawerLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.WebPresenter;
import com.dorroro.greenpic.activity.view.WebViews;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.StatisticsBean;
import com.dorroro.greenpic.bean.WeChatPayBean;
import com.dorroro.greenpic.utils.ImageLoadUtil;
import com.dorroro.greenpic.utils.JPay;
import com.dorroro.greenpic.utils.JsEchoApi;
import com.dorroro.greenpic.utils.UIUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

/**
 * The overrides getPayInfoSucc, getWeChatPayInfoSucc and donwloadSucc form the WebViews side;
 * onPermissionsGranted and onPermissionsDenied receive the storage permission outcome.
 */
public class WebViewActivity2 extends BaseActivity<WebViews, WebPresenter> implements WebViews,
        EasyPermissions.PermissionCallbacks {

    /**
     * Log tag used by Base64ToBitmap.
     */
    private static final String TAG = "WebViewActivity2";
    /**
     * Set to null in onDestroy after the web view has been destroyed.
     */
    DWebView mWebView;

    View mPaddingWeb;

    /**
     * Created in initView and added to the web view with a null namespace; the page's native
     * requests arrive through its ItemClick callbacks.
     */
    JsEchoApi jsEchoApi;

    /*左侧菜单---->*/
    /*我的广告*/
    ImageView mineADImg;
    TextView mineADTv;
    RelativeLayout mineADLL;

    /*免费绵阳*/
    ImageView mineMianImg;
    TextView mineMianTv;
    RelativeLayout mineMianRe;

    /*购买绿图*/
    ImageView mineBuyImg;
    TextView mineBuyTv;
    RelativeLayout mineBuyRe;
    /*我的*/
    ImageView mineMineImg;
    TextView mineMineTv;
    RelativeLayout mineMineRe;
    /*意见反馈*/
    ImageView mineFeedBackImg;
    TextView mineFeedBackTv;
    RelativeLayout mineFeedBackRe;
    /*关于*/
    ImageView mineAboutImg;
    TextView mineAboutTv;
    RelativeLayout mineAboutRe;
    LinearLayout lvLeftLL;
    DrawerLayout drawLayout;
    /*传递参数*/
    private Bundle mExtras;
    private Intent mIntent;
    /*url*/
    private String mUrl;
    /*网页标题*/
    private String title;
    /*获取文件路径*/
    String fileUrl = "";
    /**
     * fileUrl and imgUrl hold the last target sent by the page's saveFile and saveImage calls,
     * kept until the permission step lets setChooseMethod act on them.
     */
    String imgUrl = "";

    /**
     * Non-null only when the launcher passed a "bean" extra; it turns on the seconds timer and is
     * posted on EventBus in onDestroy.
     */
    StatisticsBean statisticsBean;

    /**
     * 0 selects a file download and 1 an image save; setChooseMethod treats every value other than
     * 0, including the initial -1, as an image save.
     */
    int saveType = -1;

    /**
     * 上传图片的回调 >=5.0
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * 拍照保存的图片Uri
     */
    private Uri imageUri;
    /**
     * Upload callback for the pre-5.0 path; chooseBelow delivers a value to it and then clears it.
     */
    private ValueCallback<Uri> mUploadMessage;

    /**
     * Created only when statisticsBean is present; cancelled and cleared in onDestroy.
     */
    Timer mTimer;
    /**
     * Incremented on the Timer's own thread, once at start and then every second; a screen open
     * for 42.5 s runs the task at 0 through 42 s, giving 43.
     */
    int TimesCount = 0;

    /**
     * Time in milliseconds of the last onHideCustomView; while it is 0 the scroll listener never
     * resets the position.
     */
    long CustomViewHideTime = 0;

    int webViewMargin = 0;

    @Override
    public void init() {
        super.init();

        // With no extras the screen closes at once; a missing or empty url also closes it, and any
        // exception while reading the extras ends in finish as well.
        try {
            mIntent = getIntent();
            mExtras = mIntent.getExtras();
            if (mExtras == null) {
                finish();
                return;
            }

            mUrl = mExtras.getString("url");
            title = mExtras.getString("title");
            statisticsBean = mExtras.getParcelable("bean");
            if (TextUtils.isEmpty(mUrl)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Message codes come from the pay listeners: 3 is success, 4 failure, 5 cancel. Each case
     * waits 500 ms on a new Handler before its toast, and only success also calls the page's
     * onPaySucc handler, with an empty result callback. The handler is built with the activity, so
     * messages sent from any thread are handled on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            UIUtils.showToast("支付成功");
                            mWebView.callHandler("onPaySucc", new OnReturnValue<String>() {
                                @Override
                                public void onValue(String value) {

                                }
                            });
                        }
                    }, 500);
                    break;
                case 4:
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            UIUtils.showToast("支付失败");
                        }
                    }, 500);
                    break;
                case 5:
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            UIUtils.showToast("取消支付");
                        }
                    }, 500);

                    break;
            }
        }
    };

    @Override
    protected WebPresenter createPresenter() {
        return new WebPresenter(this);
    }

    @Override
    public void initView() {
        // A non-empty title shows the base toolbar and hides mPaddingWeb; without one the toolbar
        // is hidden and mPaddingWeb is shown. onPageFinished makes the same choice again for each
        // page that loads.
        if (!TextUtils.isEmpty(title)) {
            setActivityTitle(title);
            showBaseToolBar();
            mPaddingWeb.setVisibility(View.GONE);
        } else {
            hideBaseToolBar();
            mPaddingWeb.setVisibility(View.VISIBLE);
        }
        // Replaces the default user agent with a fixed desktop browser string, and allows pinch
        // and built-in zoom while hiding the on-screen zoom buttons.
        mWebView.getSettings().setUserAgentString("Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.4) Gecko/20100101 Firefox/4.0");
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        jsEchoApi = new JsEchoApi();
        jsEchoApi.setItemClick(new JsEchoApi.ItemClick() {
            @Override
            public void toBack() {
                // Bridge calls can arrive off the main thread, so navigation is posted to it; like
                // onBackPressed, it goes back in history when possible and otherwise closes the
                // screen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                        } else {
                            finish();
                        }
                    }
                });
            }

            @Override
            public void toPay(String price, String orderId) {
                // price must be an integer string: "100" becomes 100, while "9.9" makes parseInt
                // throw NumberFormatException.
                mPresenter.getOrderPayData(orderId, Integer.parseInt(price));
            }

            @Override
            public void toSearch() {
                jumpToActivity(SearchActivity.class);
            }

            @Override
            public void releaseBotanyAD(String id) {
                bundle.putInt("id", Integer.parseInt(id));
                // Request code 1 makes onActivityResult call the page's onPublishAdsSucc handler
                // when the release screen returns RESULT_OK.
                jumpToActivityBundleForResult(ReleaseBotanyADActivity.class, bundle, 1);
            }

            @Override
            public void toADList(String id) {
                bundle.putString("id", id);
                jumpToActivityForBundle(BotanyADListActivity.class, bundle);
            }

            @Override
            public void mzsm(String url) {
                jumpToWebViewActivity(url, "免责申明");
            }

            @Override
            public void buchongsucai(String id) {
                bundle.putString("id", id);
                // Request code 2 leads to the page's onAddSuCaiSucc handler on RESULT_OK.
                jumpToActivityBundleForResult(SupplementMaterialActivity.class, bundle, 2);
            }

            @Override
            public void toVip() {
                // Request code 3 is matched in onActivityResult, where it does nothing.
                jumpToActivityForResult(OpenVIPActivity.class, 3);
            }

            @Override
            public void toMenu() {
                // Opens the same left panel that the drawer rows close in click.
                drawLayout.openDrawer(lvLeftLL);
            }

            @Override
            public void toAds(Object id) {
                // The page must send the id as an Integer; it is passed on as decimal text, so 7
                // becomes "7".
                int id1 = (Integer) id;
                bundle.putString("id", id1 + "");
                jumpToActivityForBundle(MyBontanyADDetailActivity.class, bundle);
            }

            @Override
            public void toTalk(String type) {
                // menuTitle and isNaviBack match what the drawer's feedback row sends in click;
                // the page also supplies the type.
                bundle.putString("menuTitle", "mineFeedBackRe");
                bundle.putString("type", type);
                bundle.putBoolean("isNaviBack", true);
                jumpToActivityForBundle(FeedBackActivity.class, bundle);
            }

            @Override
            public void saveImage(String imgUrl) {

                // The url and saveType are stored first because the work may continue later in
                // onPermissionsGranted, after the system permission dialog.
                WebViewActivity2.this.imgUrl = imgUrl;
                saveType = 1;
                checkpresion();
            }

            @Override
            public void saveFile(String fileUrl) {
                WebViewActivity2.this.fileUrl = fileUrl;
                saveType = 0;
                checkpresion();
            }
        });
        // The setting is static, so it turns on remote debugging of web content for every WebView
        // in the process.
        DWebView.setWebContentsDebuggingEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only pages of the site this screen opened see the bridge; other links go to the
                // phone's browser.
                if (TextUtils.equals(Uri.parse(url).getAuthority(), Uri.parse(mUrl).getAuthority())) {
                    view.loadUrl(url);
                } else {
                    try {
                        // An ActivityNotFoundException, when no installed app can open the url, is
                        // swallowed and the link is dropped.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // 无法打开的链接忽略
                    }
                }
                // Returning true in both branches means the WebView never loads a url by itself.
                // The authority includes the port, so the same host on another port is sent
                // outside.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                // The check is a prefix match on the full start url string; only pages under it
                // bring the toolbar back, and only when a title exists, while any other page hides
                // the toolbar even on the same site.
                if (url.startsWith(mUrl)) {
                    if (!TextUtils.isEmpty(title)) {
                        showBaseToolBar();
                        mPaddingWeb.setVisibility(View.GONE);
                    }
                } else {
                    hideBaseToolBar();
                    mPaddingWeb.setVisibility(View.VISIBLE);
                }

            }
        });
        //兼容webview在视频全屏下，再返回视频的原位。
        mWebView.setOnScrollChangedListener((view, l, t, oldl, oldt) -> {
            DWebView webView = (DWebView) view;
            // Scroll changes within 350 ms after a full-screen video closes are undone by
            // scrolling back to the old position: with a hide at time T, a jump at T+200 ms is
            // reverted and one at T+400 ms stays.
            if (CustomViewHideTime > 0 && System.currentTimeMillis() - CustomViewHideTime < 350) {
                webView.SafeScrollTo(oldl, oldt);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            // Holds the full-screen view while it replaces the web view in its parent; null means
            // no custom view is shown.
            private View myView = null;

            /**
             * 适配安卓5.0
             */
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // The callback is kept until onActivityResult answers request code 4; returning
                // true tells the WebView that this chooser handles the request.
                mUploadCallbackAboveL = filePathCallback;
                takePhoto();
                return true;
            }


            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                fullScreen();
                super.onShowCustomView(view, callback);

                // The web view is taken out of its parent and the black-backed video view added in
                // its place; fullScreen is applied both before and after the swap.
                final ViewGroup parent = (ViewGroup) mWebView.getParent();
                parent.removeView(mWebView);
                view.setBackgroundColor(mActivity.getResources().getColor(R.color.black));
                parent.addView(view);
                myView = view;

                fullScreen();
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();

                // Recorded before the swap back so the scroll listener can undo position jumps
                // during the next 350 ms.
                CustomViewHideTime = System.currentTimeMillis();

                // Acts only if onShowCustomView put in a view; the web view goes back into that
                // view's parent and full-screen mode is left.
                if (myView != null) {
                    final ViewGroup parent = (ViewGroup) myView.getParent();
                    parent.removeView(myView);
                    parent.addView(mWebView);
                    myView = null;
                    quitFullScreen();
                }
            }
        });

        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.addJavascriptObject(jsEchoApi, null);
        setReloadUrl();
        setZoomControlGone(mWebView);
        if (statisticsBean != null) {
            startTime();
        }

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web2;
    }

    /**
     * 设置加载url
     */
    private void setReloadUrl() {
        mWebView.loadUrl(mUrl);
    }

    private void quitFullScreen() {
        final WindowManager.LayoutParams attrs = mActivity.getWindow().getAttributes();
        // Only the fullscreen bit is cleared, so other window flags are kept;
        // FLAG_LAYOUT_NO_LIMITS is then cleared as well.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mActivity.getWindow().setAttributes(attrs);
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public void fullScreen() {
        // Passing the flag as both value and mask sets FLAG_FULLSCREEN without touching other
        // window flags.
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void takePhoto() {
        // The camera writes to a new file in the app data directory named IMG_ plus the formatted
        // local time and .jpg.
        String path = UIUtils.appDataDir() + File.separator;
        // 照片名称
        String filename = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss",
                Calendar.getInstance(Locale.CHINA)) + ".jpg";
        // imageUri is kept in a field because chooseAbove and chooseBelow fall back to it when no
        // data intent comes back, and updatePhotos scans it.
        imageUri = Uri.fromFile(new File(path + filename));

        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        Intent photopickerIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent chooserIntent = Intent.createChooser(photopickerIntent, "选择上传方式");
        // The gallery picker is the chooser's main entry and EXTRA_INITIAL_INTENTS adds the camera
        // next to it; the result returns with request code 4.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{mIntent});

        startActivityForResult(chooserIntent, 4);
    }

    /**
     * 5.0以下处理方式
     *
     * @param resultCode
     * @param data
     */
    public void chooseBelow(int resultCode, Intent data) {
        Log.e("Base", "调用方法  chooseBelow");
        // Answers mUploadMessage once and then clears it: the picked uri when the result carries
        // one, null when the data has no uri or the result is not OK, and the camera file uri when
        // no data intent came back.
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                Uri result = data.getData();
                if (result != null) {
                    Log.e("Base", "系统里取到的图片：" + result.toString());
                    mUploadMessage.onReceiveValue(result);
                } else {
                    mUploadMessage.onReceiveValue(null);
                }
            } else {
                Log.e("Base", "自己命名的图片：" + imageUri.toString());
                mUploadMessage.onReceiveValue(imageUri);
            }
        } else {
            mUploadMessage.onReceiveValue(null);
        }
        mUploadMessage = null;
    }

    /**
     * 5.0以上处理方式
     *
     * @param resultCode
     * @param data
     */
    public void chooseAbove(int resultCode, Intent data) {
        Log.e("Base", "调用方法  chooseAbove" + "   " + data);
        // Same choice as chooseBelow, wrapped in a one-element Uri array: a gallery pick gives
        // [picked uri], a camera shot with null data gives [imageUri]. The callback is cleared so
        // the next chooser starts fresh.
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                Uri result = data.getData();
                if (result != null) {
                    Uri[] uris = new Uri[]{result};
                    for (Uri uri1 : uris) {
                        Log.e("Base", "系统里取到的图片：" + uri1.toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(uris);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            } else {
                Log.e("Base", "自己命名的图片：" + imageUri.toString());
                Uri[] uris = new Uri[]{imageUri};
                mUploadCallbackAboveL.onReceiveValue(uris);
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

    private void startTime() {
        mTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                TimesCount++;
            }
        };

        // Delay 0 and period 1000 ms: the first tick runs at once, so TimesCount is one ahead of
        // the whole seconds elapsed.
        mTimer.schedule(timerTask, 0, 1000);

    }

    /**
     * Finds WebView's private mZoomButtonsController field by reflection and stores in it a
     * controller whose zoom buttons are hidden; if the field is not present, the exception is
     * printed and nothing changes.
     */
    public void setZoomControlGone(View view) {
        Class classType;
        Field field;
        try {
            classType = WebView.class;
            field = classType.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(view);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                field.set(view, mZoomButtonsController);
            } catch (Exception e) {

                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存网络图片到本地
     */
    private void saveImageFile() {
        // Runs on the main thread because it shows a dialog and starts Glide; Glide decodes imgUrl
        // into a bitmap and delivers it to onResourceReady.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showWaitingDialog("");
                Glide.with(WebViewActivity2.this).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // The name is the current time to the second in 24-hour form plus .png,
                        // stored in a lvtu folder under UIUtils.pictureDir() that is created if
                        // missing.
                        String imgName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
                        Bitmap saveBitmap = bitmap;
                        File fileFolder = new File(UIUtils.pictureDir(), "lvtu");
                        if (!fileFolder.exists()) {
                            fileFolder.mkdirs();
                        }
                        File mediaFile;
                        mediaFile = new File(fileFolder, imgName + ".png");
                        File savedFile = UIUtils.saveImage2(mediaFile.getAbsolutePath(), saveBitmap);
                        hideWaitingDialog();
                        // When saveImage2 returns null the dialog is closed with no message; on
                        // success the file is announced to the media scanner, its path shown in a
                        // toast, and the image opened.
                        if (savedFile != null) {
                            // 刷新本地相册
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE); // 该Intent用于即时通知多媒体存储发生相关改变
                            Uri uri = Uri.fromFile(savedFile);
                            mediaScanIntent.setData(uri);
                            sendBroadcast(mediaScanIntent);
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + mediaFile.getAbsolutePath())));
                            ToastUtils.showLong("图片已保存,本地地址为:" + mediaFile.getAbsolutePath());
                            Log.e("图片已保存", mediaFile.getAbsolutePath());
                            ImageLoadUtil.openImage(WebViewActivity2.this, mediaFile);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding to EasyPermissions is what turns the answer to checkpresion's request into
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, WebViewActivity2.this);
    }

    /**
     * Base64转换成图片
     */
    public static Bitmap Base64ToBitmap(String base64String) {
        // Returns null when the text is not valid Base64 (decode throws and is caught) and when
        // the bytes are not an image BitmapFactory can read; a null string also ends as null
        // through the exception from length().
        Bitmap bitmap = null;
        try {
            Log.d(TAG, "Base64String: " + base64String.length());
            byte[] bitmapArray = Base64.decode(base64String, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            Log.d(TAG, "Base64ToBitmap: " + e.getMessage());
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * 刷新图片
     */
    private void updatePhotos() {
        // Asks the media scanner to index the camera file at imageUri so the gallery can list it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes match the jumps in initView and takePhoto: 1 release ad, 2 supplement
        // material, 3 VIP, 4 the file chooser. Codes 1 and 2 notify the page through its handlers
        // and ignore the returned values.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    mWebView.callHandler("onPublishAdsSucc", new OnReturnValue<String>() {
                        @Override
                        public void onValue(String value) {

                        }
                    });
                    break;
                case 2:
                    mWebView.callHandler("onAddSuCaiSucc", new OnReturnValue<String>() {
                        @Override
                        public void onValue(String value) {

                        }
                    });
                    break;
                case 3:
                    break;

                case 4:
                    // API 21 is Android 5.0, the level where onShowFileChooser stores a Uri[]
                    // callback.
                    if (Build.VERSION.SDK_INT >= 21) {
                        chooseAbove(resultCode, data);
                    } else {
                        chooseBelow(resultCode, data);
                    }
                    break;

            }
        } else if (requestCode == 4 && mUploadCallbackAboveL != null) {
            // 取消选择时也需回调，否则网页无法再次选择文件
            mUploadCallbackAboveL.onReceiveValue(null);
            // Clearing it here stops a later result from answering a callback that has already
            // received null.
            mUploadCallbackAboveL = null;
        }
    }

    public void click(View view) {
        // All six drawer rows land here. The ad row closes this screen after opening its target,
        // the other rows pass a menuTitle naming the row, and every path closes the drawer at the
        // end.
        switch (view.getId()) {
            case R.id.mineADLL:
                /*我的广告*/
                jumpToActivity(ReleaseADActivity.class);
                finish();
                break;
            case R.id.mineMianRe:
                /*免费绵阳*/
                bundle.putString("menuTitle", "mineMianRe");
                jumpToActivityForBundle(MainActivity.class, bundle);
                break;
            case R.id.mineBuyRe:
                /*购买绿图*/
                bundle.putString("menuTitle", "mineBuyRe");
                jumpToActivityForBundle(MainActivity.class, bundle);
                break;
            case R.id.mineMineRe:
                /*我的*/
                bundle.putString("menuTitle", "mineMineRe");
                jumpToActivityForBundle(MainActivity.class, bundle);
                break;
            case R.id.mineFeedBackRe:
                /*意见反馈*/
                bundle.putString("menuTitle", "mineFeedBackRe");
                bundle.putBoolean("isNaviBack", true);
                jumpToActivityForBundle(FeedBackActivity.class, bundle);
                break;
            case R.id.mineAboutRe:
                /*关于*/
                bundle.putString("menuTitle", "mineAboutRe");
                jumpToActivityForBundle(MainActivity.class, bundle);
                break;
        }
        drawLayout.closeDrawer(lvLeftLL);

    }

    @Override
    public void onBackPressed() {
        // Back steps through web history first and closes the screen only when there is no earlier
        // page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is cleared and destroyed before the statistics post; TimesCount is sent as
        // text, so 43 becomes "43", and the timer is cancelled last.
        if (mWebView != null) {
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWebView = null;
        }

        if (statisticsBean != null) {
            statisticsBean.setStopTime(TimesCount + "");
            EventBus.getDefault().post(statisticsBean);
        }

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void getPayInfoSucc(PayDataBean payDataBean) {
        // Flag "0" sends payInfo to JPay in Alipay mode and maps its three outcomes to handler
        // codes 3, 4 and 5; any other flag skips JPay and goes straight to code 3, the success
        // path.
        if (payDataBean.getData().getFlag().equals("0")) {
            JPay.getIntance(this)
                    .toPay(JPay.PayMode.ALIPAY,
                            payDataBean.getData().getPayInfo(), new JPay.JPayListener() {
                                @Override
                                public void onPaySuccess() {
                                    handler.sendEmptyMessage(3);
                                }

                                @Override
                                public void onPayError(int error, String message) {
                                    handler.sendEmptyMessage(4);
                                }

                                @Override
                                public void onPayCancel() {
                                    handler.sendEmptyMessage(5);
                                }
                            });
        } else {
            handler.sendEmptyMessage(3);
        }
    }

    @Override
    public void donwloadSucc(String path) {

        // path is the download location reported by the presenter after downLoadFile.
        UIUtils.showToast("文件已下载，存储位置为:" + path);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A grant resumes the pending action that saveType selects, using the stored fileUrl or
        // imgUrl.
        setChooseMethod();
    }

    /**
     * 下载文件
     */
    private void downLoadFile() {
        mPresenter.downLoadFile(fileUrl);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A refusal only shows a toast; the stored url stays until the next save request replaces
        // it.
        UIUtils.showToast("您拒绝的本地数据储存权限");
    }

    @Override
    public void getWeChatPayInfoSucc(WeChatPayBean weChatPayBean) {
        // Same flag rule as getPayInfoSucc, but the pay info goes to JPay in WeChat mode.
        if (weChatPayBean.getData().getFlag().equals("0")) {
            JPay.getIntance(this)
                    .toWeChatPay(JPay.PayMode.WXPAY,
                            weChatPayBean.getData().getPayInfo(), new JPay.JPayListener() {
                                @Override
                                public void onPaySuccess() {
                                    handler.sendEmptyMessage(3);
                                }

                                @Override
                                public void onPayError(int error, String message) {
                                    handler.sendEmptyMessage(4);
                                }

                                @Override
                                public void onPayCancel() {
                                    handler.sendEmptyMessage(5);
                                }
                            });
        } else {
            handler.sendEmptyMessage(3);
        }
    }

    private void checkpresion() {
        String[] perms;
        // All three permissions must be held for the action to run at once. Otherwise
        // EasyPermissions asks with request code ACCESS_DOWNLIAD and reports granted and denied
        // sets separately, so a partial grant can trigger both callbacks.
        perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.
                permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(WebViewActivity2.this, perms)) {
            setChooseMethod();
        } else {
            EasyPermissions.requestPermissions(WebViewActivity2.this, "下载文件需要本地存储权限",
                    ACCESS_DOWNLIAD, perms);
        }
    }

    private void setChooseMethod() {
        if (saveType == 0) {
            downLoadFile();
        } else {
            saveImageFile();
        }
    }

    /**
     * Request code passed to EasyPermissions by checkpresion.
     */
    public static int ACCESS_DOWNLIAD = 1;
}
