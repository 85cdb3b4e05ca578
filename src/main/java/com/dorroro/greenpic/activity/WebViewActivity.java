/*
 * Shows a page whose url and title come from the launch extras, inside a configured WebView. init
 * reads the extras and finishes the activity when they are missing or the url is empty. initView
 * then applies the settings and either loads the url directly or, when it contains ".pdf",
 * downloads it to the cache and shows it through a bundled asset page. MyWebViewClient handles
 * every navigation itself: it sends dial links and links with certain markers to other apps, and
 * it shows a waiting dialog while each page loads. onDestroy tears the WebView down.
 */
package com.dorroro.greenpic.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.utils.DownloadUtil;
import com.dorroro.greenpic.utils.UIUtils;

public class WebViewActivity extends BaseActivity {
    /**
     * Set by the generated view binder; cleared in onDestroy after the view is destroyed.
     */
    WebView mWebView;

    private Intent mIntent;
    private Bundle mExtras;
    private String mUrl;
    String title;

    @Override
    public void init() {
        super.init();
        // Any exception while the extras are read also finishes the activity, so it is not left
        // half set up.
        try {
            mIntent = getIntent();
            mExtras = mIntent.getExtras();
            // Without extras there is no url to show, so the activity closes at once.
            if (mExtras == null) {
                finish();
                return;
            }
            mUrl = mExtras.getString("url");
            title = mExtras.getString("title");
            if (TextUtils.isEmpty(mUrl)) {
                UIUtils.showToast("链接不能为空");
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }


    @Override
    public void initView() {
        // Relies on init having already set title and a non-empty mUrl.
        setActivityTitle(title);
        WebSettings mWebSettings = mWebView.getSettings();//获取WebView的设置
        mWebSettings.setUseWideViewPort(true); // 让WebView读取网页设置的viewport，pc版网页
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//让网页自适应屏幕宽度
        mWebSettings.setLoadWithOverviewMode(true);//缩放到屏幕的大小
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染优先级
        mWebSettings.setSupportMultipleWindows(true);// 支持多窗口
        mWebSettings.setJavaScriptEnabled(true);//启用JS脚本
        mWebSettings.setSavePassword(false);//不保存密码
        mWebSettings.setDomStorageEnabled(true);//开启dom storage功能，和本地存储相关的功能
        mWebSettings.setAllowFileAccess(true);// 允许访问文件
        mWebSettings.setSupportZoom(true);//支持缩放
        mWebSettings.setBuiltInZoomControls(true); //支持双指拉动,缩放
        mWebView.getSettings().setDisplayZoomControls(false);//不显示缩放的图标
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭webView中缓存
        mWebSettings.setGeolocationEnabled(true);//可用地理位置
        mWebSettings.setUserAgentString("Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.4) Gecko/20100101 Firefox/4.0");
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);//js可以弹窗口
        // Raises the minimum by 8 over the logical minimum; for example, a logical minimum of 8
        // gives 16.
        mWebSettings.setMinimumFontSize(mWebSettings.getMinimumLogicalFontSize() + 8);//设置字体大小
        mWebSettings.setAllowFileAccessFromFileURLs(true);//可以访问本机文件
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebSettings.setTextSize(WebSettings.TextSize.NORMAL);//字体大小
        if (Build.VERSION.SDK_INT >= 21) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        } else {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.setWebViewClient(new MyWebViewClient());
        // Any url that contains ".pdf" anywhere, including in its query, takes the download path
        // instead of being loaded directly.
        if (mUrl.contains(".pdf")){
            download(mUrl);
        }else {
            mWebView.loadUrl(mUrl);
        }
    }

    private void download(String url) {
        // Every download writes to the same cache file, so a later PDF replaces an earlier one.
        String path = getCacheDir()+"/temp.pdf";
        DownloadUtil.download(url, path, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                // The load is posted to the UI thread because WebView calls must run there.
                WebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        preView(path);
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
                Log.d("WebViewActivity", "onDownloading: "+progress);
            }

            @Override
            public void onDownloadFailed(String message) {
                // A failure is only logged; the user is not told.
                Log.d("WebViewActivity", "onDownloadFailed: "+message);
            }
        });
    }
    private void preView(String path){
        // Passes the downloaded file's path to the bundled index.html as its query string.
        mWebView.loadUrl("file:///android_asset/index.html?"+path);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history, and closes the activity only when no
        // earlier page remains.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 无法打开的链接忽略
                }
            } else if (url.contains("platformapi/startapp")) {
                try {
                    //因为该调用需要在前面加上intent
                    final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // Clearing the component and selector drops any explicit target carried in the
                    // url, and BROWSABLE restricts matching to activities that declare that
                    // category.
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    // 无法解析或打开的链接忽略
                }
            } else if (Build.VERSION.SDK_INT > 23 && url.contains("platformapi") && url.contains("startapp")) {
                try {
                    //因为该调用需要在前面加上intent
                    final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    // 无法解析或打开的链接忽略
                }
            } else if (url.contains("download")) {
                // A url containing "download" is passed to whatever app handles ACTION_VIEW; if no
                // app can handle it, the url is silently dropped.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 无法打开的链接忽略
                }
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shown on each page start and hidden in onPageFinished, so the two callbacks must
            // stay paired.
            showWaitingDialog("加载中");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideWaitingDialog();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The views are removed before destroy; if destroy fails, the exception is only logged, so
        // teardown still finishes and the field is cleared.
        if (mWebView != null) {
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWebView = null;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web;
    }
}
