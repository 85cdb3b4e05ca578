package com.dorroro.greenpic.utils;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The object the plan and plant pages call through the JS bridge (WebViewActivity2 adds it to its
 * DWebView). Each call of the page is handed on to the screen through ItemClick, on the main
 * thread (the page's calls arrive on the WebView's bridge thread); the arguments come as strings.
 */
public class JsEchoApi {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Null until the screen sets it; calls before then are dropped. */
    ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    private void post(Runnable call) {
        mainHandler.post(() -> {
            if (itemClick != null) {
                call.run();
            }
        });
    }

    /** Back in the page's history, or leaves the page. */
    @JavascriptInterface
    public void toBack() {
        post(() -> itemClick.toBack());
    }

    /** Pays the order orderId; payType 2 is WeChat, any other Alipay. */
    @JavascriptInterface
    public void toPay(String payType, String orderId) {
        post(() -> itemClick.toPay(payType, orderId));
    }

    @JavascriptInterface
    public void toSearch() {
        post(() -> itemClick.toSearch());
    }

    /** Releases an ad for the plant id. */
    @JavascriptInterface
    public void releaseBotanyAD(String id) {
        post(() -> itemClick.releaseBotanyAD(id));
    }

    /** The ads of the plant id. */
    @JavascriptInterface
    public void toADList(String id) {
        post(() -> itemClick.toADList(id));
    }

    /** The disclaimer page at url. */
    @JavascriptInterface
    public void mzsm(String url) {
        post(() -> itemClick.mzsm(url));
    }

    /** Adds supplementary material to the plant id. */
    @JavascriptInterface
    public void buchongsucai(String id) {
        post(() -> itemClick.buchongsucai(id));
    }

    @JavascriptInterface
    public void toVip() {
        post(() -> itemClick.toVip());
    }

    /** Opens the drawer menu. */
    @JavascriptInterface
    public void toMenu() {
        post(() -> itemClick.toMenu());
    }

    /** The detail of my ad id, handed on as an Integer. */
    @JavascriptInterface
    public void toAds(String id) {
        post(() -> itemClick.toAds(Integer.valueOf(id.trim())));
    }

    /** Feedback of the given type. */
    @JavascriptInterface
    public void toTalk(String type) {
        post(() -> itemClick.toTalk(type));
    }

    @JavascriptInterface
    public void saveImage(String imgUrl) {
        post(() -> itemClick.saveImage(imgUrl));
    }

    @JavascriptInterface
    public void saveFile(String fileUrl) {
        post(() -> itemClick.saveFile(fileUrl));
    }

    public interface ItemClick {
        void toBack();

        void toPay(String payType, String orderId);

        void toSearch();

        void releaseBotanyAD(String id);

        void toADList(String id);

        void mzsm(String url);

        void buchongsucai(String id);

        void toVip();

        void toMenu();

        void toAds(Object id);

        void toTalk(String type);

        void saveImage(String imgUrl);

        void saveFile(String fileUrl);
    }
}
