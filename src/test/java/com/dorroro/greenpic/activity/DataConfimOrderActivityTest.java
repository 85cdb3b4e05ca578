/*
 * Buys free data item 8 as the seed user. The detail page asks for confirmation, and the confirm
 * screen hides the address row while its shown cost falls to 0. Buying adds an order of status 1
 * and total 0 with a PDF link named after the order number. The confirm screen then finishes, the
 * order list opens, and the seed user's order count becomes 1.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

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

/** Confirm a data order, delivered electronically; a member's free data completes at once. */
@RunWith(RobolectricTestRunner.class)
public class DataConfimOrderActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void login() {
        Screens.loginAsSeedUser();
        Constant.setData("balance", "128.50");
    }

    @Test
    public void freeDataForAMemberCompletesAtOnce() {
        KnowLedgeDetailActivity detail = KnowLedgeDetailActivityTest.detail("8", "植物资料");
        Screens.tap(detail, R.id.detailBtn);
        Screens.tapText(detail, "确认");
        DataConfimOrderActivity confirm = Screens.follow(DataConfimOrderActivity.class);
        assertEquals("居住区绿化设计图纸", Screens.text(confirm, R.id.orderTitleTv));
        assertEquals("￥49.9", Screens.text(confirm, R.id.orderTotalTv));
        assertEquals(View.GONE, confirm.findViewById(R.id.chooseAddressRe).getVisibility());
        // The cost text is polled until it reads "0" rather than read at once, while the price
        // still shows ￥49.9.
        Screens.waitFor(() -> Screens.text(confirm, R.id.orderCostTv).equals("0"));

        ((CheckBox) confirm.findViewById(R.id.orderCheck)).setChecked(true);
        Screens.tap(confirm, R.id.orderBuyBtn);
        JsonObject order = BotanyConfimOrderActivityTest.newOrder(backend, 4);
        Screens.waitFor(confirm::isFinishing);
        Screens.follow(MyOrderActivity.class);
        assertEquals("1", order.get("status").getAsString());
        assertEquals(1, order.get("free").getAsInt());
        assertEquals(0.0, order.get("total").getAsDouble(), 0);
        // sendLx "2" goes with an empty receiver name, since no address row is shown.
        assertEquals("2", order.get("sendLx").getAsString());
        assertEquals("", order.get("receiveName").getAsString());
        assertTrue(order.get("url").getAsString().endsWith("/orderFile/" + order.get("no").getAsString() + ".pdf"));
        assertEquals(1, backend.seedUser().get("order").getAsInt());
    }
}
