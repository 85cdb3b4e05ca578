/*
 * Logs in and caches a balance, then opens knowledge goods 13 from its detail screen and turns on
 * balance deduction on the confirm screen. It then buys, and checks the order record and the seed
 * user's balance that the backend holds.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.Switch;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.utils.Constant;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Confirm a knowledge order; a balance that covers it pays it at once. */
@RunWith(RobolectricTestRunner.class)
public class KnowLedgeConfimOrderActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void login() {
        Screens.loginAsSeedUser();
        // The cached balance is set before any screen opens, and it must cover the 9.9 price for
        // the full price to be deducted below.
        Constant.setData("balance", "128.50");
    }

    @Test
    public void balanceThatCoversThePricePaysAtOnce() {
        KnowLedgeDetailActivity detail = KnowLedgeDetailActivityTest.detail("13", "植物知识");
        Screens.tap(detail, R.id.detailBtn);
        KnowLedgeConfimOrderActivity confirm = Screens.follow(KnowLedgeConfimOrderActivity.class);
        assertEquals("银杏移栽成活技巧", Screens.text(confirm, R.id.orderTitleTv));
        assertEquals("9.9", Screens.text(confirm, R.id.orderCostTv));
        ((Switch) confirm.findViewById(R.id.orderDeduction)).setChecked(true);
        // settle lets the screen apply the switch. The deducted sum is then the whole 9.9, and the
        // amount left to pay shows 0.
        Screens.settle();
        assertEquals("-¥9.9", Screens.text(confirm, R.id.orderdkTv));
        assertEquals("0", Screens.text(confirm, R.id.orderCostTv));

        ((CheckBox) confirm.findViewById(R.id.orderCheck)).setChecked(true);
        Screens.tap(confirm, R.id.orderBuyBtn);
        JsonObject order = BotanyConfimOrderActivityTest.newOrder(backend, 4);
        // With nothing left to pay, the confirm screen finishes and the order list is the next
        // started screen, with no payment step in between.
        Screens.waitFor(confirm::isFinishing);
        Screens.follow(MyOrderActivity.class);
        assertEquals("1", order.get("status").getAsString());
        assertEquals("9.90", order.get("userDiscount").getAsString());
        assertEquals("0.00", order.get("aliWxPay").getAsString());
        assertTrue(order.get("url").getAsString().endsWith("/orderPage/" + order.get("no").getAsString()));
        // Worked number: 128.50 - 9.90 = 118.60 left on the seed user. Status "1" with aliWxPay
        // 0.00 shows that the order was paid from the balance alone.
        assertEquals("118.60", backend.seedUser().get("balance").getAsString());
    }
}
