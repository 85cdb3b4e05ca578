/*
 * Exercises WebViewActivity and WebViewActivity2 under Robolectric against the backend from
 * BackendRule. Bridge tests open the plan page through openPlan, take the JsEchoApi registered as
 * dsBridge from the shadow WebView and call its methods directly. They then read what the page did
 * from the shadows: the next started intent and its request code, the last evaluated script,
 * toasts, written files or stored pay orders. Link tests call the WebViewClient's
 * shouldOverrideUrlLoading to see which links stay in the view and which become system intents.
 * The plain page is checked to download a PDF link and show it through the bundled viewer.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.utils.JsEchoApi;
import com.dorroro.greenpic.utils.UIUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The plain web page (title, PDF viewer, links for the system) and the plan page with the JS
 * bridge; the page's calls are made on the bridge object the page sees (window.dsBridge), with
 * strings, as the page makes them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPagesTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The local backend's API root; the urls below are built on it.
     */
    private static final String API = "http://127.0.0.1:18080/prod-api/";
    /**
     * A plan PDF link with a scene id and area, used both by the file-save test and by the viewer
     * test.
     */
    private static final String PLAN_PDF = API + "web/plan.pdf?sceneId=102&city=杭州市&name=浙江-杭州市";

    @Test
    public void planPageAnswersEachBridgeCallWithItsScreen() {
        WebViewActivity2 page = openPlan();
        // The shadow WebView keeps each object added with addJavascriptInterface by name, so this
        // is the instance the page calls.
        JsEchoApi bridge = (JsEchoApi) shadowOf(page.mWebView).getJavascriptInterface("dsBridge");

        bridge.toSearch();
        // -1 is the request code a plain startActivity records, so this screen is started without
        // expecting a result.
        assertStarted(page, SearchActivity.class, -1);
        bridge.releaseBotanyAD("7");
        // The id arrives as the string "7" and is passed on as an int extra; request code 1 is
        // what routes the result back in resultsGoBackToThePage.
        assertEquals(7, assertStarted(page, ReleaseBotanyADActivity.class, 1).getIntExtra("id", 0));
        bridge.toADList("7");
        assertEquals("7", assertStarted(page, BotanyADListActivity.class, -1).getStringExtra("id"));
        bridge.mzsm(API + "page/searchDisclaimers");
        Intent disclaimer = assertStarted(page, WebViewActivity.class, -1);
        assertEquals(API + "page/searchDisclaimers", disclaimer.getStringExtra("url"));
        assertEquals("免责申明", disclaimer.getStringExtra("title"));
        bridge.buchongsucai("7");
        // Request code 2 sets this start apart from the ad screen's 1 when the result comes back.
        assertEquals("7", assertStarted(page, SupplementMaterialActivity.class, 2).getStringExtra("id"));
        bridge.toVip();
        // The VIP screen is also started for a result, with request code 3.
        assertStarted(page, OpenVIPActivity.class, 3);
        bridge.toAds("3");
        assertEquals("3", assertStarted(page, MyBontanyADDetailActivity.class, -1).getStringExtra("id"));
        bridge.toTalk("1");
        assertEquals("1", assertStarted(page, FeedBackActivity.class, -1).getStringExtra("type"));

        bridge.toMenu();
        // 60 frames of 16 ms is 960 ms of animation time.
        for (int frame = 0; frame < 60; frame++) {
            // the drawer slides in as frames are drawn (nothing draws here by itself)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // computeScroll moves the drawer's scroller one step, as drawing a frame would on a
            // device.
            page.drawLayout.computeScroll();
        }
        assertTrue(page.drawLayout.isDrawerOpen(page.lvLeftLL));
        bridge.toBack();
        // Settling lets the back call reach finish before isFinishing is checked.
        Screens.settle();
        assertTrue(page.isFinishing());
    }

    /** A released ad and added material are told to the page, by the handlers it names. */
    @Test
    public void resultsGoBackToThePage() {
        WebViewActivity2 page = openPlan();
        ShadowActivity screen = shadowOf(page);
        JsEchoApi bridge = (JsEchoApi) shadowOf(page.mWebView).getJavascriptInterface("dsBridge");

        bridge.releaseBotanyAD("7");
        Screens.settle();
        // receiveResult hands RESULT_OK back for the intent just started, as if that screen had
        // finished; the page answers by evaluating a script.
        screen.receiveResult(screen.getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        // Only the quoted handler name is matched, so the rest of the script's form is free to
        // change.
        assertTrue(lastScript(page).contains("\"onPublishAdsSucc\""));
        bridge.buchongsucai("7");
        Screens.settle();
        screen.receiveResult(screen.getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertTrue(lastScript(page).contains("\"onAddSuCaiSucc\""));
    }

    /** The page's pay type picks the way: 2 WeChat, any other Alipay; both answer unpaid. */
    @Test
    public void payTypeOfThePageChoosesTheWay() throws IOException {
        WebViewActivity2 page = openPlan();
        JsEchoApi bridge = (JsEchoApi) shadowOf(page.mWebView).getJavascriptInterface("dsBridge");

        // Each way gets a fresh order, so the way stored on each can be checked apart.
        String alipay = planOrder();
        bridge.toPay("1", alipay);
        // Payment cannot complete here, so the failure toast is the expected end of both ways.
        Screens.waitForToast("支付失败");
        assertEquals("alipay", payOrder(alipay));
        // Resetting toasts keeps the first failure toast from ending the second wait early.
        ShadowToast.reset();
        String wechat = planOrder();
        bridge.toPay("2", wechat);
        Screens.waitForToast("支付失败");
        assertEquals("wechat", payOrder(wechat));
        // No success handler was evaluated after either attempt.
        assertFalse(lastScript(page).contains("onPaySucc"));
    }

    /**
     * Saving the plant's image asks for storage first, then puts it in the pictures folder and
     * opens it; saving a file puts it in the app's data folder.
     */
    @Test
    public void savesTheImageToPicturesAndTheFileToAppData() throws IOException {
        WebViewActivity2 page = openPlan();
        JsEchoApi bridge = (JsEchoApi) shadowOf(page.mWebView).getJavascriptInterface("dsBridge");

        bridge.saveImage(API + "pictures/yinxing.png");
        Screens.settle();
        // These permissions are granted on the shadow application and reported back as granted, so
        // the save can go on.
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION};
        // The image save first asks for permissions under ACCESS_DOWNLIAD; the result below is
        // sent back with that same code.
        assertEquals(WebViewActivity2.ACCESS_DOWNLIAD, shadowOf(page).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // Calling onRequestPermissionsResult directly stands in for the user's answer to the
        // permission dialog.
        page.onRequestPermissionsResult(WebViewActivity2.ACCESS_DOWNLIAD, storage, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        File folder = new File(UIUtils.pictureDir(), "lvtu");
        // The wait is for exactly one file in that folder, so a second save would break it.
        Screens.waitFor(() -> folder.list() != null && folder.list().length == 1);
        File image = folder.listFiles()[0];
        assertTrue(image.getName().endsWith(".png") && image.length() > 0);
        assertEquals("图片已保存,本地地址为:" + image.getAbsolutePath(), Screens.toast());
        Intent view = Screens.started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());

        bridge.saveFile(PLAN_PDF);
        Screens.waitFor(() -> Screens.toast().startsWith("文件已下载"));
        // The saved path is whatever follows the toast's fixed prefix.
        File file = new File(Screens.toast().substring("文件已下载，存储位置为:".length()));
        assertEquals(UIUtils.appDataDir(), file.getParentFile());
        // ISO_8859_1 maps each byte to one char, so the %PDF- header check reads the raw bytes.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
    }

    /** The plain page shows its title; a PDF link is downloaded and shown in assets/index.html. */
    @Test
    public void plainPageShowsAPdfInTheViewer() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", PLAN_PDF).putExtra("title", "苗木表");
        WebViewActivity web = Screens.open(intent);
        assertEquals("苗木表", Screens.text(web, R.id.baseTitleTv));
        ShadowWebView view = shadowOf(web.mWebView);
        // The PDF is fetched before the viewer loads, so the test waits for the first loaded url.
        Screens.waitFor(() -> view.getLastLoadedUrl() != null);
        String viewer = "file:///android_asset/index.html?";
        assertTrue(view.getLastLoadedUrl(), view.getLastLoadedUrl().startsWith(viewer));
        // What follows the viewer's ? is the local path of the downloaded PDF.
        File pdf = new File(view.getLastLoadedUrl().substring(viewer.length()));
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
        // Opening and closing the asset checks that index.html is among the app's assets; an
        // IOException fails the test.
        web.getAssets().open("index.html").close();
    }

    /** Phone numbers go to the dialer and Alipay links to Alipay; other links stay in the page. */
    @Test
    public void telAndAlipayLinksGoToTheSystem() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", API + "page/purchaseData").putExtra("title", "购买须知");
        WebViewActivity web = Screens.open(intent);
        WebView view = web.mWebView;
        // A plain http url is loaded as given.
        assertEquals(API + "page/purchaseData", shadowOf(view).getLastLoadedUrl());

        // The client is called directly with each kind of link, as the WebView would call it when
        // the page navigates.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:12345678900");
        Intent dial = Screens.started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:12345678900"), dial.getData());

        String alipay = "alipays://platformapi/startapp?appId=20000067&url=x";
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, alipay);
        Intent toAlipay = Screens.started();
        assertEquals(Uri.parse(alipay), toAlipay.getData());
        // The Alipay intent carries the BROWSABLE category.
        assertTrue(toAlipay.hasCategory(Intent.CATEGORY_BROWSABLE));

        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, API + "page/privacy");
        assertEquals(API + "page/privacy", shadowOf(view).getLastLoadedUrl());
        // Null here means the plain link started no screen and was loaded in the view instead.
        assertNull(Screens.started());
    }

    /** On the bridge page, a link of its own site stays in the page; any other goes to the browser. */
    @Test
    public void outsideLinksLeaveTheBridgePage() {
        WebViewActivity2 page = openPlan();
        WebView view = page.mWebView;
        String own = RuntimeEnvironment.getApplication().getString(R.string.web_base_url) + "#/pages/user/plan?102";
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, own);
        // A link on the page's own site is loaded in the same view.
        assertEquals(own, shadowOf(view).getLastLoadedUrl());
        assertNull(Screens.started());

        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.org/");
        // The last loaded url is unchanged, so the outside link did not load in the page.
        assertEquals(own, shadowOf(view).getLastLoadedUrl());
        Intent browser = Screens.started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.org/"), browser.getData());
    }

    /** The plan page as the scene screen opens it (ChooseSceneActivity), for the seed user. */
    private WebViewActivity2 openPlan() {
        Screens.loginAsSeedUser();
        // The url carries scene id, area, the seed user's token and a tag in one query string
        // after the hash.
        String url = RuntimeEnvironment.getApplication().getString(R.string.web_base_url)
                + "#/pages/pro/index-web?id=102&sceneId=102&city=杭州市&name=浙江-杭州市&token=" + Screens.SEED_TOKEN
                + "&tag=居住区绿化-500-2000㎡";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity2.class).putExtra("url", url);
        WebViewActivity2 page = Screens.open(intent);
        // The page loads the url unchanged, token included.
        assertEquals(url, shadowOf(page.mWebView).getLastLoadedUrl());
        return page;
    }

    /** Checks that the last call started this screen (for a result with this request code). */
    private static Intent assertStarted(WebViewActivity2 page, Class<? extends Activity> screen, int requestCode) {
        // Settling first gives the bridge call time to start its screen before the started intent
        // is taken.
        Screens.settle();
        // Each call consumes the next started intent, so checks must follow the order in which
        // screens were started.
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    private static String lastScript(WebViewActivity2 page) {
        String script = shadowOf(page.mWebView).getLastEvaluatedJavascript();
        // An empty string instead of null lets callers use contains even when no script has run.
        return script == null ? "" : script;
    }

    /** As the plan page's "buy" button does: an order for the standard table, its number. */
    private static String planOrder() throws IOException {
        // The order is made as the seed user, with level 1 and scene 102 to match the plan page
        // from openPlan.
        Request request = new Request.Builder().url(API + "web/planOrder")
                .header("Authorization", "Bearer " + Screens.SEED_TOKEN)
                .post(new FormBody.Builder().add("level", "1").add("sceneId", "102").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            // The order number is the data field of the JSON reply.
            return JsonParser.parseString(body).getAsJsonObject().get("data").getAsString();
        }
    }

    private String payOrder(String no) {
        // A missing way becomes an empty string, so the assertion reports a mismatch instead of
        // throwing.
        JsonElement way = backend.get().store().find("payOrders", "no", no).get("way");
        return way == null ? "" : way.getAsString();
    }
}
