/*
 * Tests the order detail screen, reached from the order list or opened directly by id through
 * detail(), which waits until the order number is shown. state() folds the screen into one string:
 * the status label, the paid or to-pay line and each visible button. One equals check thus covers
 * everything the status controls. The tests download an order's file, run one order through status
 * codes 0 to 6, and press the action buttons. Each is checked on the refreshed screen and in the
 * order rows of the store; the list and pay helpers come from the sibling tests.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.utils.UIUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One order by its status, with the same actions as the list; "去下载" fetches the order's PDF. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void login() {
        Screens.loginAsSeedUser();
    }

    /**
     * Opens the screen with the order id as an extra and polls until the number text is filled,
     * since the order loads after the screen opens.
     */
    static OrderDetailActivity detail(String id) {
        OrderDetailActivity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("id", id));
        Screens.waitFor(() -> !Screens.text(screen, R.id.detailNoTv).isEmpty());
        return screen;
    }

    /** The state, what is paid or to pay, and each shown button. */
    static String state(OrderDetailActivity screen) {
        // Starts from the status label; the paid line and buttons are added only while the bottom
        // layout is visible, so a status that hides it yields the label alone, e.g. "已取消".
        StringBuilder b = new StringBuilder(Screens.text(screen, R.id.detailStateTv));
        if (screen.findViewById(R.id.linearlayout).getVisibility() == View.VISIBLE) {
            b.append(" | ").append(Screens.text(screen, R.id.textview2)).append(" ").append(Screens.text(screen, R.id.detailCostTv));
            // Buttons are appended as detailBtn1 then detailBtn2, hidden ones skipped; for status
            // 0 that gives "取消订单" then "立即支付".
            for (int id : new int[]{R.id.detailBtn1, R.id.detailBtn2}) {
                if (screen.findViewById(id).getVisibility() == View.VISIBLE) {
                    b.append(" | ").append(Screens.text(screen, id));
                }
            }
        }
        return b.toString();
    }

    static boolean shown(OrderDetailActivity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void orderDetailAndItsFile() throws IOException {
        // Granted up front so the download can write its file and no permission prompt stops the
        // flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        MyOrderActivity orders = MyOrderActivityTest.myOrders();
        // Row 2 of the all page is tapped as a whole row, with 0 as the view id; it is the
        // completed order that has a file.
        Screens.tapItem(MyOrderActivityTest.list(orders, MyOrderActivityTest.ALL), 2, 0);
        OrderDetailActivity screen = Screens.follow(OrderDetailActivity.class);
        Screens.waitFor(() -> !Screens.text(screen, R.id.detailNoTv).isEmpty());

        assertEquals("已完成 | 已付 0 | 去下载", state(screen));
        assertEquals("华东常见乔木标本图集", Screens.text(screen, R.id.detailTitleTv));
        assertEquals("¥19.9", Screens.text(screen, R.id.detailOldCostTv));
        assertEquals("-¥19.90", Screens.text(screen, R.id.detaildkTv));
        assertEquals("共1件,合计", Screens.text(screen, R.id.detailTotalCounts));
        assertEquals("¥0", Screens.text(screen, R.id.detailLastCostTv));
        assertEquals("GP202503181420450002", Screens.text(screen, R.id.detailNoTv));
        assertEquals("2025-03-18 14:20:45", Screens.text(screen, R.id.detailPayTimeTv));
        assertFalse(shown(screen, R.id.detailAddressView));
        assertFalse(shown(screen, R.id.detailCancelTimeRe));
        assertFalse(shown(screen, R.id.detailKDCompanyRe));

        Screens.tap(screen, R.id.detailBtn2);
        // The toast carries the saved path after a fixed prefix; the wait checks for null first,
        // since no toast may exist yet.
        Screens.waitFor(() -> Screens.toast() != null && Screens.toast().startsWith("下载成功，文件地址是"));
        // Cutting the prefix by its length leaves the path; the file must sit in the app data dir
        // and start with the PDF header, read as ISO-8859-1 so each byte maps to one char.
        File pdf = new File(Screens.toast().substring("下载成功，文件地址是".length()));
        assertEquals(UIUtils.appDataDir(), pdf.getParentFile());
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
    }

    /** The state sets the label, the paid line and the buttons; a posted order shows its receiver and courier. */
    @Test
    public void statusSetsLabelsAndButtons() {
        JsonObject order = backend.get().store().find("orders", "id", "3");
        // Entry i is the expected state for status code i; each pass writes the code onto the
        // stored order and opens a new screen, so nothing is carried over.
        String[] states = {
                "待支付 | 需付 300 | 取消订单 | 立即支付",
                "已完成 | 已付 300",
                "待发货 | 已付 300 | 申请退款",
                "退款中 | 已付 300 | 取消退款",
                "已取消",
                "待收货 | 已付 300 | 申请退款 | 确认收货",
                "退款成功",
        };
        for (int status = 0; status < states.length; status++) {
            order.addProperty("status", String.valueOf(status));
            OrderDetailActivity screen = detail("3");
            assertEquals(states[status], state(screen));
        }
        // The loop leaves order 3 at status 6; a new screen is checked for its receiver, address,
        // courier and item count.
        OrderDetailActivity screen = detail("3");
        assertEquals("林青 13800000000", Screens.text(screen, R.id.detailContactTv));
        assertEquals("浙江省杭州市余杭区五常街道荆长路18号", Screens.text(screen, R.id.detailAddressTv));
        assertEquals("顺丰速运", Screens.text(screen, R.id.detailKDCompanyTv));
        assertEquals("SF1402938475610", Screens.text(screen, R.id.detailKDNoTv));
        assertEquals("共2件,合计", Screens.text(screen, R.id.detailTotalCounts));

        // Order 1's second button reads "去查看" and starts a page screen whose url extra ends in the
        // order's number.
        assertEquals("已完成 | 已付 9.9 | 去查看", state(detail("1")));
        Screens.tap(detail("1"), R.id.detailBtn2);
        Intent page = Screens.started();
        assertEquals("http://127.0.0.1:18080/prod-api/orderPage/GP202503051030120001", page.getStringExtra("url"));
    }

    /** Each action changes the order on the stand-in and the screen shows its new state. */
    @Test
    public void actionsChangeTheOrder() throws IOException {
        // Three taps on the same button: apply for a refund, cancel it (landing on "待收货"), then
        // confirm receipt. Each waitFor polls the refreshed state before the next tap.
        OrderDetailActivity screen = detail("4");
        Screens.tap(screen, R.id.detailBtn2);
        Screens.waitFor(() -> state(screen).startsWith("退款中"));
        assertEquals("已申请退款，请等待商家处理", Screens.toast());
        Screens.tap(screen, R.id.detailBtn2);
        Screens.waitFor(() -> state(screen).startsWith("待收货"));
        Screens.tap(screen, R.id.detailBtn2);
        Screens.waitFor(() -> state(screen).startsWith("已完成"));
        assertEquals("已确认收货", Screens.toast());
        // Completion is status 1 in the store, matching entry 1 of the states table above.
        assertEquals("1", backend.get().store().find("orders", "id", "4").get("status").getAsString());

        // A new unpaid order from the list test's helper; its pay dialog shows the amount with two
        // decimals, and option 0 fails, leaving status 0.
        JsonObject unpaid = MyOrderActivityTest.unpaidOrder(backend, "13");
        OrderDetailActivity toPay = detail(unpaid.get("id").getAsString());
        Screens.tap(toPay, R.id.detailBtn2);
        assertEquals("确定支付 ¥9.90元", ((TextView) toPay.payDialog.findViewById(R.id.payBtn)).getText().toString());
        BotanyConfimOrderActivityTest.pay(toPay.payDialog, 0);
        Screens.waitForToast("支付失败");
        assertEquals("0", unpaid.get("status").getAsString());

        // detailBtn1 cancels the unpaid order; the cancel-time row then shows, matching the
        // cancellationTime written on the stored order.
        Screens.tap(toPay, R.id.detailBtn1);
        Screens.waitFor(() -> state(toPay).equals("已取消"));
        assertTrue(shown(toPay, R.id.detailCancelTimeRe));
        assertEquals(unpaid.get("cancellationTime").getAsString(), Screens.text(toPay, R.id.detailCancelTimeTv));
    }
}
