/*
 * Tests the membership purchase screen. open() waits until the level list has the expected count;
 * a level row is tapped, the confirm button raises the pay dialog, and
 * BotanyConfimOrderActivityTest's pay helper picks a payment option. The first test switches the
 * session to user 2 and checks that an order row is written with status 0 while the user's level
 * stays 0. The second removes one level and checks that confirm needs a chosen level. It then pays
 * with the dialog's switch on and reads the seed user's new balance, expiry, number and order
 * fields.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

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

/** Choose a membership level, order it for the user and pay (unpaid, or from the balance). */
@RunWith(RobolectricTestRunner.class)
public class OpenVIPActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void login() {
        Screens.loginAsSeedUser();
    }

    /**
     * The levels load after the screen opens, so this polls until the list holds the expected
     * number; a tap before that would hit an empty list.
     */
    private static OpenVIPActivity open(int levels) {
        OpenVIPActivity vip = Screens.open(OpenVIPActivity.class);
        Screens.waitFor(() -> ((RecyclerView) vip.findViewById(R.id.vipRecy)).getAdapter().getItemCount() == levels);
        return vip;
    }

    @Test
    public void aNewMemberOrdersTheChosenLevelAndStaysUnpaid() {
        // Overwrites the stored id and token so requests go out as user 2; the order below must
        // carry memberId 2.
        Constant.setData("id", "2");
        Constant.setData("token", "seed-token-13900000000");
        OpenVIPActivity vip = open(4);
        // Before any tap, the text names the yearly level with five privilege rows; tapping row 0
        // switches to the monthly level with three.
        assertEquals("年度会员的尊享特权：", Screens.text(vip, R.id.textview));
        assertEquals(5, ((LinearLayout) vip.findViewById(R.id.ll_content)).getChildCount());

        Screens.tapItem(vip.findViewById(R.id.vipRecy), 0, 0);
        assertEquals("月度会员的尊享特权：", Screens.text(vip, R.id.textview));
        assertEquals(3, ((LinearLayout) vip.findViewById(R.id.ll_content)).getChildCount());
        Screens.tap(vip, R.id.confimBtn);
        // Pays with option 0 and no balance switch: the payment fails with a toast, yet an order
        // row for level 1 at 30.00 already exists, unpaid.
        BotanyConfimOrderActivityTest.pay(vip.payDialog, 0);

        Screens.waitFor(() -> backend.get().store().table("vipOrders").size() == 1);
        JsonObject order = backend.get().store().table("vipOrders").get(0).getAsJsonObject();
        Screens.waitForToast("支付失败");
        assertEquals("2", order.get("memberId").getAsString());
        assertEquals(1, order.get("level").getAsInt());
        assertEquals("30.00", order.get("aliWxPay").getAsString());
        assertEquals("0", order.get("status").getAsString());
        // The user's level stays 0 and the screen stays open, so a failed payment grants nothing.
        assertEquals("0", backend.get().store().find("users", "id", "2").get("level").getAsString());
        assertFalse(vip.isFinishing());
    }

    /** A level must be chosen; a balance that covers it makes the user a member at once. */
    @Test
    public void needsALevelAndIsPaidFromTheBalance() {
        // Removing index 2 of vipLevels leaves three levels, so open waits for 3.
        backend.get().store().table("vipLevels").remove(2);
        OpenVIPActivity vip = open(3);
        // Confirm with no level chosen only shows a toast; the pay dialog must not show.
        Screens.tap(vip, R.id.confimBtn);
        assertEquals("请选择会员种类", Screens.toast());
        assertFalse(vip.payDialog.isShowing());

        Screens.tapItem(vip.findViewById(R.id.vipRecy), 0, 0);
        Screens.tap(vip, R.id.confimBtn);
        ((Switch) vip.payDialog.findViewById(R.id.dialogSwitch)).setChecked(true);
        BotanyConfimOrderActivityTest.pay(vip.payDialog, 0);
        Screens.waitFor(vip::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());
        JsonObject user = backend.seedUser();
        assertEquals("98.50", user.get("balance").getAsString());
        assertEquals("2028-01-31", user.get("invalidTime").getAsString());
        assertEquals("315", user.get("number").getAsString());
        assertEquals(4, user.get("order").getAsInt());
    }
}
