/*
 * Drives the plant-project order screen end to end under Robolectric. Each test opens a knowledge
 * detail page and reaches BotanyConfimOrderActivity. It checks the prices and address that screen
 * shows, then reads what the backend stored. The @Before step logs in as the seed user and puts a
 * balance of 128.50 into Constant, which the deduction switch takes off the total. newOrder and
 * pay are package-level helpers that DataConfimOrderActivityTest also calls. Each test here starts
 * from an orders table of 4 rows.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.dialog.PayDialog;
import com.dorroro.greenpic.utils.Constant;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Confirm and pay a plant-project order: address, count, balance deduction, pay dialog. */
@RunWith(RobolectricTestRunner.class)
public class BotanyConfimOrderActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void login() {
        Screens.loginAsSeedUser();
        // As the home screen keeps it from UserMy/querycustomer.
        Constant.setData("balance", "128.50");
    }

    /** The last order stored on the stand-in, once there is one more than before. */
    static JsonObject newOrder(BackendRule backend, int before) {
        // Polls until a row beyond the first `before` ones exists, then returns the row at index
        // `before`, the first new one; with 4 rows before, that is the fifth row.
        Screens.waitFor(() -> backend.get().store().table("orders").size() > before);
        return backend.get().store().table("orders").get(before).getAsJsonObject();
    }

    /** Taps the pay button of the pay dialog, after the row of the pay way. */
    static void pay(PayDialog dialog, int way) {
        assertTrue(dialog.isShowing());
        // The pay-way row must be chosen in payRecy before payBtn is clicked; settle then lets the
        // resulting work run before the caller reads the backend.
        Screens.tapItem(dialog.findViewById(R.id.payRecy), way, 0);
        dialog.findViewById(R.id.payBtn).performClick();
        Screens.settle();
    }

    /**
     * One tap on the add button of detail item 2 gives the count x2 checked below. The buy tap
     * starts the confirm screen, which is followed. The helper returns only once the address text
     * is filled, because that text is polled rather than read at once.
     */
    private static BotanyConfimOrderActivity confirmTwoOfGoods2() {
        KnowLedgeDetailActivity detail = KnowLedgeDetailActivityTest.detail("2", "植物项目");
        Screens.tap(detail, R.id.detailAddImg);
        Screens.tap(detail, R.id.detailBtn);
        BotanyConfimOrderActivity confirm = Screens.follow(BotanyConfimOrderActivity.class);
        Screens.waitFor(() -> !Screens.text(confirm, R.id.orderAddressTv).isEmpty());
        return confirm;
    }

    @Test
    public void ordersToTheDefaultAddressAndStaysUnpaid() {
        BotanyConfimOrderActivity confirm = confirmTwoOfGoods2();
        assertEquals("香樟苗木种植项目", Screens.text(confirm, R.id.orderConfimCostTvameTv));
        assertEquals("数量: x2", Screens.text(confirm, R.id.orderCountTv));
        // The unit price 680.0 times the count 2 gives the total 1360, shown here and again in the
        // pay button.
        assertEquals("¥680.0", Screens.text(confirm, R.id.orderConfimCostTv));
        assertEquals("1360", Screens.text(confirm, R.id.orderCostTv));
        assertEquals("林青 13800000000", Screens.text(confirm, R.id.orderContactTv));
        assertEquals("浙江省杭州市余杭区五常街道荆长路18号", Screens.text(confirm, R.id.orderAddressTv));

        ((CheckBox) confirm.findViewById(R.id.orderCheck)).setChecked(true);
        Screens.tap(confirm, R.id.orderBuyBtn);
        assertEquals("确定支付 ¥1360元", ((TextView) confirm.payDialog.findViewById(R.id.payBtn)).getText().toString());
        // Row 0 of the pay ways is stored as payType "2", while row 1 in the next test is stored
        // as "1".
        pay(confirm.payDialog, 0);

        // After the failure toast the screen stays open and the new row keeps status "0", with the
        // default address copied into the receiver fields.
        JsonObject order = newOrder(backend, 4);
        Screens.waitForToast("支付失败");
        assertFalse(confirm.isFinishing());
        assertEquals("0", order.get("status").getAsString());
        assertEquals("2", order.get("payType").getAsString());
        assertEquals(2, order.get("qty").getAsInt());
        assertEquals(1360.0, order.get("total").getAsDouble(), 0);
        // aliWxPay is stored as a two-decimal string, 1360.00, while total is compared as a
        // double.
        assertEquals("1360.00", order.get("aliWxPay").getAsString());
        assertEquals("林青", order.get("receiveName").getAsString());
        assertEquals("浙江省杭州市余杭区五常街道荆长路18号", order.get("receiverAddr").getAsString());
        assertEquals("13800000000", order.get("receiverMobile").getAsString());
        // The pay record is found in payOrders by the order's no, and its paid flag is still false
        // after the failed payment.
        JsonElement payOrder = backend.get().store().find("payOrders", "no", order.get("no").getAsString()).get("paid");
        assertFalse(payOrder.getAsBoolean());
    }

    /** The balance comes off the total shown and the order; the rest is left to pay, here by WeChat. */
    @Test
    public void deductsTheBalanceFromTheTotal() {
        BotanyConfimOrderActivity confirm = confirmTwoOfGoods2();
        ((Switch) confirm.findViewById(R.id.orderDeduction)).setChecked(true);
        Screens.settle();
        // With deduction on, 1360 − 128.50 = 1231.5 is shown as the cost, and the deducted amount
        // as -¥128.5.
        assertEquals("-¥128.5", Screens.text(confirm, R.id.orderdkTv));
        assertEquals("1231.5", Screens.text(confirm, R.id.orderCostTv));
        ((Switch) confirm.findViewById(R.id.orderDeduction)).setChecked(false);
        Screens.settle();
        assertEquals("1360", Screens.text(confirm, R.id.orderCostTv));
        ((Switch) confirm.findViewById(R.id.orderDeduction)).setChecked(true);
        Screens.settle();

        ((CheckBox) confirm.findViewById(R.id.orderCheck)).setChecked(true);
        Screens.tap(confirm, R.id.orderBuyBtn);
        pay(confirm.payDialog, 1);
        JsonObject order = newOrder(backend, 4);
        Screens.waitForToast("支付失败");
        assertEquals("1", order.get("payType").getAsString());
        // userDiscount 128.50 plus aliWxPay 1231.50 add up to the total of 1360.
        assertEquals("128.50", order.get("userDiscount").getAsString());
        assertEquals("1231.50", order.get("aliWxPay").getAsString());
        assertEquals("0", order.get("status").getAsString());
        // The seed user's balance on the backend is still 128.50 after the failed payment.
        assertEquals("128.50", backend.seedUser().get("balance").getAsString());
    }

    /** The agreement is ticked first, then an address is needed (a user who has none). */
    @Test
    public void needsTheAgreementThenAnAddress() {
        // Switches Constant to user id 2 and its token after the seed login, so the screen loads
        // that user, whose confirm screen shows the add-address view; item 5 is bought at its
        // initial count.
        Constant.setData("id", "2");
        Constant.setData("token", "seed-token-13900000000");
        KnowLedgeDetailActivity detail = KnowLedgeDetailActivityTest.detail("5", "植物项目");
        Screens.tap(detail, R.id.detailBtn);
        BotanyConfimOrderActivity confirm = Screens.follow(BotanyConfimOrderActivity.class);
        Screens.waitFor(() -> confirm.findViewById(R.id.addAddressView).isShown());
        // The agreement is checked first: with neither agreement nor address, only the agreement
        // toast appears.
        Screens.tap(confirm, R.id.orderBuyBtn);
        assertEquals("请先同意用户购买须知", Screens.toast());
        ((CheckBox) confirm.findViewById(R.id.orderCheck)).setChecked(true);
        Screens.tap(confirm, R.id.orderBuyBtn);
        assertEquals("请先选择收货地址", Screens.toast());
        assertFalse(confirm.payDialog.isShowing());
        // Neither refusal opens the pay dialog or creates an order, so the table keeps its 4 rows.
        assertEquals(4, backend.get().store().table("orders").size());
    }
}
