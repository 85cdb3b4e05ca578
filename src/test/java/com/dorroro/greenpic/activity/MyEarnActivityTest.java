/*
 * Checks the earnings screen's balance and bills, then the withdrawal flow. That flow edits the
 * Alipay account, binds WeChat through an event posted on EventBus, and withdraws, which lowers
 * the seed user's balance and adds a bill under review. The second test trips the amount, binding
 * and balance checks and shows that nothing changed. The row helpers wait for the RecyclerView to
 * bind a position before reading its views.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.bean.WeChatCodeEvent;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The balance and bills, the payout accounts, and a withdrawal to the bound Alipay account. */
@RunWith(RobolectricTestRunner.class)
public class MyEarnActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void login() {
        Screens.loginAsSeedUser();
    }

    @Test
    public void earningsAndWithdrawal() {
        MyEarnActivity earn = Screens.open(MyEarnActivity.class);
        // The seed user starts with 128.50 and 4 bills, and row 0 shows +30.00.
        assertEquals("¥128.50", Screens.text(earn, R.id.earnTotalTv));
        assertEquals(4, this.<RecyclerView>view(earn, R.id.earnRecy).getAdapter().getItemCount());
        assertEquals("+30.00", rowText(earn, R.id.earnRecy, 0, R.id.itemMoneyTv));

        Screens.tap(earn, R.id.withDrawTv);
        WithDrawActivity withdraw = Screens.follow(WithDrawActivity.class);
        assertEquals("微信", rowText(withdraw, R.id.withdrawRecy, 0, R.id.itemTitle));
        // Row 0 is WeChat and row 1 is Alipay, whose title carries the account holder's name.
        // These positions are used the same way throughout.
        assertEquals("支付宝(林青)", rowText(withdraw, R.id.withdrawRecy, 1, R.id.itemTitle));

        // The Alipay account is edited with its own fields: the mobile is the account's mobile.
        Screens.tapItem(withdraw.findViewById(R.id.withdrawRecy), 1, R.id.itemEditTv);
        EditAliActivity ali = Screens.follow(EditAliActivity.class);
        assertEquals("linqing@example.com", Screens.text(ali, R.id.editAccountEt));
        assertEquals("13800000000", Screens.text(ali, R.id.editMobileEt));
        // Saving with an empty name is refused with a toast. With a name and a new account, saving
        // first shows a confirmation dialog, whose positive button must be clicked before the
        // change is sent.
        Screens.type(ali, R.id.editNameEt, "");
        Screens.tap(ali, R.id.editBtn);
        assertEquals("请输入姓名", Screens.toast());
        Screens.type(ali, R.id.editNameEt, "林青");
        Screens.type(ali, R.id.editAccountEt, "13800000000");
        Screens.tap(ali, R.id.editBtn);
        ShadowDialog.getLatestDialog().findViewById(R.id.alertPositiveBtn).performClick();
        Screens.settle();
        assertEquals("修改成功", Screens.toast());
        assertTrue(ali.isFinishing());
        // binding() reads the seed user's bindings record by customerId, and aliNumber now holds
        // the new account.
        assertEquals("13800000000", binding().get("aliNumber").getAsString());

        // WeChat is not installed here; its authorization, when it comes back, binds it. The
        // reload after it keeps Alipay, chosen before, marked.
        Screens.tapItem(withdraw.findViewById(R.id.withdrawRecy), 1, R.id.itemLL);
        Screens.tapItem(withdraw.findViewById(R.id.withdrawRecy), 0, R.id.itemEditTv);
        assertEquals("请安装微信客户端后进行此操作", Screens.toast());
        EventBus.getDefault().post(new WeChatCodeEvent("auth-code-1"));
        Screens.settle();
        // The backend builds the openid from the posted code: "wx-openid-" followed by
        // "auth-code-1".
        assertEquals("wx-openid-auth-code-1", binding().get("wxOpenid").getAsString());
        // The reload is asynchronous, so the test waits for WeChat's button to change to the
        // re-authorize label.
        Screens.waitFor(() -> rowText(withdraw, R.id.withdrawRecy, 0, R.id.itemEditTv).equals("重新授权"));
        ImageView aliCheck = row(withdraw, R.id.withdrawRecy, 1).findViewById(R.id.itemCheckImg);
        // The mark is checked by the resource id the drawable was created from, which must be
        // icon_check.
        assertEquals(R.mipmap.icon_check, shadowOf(aliCheck.getDrawable()).getCreatedFromResId());

        // Withdraw to Alipay.
        Screens.tapItem(withdraw.findViewById(R.id.withdrawRecy), 1, R.id.itemLL);
        Screens.type(withdraw, R.id.withdrawEt, "28.50");
        Screens.tap(withdraw, R.id.withdrawBtn);
        assertEquals("提现申请已提交", Screens.toast());
        // Worked number: 128.50 - 28.50 = 100.00 is taken from the balance as soon as the request
        // is submitted.
        assertEquals("100.00", backend.seedUser().get("balance").getAsString());
        WithWaitActivity wait = Screens.follow(WithWaitActivity.class);
        assertEquals("支付宝", Screens.text(wait, R.id.withwayTv));
        assertEquals(View.VISIBLE, wait.findViewById(R.id.eDateTv).getVisibility());
        // The wait screen names the Alipay way and shows a date in yyyy-MM-dd form.
        assertTrue(Screens.text(wait, R.id.eDateTv).matches("\\d{4}-\\d{2}-\\d{2}"));

        earn = Screens.open(MyEarnActivity.class);
        // The reopened earnings screen shows the new balance, with the withdrawal as row 0:
        // negative and under review.
        assertEquals("¥100.00", Screens.text(earn, R.id.earnTotalTv));
        assertEquals("-28.50", rowText(earn, R.id.earnRecy, 0, R.id.itemMoneyTv));
        assertEquals("审核中", rowText(earn, R.id.earnRecy, 0, R.id.itemStateTv));
    }

    /** No amount, an unbound way, or more than the balance: nothing is withdrawn. */
    @Test
    public void withdrawalChecks() {
        Screens.open(MyEarnActivity.class);
        WithDrawActivity withdraw = Screens.open(WithDrawActivity.class);
        Screens.tap(withdraw, R.id.withdrawBtn);
        assertEquals("请输入提现金额", Screens.toast());
        Screens.type(withdraw, R.id.withdrawEt, "10");
        Screens.tap(withdraw, R.id.withdrawBtn);
        // No way has been chosen yet, and the WeChat toast shows because WeChat is unbound in this
        // test.
        assertEquals("请先编辑微信信息", Screens.toast());
        Screens.tapItem(withdraw.findViewById(R.id.withdrawRecy), 1, R.id.itemLL);
        // 128.51 is one cent more than the 128.50 balance.
        Screens.type(withdraw, R.id.withdrawEt, "128.51");
        Screens.tap(withdraw, R.id.withdrawBtn);
        assertEquals("提现金额不能大于当前余额", Screens.toast());
        // Withdraw-all only fills in the whole balance and does not submit. The balance therefore
        // stays 128.50 and the bills table keeps its 4 rows.
        Screens.tap(withdraw, R.id.withdrawAllTv);
        assertEquals("128.50", Screens.text(withdraw, R.id.withdrawEt));
        assertEquals("128.50", backend.seedUser().get("balance").getAsString());
        assertEquals(4, backend.get().store().table("bills").size());
    }

    private JsonObject binding() {
        return backend.get().store().find("bindings", "customerId", Screens.SEED_ID);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    private View row(Activity activity, int list, int position) {
        RecyclerView rows = view(activity, list);
        // Rows bind after layout, so this waits until the position has a holder and then returns
        // its item view.
        Screens.waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(Activity activity, int list, int position, int id) {
        return ((TextView) row(activity, list, position).findViewById(id)).getText().toString();
    }
}
