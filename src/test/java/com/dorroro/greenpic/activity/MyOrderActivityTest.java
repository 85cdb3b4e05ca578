/*
 * Tests the my-orders screen, whose five tab pages each hold a list. Helpers create unpaid orders
 * by posting to the backend's order endpoints with OkHttp, read a row's visible texts or a tab's
 * badge, and fetch a page's private payDialog by reflection. The tests cover badges and
 * cancelling, the label and buttons for each status, and how refund, cancel refund and confirm
 * receipt move orders across tabs. They also cover opening completed content, where a downloaded
 * PDF is rendered and checked by sampling its pixels.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.dialog.PayDialog;
import com.dorroro.greenpic.utils.UIUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * My orders, tabs by status (全部, 待支付, 待发货, 待收货, 退款中) with count badges; each row's
 * actions change the order on the stand-in; a completed data order's PDF is downloaded and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    /**
     * These are tab positions in page order. They index both detailFragments and the tab layout's
     * views.
     */
    static final int ALL = 0, UNPAID = 1, TO_SHIP = 2, TO_RECEIVE = 3, REFUNDING = 4;

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void login() {
        Screens.loginAsSeedUser();
    }

    /** An unpaid order of the seed user for goods id (knowledge, or data sent electronically), made on the stand-in. */
    static JsonObject unpaidOrder(BackendRule backend, String goodsId) throws IOException {
        // The goods' kind on the backend chooses the endpoint: "data" goes to the data trade
        // endpoint and anything else to the knowledge one. The request is authorized with the seed
        // token as a Bearer header.
        boolean data = "data".equals(backend.get().store().find("goods", "id", goodsId).get("kind").getAsString());
        Request request = new Request.Builder()
                .url("http://127.0.0.1:18080/prod-api/" + (data ? "goodsDataController/addGoodsDataBizTrade"
                        : "GoodsKnowledgeController/addGoodsKnowledgeBizTrade"))
                .header("Authorization", "Bearer " + Screens.SEED_TOKEN)
                .post(new FormBody.Builder().add("id", goodsId).add("payType", "2").add("sendLx", "2").build())
                .build();
        // try-with-resources closes the response. Only success is checked here, because the order
        // is read from the store afterwards.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
        }
        JsonArray orders = backend.get().store().table("orders");
        // The order taken is the last element of the orders table, and it must have status "0",
        // which the tests treat as unpaid.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("0", order.get("status").getAsString());
        return order;
    }

    static RecyclerView list(MyOrderActivity screen, int tab) {
        return Screens.listOf(screen.detailFragments.get(tab));
    }

    /** The badge of a tab, "" when hidden. */
    static String badge(MyOrderActivity screen, int tab) {
        TextView msg = ((SlidingTabLayout) screen.findViewById(R.id.tablayout)).getMsgView(tab);
        // A hidden badge gives "", so callers test for no badge with isEmpty or equals("").
        return msg.getVisibility() == View.VISIBLE ? msg.getText().toString() : "";
    }

    /** The texts of a row: title, price, state, then each shown button. */
    static String row(RecyclerView list, int position) {
        View item = Screens.item(list, position);
        StringBuilder b = new StringBuilder();
        // The fixed id order gives title | price | state | cancel | pay, and hidden views are
        // skipped. For example, an unpaid row has five parts and a cancelled row three.
        for (int id : new int[]{R.id.itemTitleTv, R.id.itemPriceTv, R.id.itemStateTv, R.id.itemCancelTv, R.id.itemPayTv}) {
            TextView text = item.findViewById(id);
            if (text.getVisibility() == View.VISIBLE) {
                // The separator is added only between parts, so the result never starts with " |
                // ".
                b.append(b.length() == 0 ? "" : " | ").append(text.getText());
            }
        }
        return b.toString();
    }

    static PayDialog payDialog(Fragment page) {
        try {
            // getDeclaredField looks only at the fragment's own runtime class, not its
            // superclasses. A missing field fails the test through AssertionError.
            Field field = page.getClass().getDeclaredField("payDialog");
            field.setAccessible(true);
            return (PayDialog) field.get(page);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static MyOrderActivity myOrders() {
        MyOrderActivity screen = Screens.open(MyOrderActivity.class);
        // The wait ensures the all page has loaded before any test reads it.
        Screens.waitFor(() -> list(screen, ALL).getAdapter().getItemCount() > 0);
        return screen;
    }

    @Test
    public void myOrdersByStatus() throws IOException {
        // The new unpaid order for goods 14 is made before the screen opens. It is the top row of
        // 5 and the one entry on the unpaid tab.
        JsonObject order = unpaidOrder(backend, "14");
        MyOrderActivity screen = myOrders();
        assertEquals("全部", ((SlidingTabLayout) screen.findViewById(R.id.tablayout)).getTitleView(ALL).getText().toString());
        assertEquals(5, list(screen, ALL).getAdapter().getItemCount());
        assertEquals("月季黑斑病的防治 | ¥ 3.9 | 待支付 | 取消订单 | 立即支付", row(list(screen, ALL), 0));
        assertEquals("1", badge(screen, UNPAID));
        assertEquals("1", badge(screen, TO_SHIP));
        assertEquals("1", badge(screen, TO_RECEIVE));
        assertEquals("", badge(screen, REFUNDING));
        assertEquals(1, list(screen, UNPAID).getAdapter().getItemCount());

        // paying again ends unpaid
        Screens.tapItem(list(screen, UNPAID), 0, R.id.itemPayTv);
        // pay(dialog, 0) comes from BotanyConfimOrderActivityTest. Here it must end in the failure
        // toast, and the order keeps status "0".
        PayDialog dialog = payDialog(screen.detailFragments.get(UNPAID));
        // The dialog shows the 3.9 price with two decimals.
        assertEquals("确定支付 ¥3.90元", ((TextView) dialog.findViewById(R.id.payBtn)).getText().toString());
        BotanyConfimOrderActivityTest.pay(dialog, 0);
        Screens.waitForToast("支付失败");
        assertEquals("0", order.get("status").getAsString());

        // Cancelling sets status "4" and a cancellationTime. The list and the badge update
        // asynchronously, hence the separate waits.
        Screens.tapItem(list(screen, UNPAID), 0, R.id.itemCancelTv);
        Screens.waitFor(() -> "订单已取消".equals(Screens.toast()));
        Screens.waitFor(() -> list(screen, UNPAID).getAdapter().getItemCount() == 0);
        Screens.waitFor(() -> badge(screen, UNPAID).isEmpty());
        assertEquals("4", order.get("status").getAsString());
        assertFalse(order.get("cancellationTime").getAsString().isEmpty());
    }

    /** Each status gives its label and buttons; a completed order offers its content when it has one. */
    @Test
    public void statusSetsLabelAndButtons() throws IOException {
        // Each pair is {goods id, status}. The orders are made unpaid, then their status is
        // overwritten in the store. From the expected rows, status "0" is unpaid with cancel and
        // pay, "3" refunding with cancel refund, "4" cancelled, "6" refund success, "2" to ship
        // with refund, and "1" completed with no button for goods 9.
        String[][] made = {{"9", "1"}, {"9", "2"}, {"13", "6"}, {"13", "4"}, {"14", "3"}, {"14", "0"}};
        for (String[] order : made) {
            unpaidOrder(backend, order[0]).addProperty("status", order[1]);
        }
        MyOrderActivity screen = myOrders();
        String[] rows = {
                "月季黑斑病的防治 | ¥ 3.9 | 待支付 | 取消订单 | 立即支付",
                "月季黑斑病的防治 | ¥ 3.9 | 退款中 | 取消退款",
                "银杏移栽成活技巧 | ¥ 9.9 | 已取消",
                "银杏移栽成活技巧 | ¥ 9.9 | 退款成功",
                "道路绿化标准断面图 | ¥ 29.9 | 待发货 | 申请退款",
                "道路绿化标准断面图 | ¥ 29.9 | 已完成",
                "香樟苗木种植项目 | ¥ 680.0 | 待发货 | 申请退款",
                "杜鹃绿篱工程 | ¥ 316.0 | 待收货 | 申请退款 | 确认收货",
                "华东常见乔木标本图集 | ¥ 19.9 | 已完成 | 去查看",
                "银杏移栽成活技巧 | ¥ 9.9 | 已完成 | 去查看",
        };
        // The all page must hold the six made orders, newest first, followed by the four seed
        // orders: 10 rows.
        assertEquals(rows.length, list(screen, ALL).getAdapter().getItemCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], row(list(screen, ALL), i));
        }
    }

    /** Refund, cancel refund, confirm receipt: each moves the order, its tab and the counts; lists reload on return. */
    @Test
    public void actionsMoveTheOrderAndTheCounts() {
        // The test keeps the controller so that pause and resume can stand for a return to the
        // screen.
        ActivityController<MyOrderActivity> controller = Screens.start(MyOrderActivity.class);
        MyOrderActivity screen = controller.get();
        Screens.waitFor(() -> list(screen, TO_SHIP).getAdapter().getItemCount() == 1);

        // itemPayTv is the row's right-hand button, and its action depends on status: refund here,
        // then cancel refund, then confirm receipt. On a to-receive row, itemCancelTv applies for
        // a refund.
        Screens.tapItem(list(screen, TO_SHIP), 0, R.id.itemPayTv);
        Screens.waitFor(() -> badge(screen, REFUNDING).equals("1"));
        assertEquals("已申请退款，请等待商家处理", Screens.toast());
        assertEquals("", badge(screen, TO_SHIP));
        // the list's answer and the counts' come in either order
        Screens.waitFor(() -> list(screen, TO_SHIP).getAdapter().getItemCount() == 0);

        // Pausing and resuming reloads the lists, which is what brings the refunded order into the
        // refunding tab.
        controller.pause().resume();
        Screens.waitFor(() -> list(screen, REFUNDING).getAdapter().getItemCount() == 1);
        Screens.tapItem(list(screen, REFUNDING), 0, R.id.itemPayTv);
        // Cancelling the refund makes the order to-receive, so that tab counts 2.
        Screens.waitFor(() -> badge(screen, TO_RECEIVE).equals("2"));
        assertEquals("已取消退款", Screens.toast());
        assertEquals("", badge(screen, REFUNDING));

        controller.pause().resume();
        Screens.waitFor(() -> list(screen, TO_RECEIVE).getAdapter().getItemCount() == 2);
        Screens.tapItem(list(screen, TO_RECEIVE), 0, R.id.itemPayTv);
        Screens.waitFor(() -> badge(screen, TO_RECEIVE).equals("1"));
        assertEquals("已确认收货", Screens.toast());
        Screens.waitFor(() -> list(screen, TO_RECEIVE).getAdapter().getItemCount() == 1);
        Screens.tapItem(list(screen, TO_RECEIVE), 0, R.id.itemCancelTv);
        Screens.waitFor(() -> badge(screen, TO_RECEIVE).isEmpty());
        assertEquals("1", badge(screen, REFUNDING));
        // Afterwards, order 4 ends with status "1" after confirming receipt, and order 3 ends with
        // "3" after its refund request.
        assertEquals("1", backend.get().store().find("orders", "id", "4").get("status").getAsString());
        assertEquals("3", backend.get().store().find("orders", "id", "3").get("status").getAsString());
    }

    /** A completed knowledge order opens its page; a data order's PDF is downloaded and its pages shown. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void viewAndDownloadTheContent() throws IOException {
        // The storage and location permissions are granted before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        MyOrderActivity screen = myOrders();
        // Row 3 of the all page is a completed knowledge order. Its button starts the web view
        // with the order page url and the goods title.
        Screens.tapItem(list(screen, ALL), 3, R.id.itemPayTv);
        Intent page = Screens.started();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/prod-api/orderPage/GP202503051030120001", page.getStringExtra("url"));
        assertEquals("银杏移栽成活技巧", page.getStringExtra("title"));

        // Row 2 is a completed data order whose download finishes later. The lambda cannot assign
        // a local variable, so it stores the started intent in a one-slot array.
        Screens.tapItem(list(screen, ALL), 2, R.id.itemPayTv);
        Intent[] started = new Intent[1];
        Screens.waitFor(() -> (started[0] = Screens.started()) != null);
        assertEquals(OpenPdfActivity.class.getName(), started[0].getComponent().getClassName());
        File pdf = new File(started[0].getStringExtra("path"));
        // The file must sit directly in UIUtils.appDataDir and start with the PDF header.
        // ISO_8859_1 maps each byte to one char, so the check is byte-exact.
        assertEquals(UIUtils.appDataDir(), pdf.getParentFile());
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));

        OpenPdfActivity viewer = Screens.open(started[0]);
        View pdfView = viewer.findViewById(R.id.loadPdfView);
        // The viewer is measured and laid out at 1080×1600 by hand and then drawn into a bitmap.
        // NATIVE graphics mode makes that drawing produce real pixels.
        pdfView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        pdfView.layout(0, 0, 1080, 1600);
        Bitmap shown = Bitmap.createBitmap(1080, 1600, Bitmap.Config.ARGB_8888);
        pdfView.draw(new Canvas(shown));
        // Every tenth pixel is sampled each way, 108 × 160 = 17,280 samples in all. A sample
        // counts when its green exceeds both red and blue by more than 20, and more than 1000 such
        // samples means the page's green content was drawn.
        int green = 0;
        for (int y = 0; y < shown.getHeight(); y += 10) {
            for (int x = 0; x < shown.getWidth(); x += 10) {
                int c = shown.getPixel(x, y);
                if (Color.green(c) > Color.red(c) + 20 && Color.green(c) > Color.blue(c) + 20) {
                    green++;
                }
            }
        }
        assertTrue("the plan's trees and lawn are shown", green > 1000);
    }
}

