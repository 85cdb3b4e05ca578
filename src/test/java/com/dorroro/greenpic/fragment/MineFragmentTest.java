/*
 * Before each test it logs in the seed user, and each test opens MainActivity against the backend
 * rule. The first test reads the mine tab's user texts and taps each menu row from a table of view
 * ids and expected screens. It then confirms that the server logout removed the seed token. The
 * second test covers the other logout entry, which clears local data and finishes the activity.
 * The third edits the backend's seed user and pauses and resumes the activity so the tab reloads,
 * checking the VIP card for several member numbers and for a non-member reviewer.
 */
package com.dorroro.greenpic.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.activity.EditUserInfoActivity;
import com.dorroro.greenpic.activity.FeedBackListActivity;
import com.dorroro.greenpic.activity.LoginActivity;
import com.dorroro.greenpic.activity.MainActivity;
import com.dorroro.greenpic.activity.MyCollectActivity;
import com.dorroro.greenpic.activity.MyEarnActivity;
import com.dorroro.greenpic.activity.MyOrderActivity;
import com.dorroro.greenpic.activity.MyReactiveAddressActivity;
import com.dorroro.greenpic.activity.MyReleaseADActivity;
import com.dorroro.greenpic.activity.MySubMaterialActivity;
import com.dorroro.greenpic.activity.OpenVIPActivity;
import com.dorroro.greenpic.activity.SearchActivity;
import com.dorroro.greenpic.activity.SettingActivity;
import com.dorroro.greenpic.activity.WebViewActivity;
import com.dorroro.greenpic.activity.WebViewActivity2;
import com.dorroro.greenpic.utils.Constant;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab shows the user, opens each menu row's screen, and logs out. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void login() {
        Screens.loginAsSeedUser();
    }

    @Test
    public void showsTheUserOpensEachRowAndLogsOutOnTheServer() {
        MainActivity main = Screens.open(MainActivity.class);
        Screens.tap(main, R.id.mineMineRe);
        assertEquals("林青", Screens.text(main, R.id.mineNickNameTv));
        assertEquals("月度VIP", Screens.text(main, R.id.tv_vip_name));
        assertEquals("到期时间：2027-12-31", Screens.text(main, R.id.mineNumberTime));
        assertEquals("绿图账号：10000001", Screens.text(main, R.id.mineNumber));
        assertEquals("13800000000", Screens.text(main, R.id.mineMobileTv));
        // The reviewer row is hidden for the seed user, and the third test shows it once checkRole
        // is "1".
        assertEquals(View.GONE, main.findViewById(R.id.mineSHLL).getVisibility());

        // Each pair is a view id to tap and the activity it should start. Three rows start
        // WebViewActivity and one starts WebViewActivity2.
        Object[][] rows = {
                {R.id.mineHeadView, EditUserInfoActivity.class}, {R.id.mineVipLL, OpenVIPActivity.class},
                {R.id.mineInComeLL, MyEarnActivity.class}, {R.id.mineMyAdLL, MyReleaseADActivity.class},
                {R.id.mineSCLL, MySubMaterialActivity.class}, {R.id.mineMyFeedBackLL, FeedBackListActivity.class},
                {R.id.mineMyCollectLL, MyCollectActivity.class}, {R.id.settingLL, SettingActivity.class},
                {R.id.mineMyOrderLL, MyOrderActivity.class}, {R.id.mineSearchImg, SearchActivity.class},
                {R.id.mineMyAddressLL, MyReactiveAddressActivity.class}, {R.id.xieyiLL, WebViewActivity.class},
                {R.id.zcLL, WebViewActivity.class}, {R.id.myPlan, WebViewActivity2.class},
        };
        for (Object[] row : rows) {
            Screens.tap(main, (Integer) row[0]);
            Intent started = Screens.started();
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            // The plan URL ends with the user's token, so only the prefix up to token= is checked.
            if (row[0].equals(R.id.myPlan)) {
                assertTrue(started.getStringExtra("url").startsWith("http://127.0.0.1:18080/web/#/pages/user/plan?userId=1&token="));
            }
        }

        // This row confirms through the fragment's own loginOutDialog, whose confirm button sends
        // the logout to the server.
        Screens.tap(main, R.id.mineLoginOutLL);
        ((MineFragment) main.getSupportFragmentManager().findFragmentByTag("mineFragment")).loginOutDialog.findViewById(R.id.dialog_confim).performClick();
        // The token is cleared asynchronously, so the test waits for it to be empty before
        // checking the started screen.
        Screens.waitFor(() -> Constant.getData("token").isEmpty());
        assertEquals(LoginActivity.class.getName(), Screens.started().getComponent().getClassName());
        // The seed token is gone from the backend, which shows the logout reached the server and
        // did not only clear local data.
        assertNull(backend.get().store().find("tokens", "token", Screens.SEED_TOKEN));
    }

    @Test
    public void logOutClearsTheStoredUser() {
        MainActivity main = Screens.open(MainActivity.class);
        // This entry uses the generic alert dialog. Its positive button clears the stored id and
        // starts LoginActivity without any wait.
        Screens.tap(main, R.id.mineOutLL);
        ShadowDialog.getLatestDialog().findViewById(R.id.alertPositiveBtn).performClick();
        assertEquals("", Constant.getData("id"));
        assertEquals(LoginActivity.class.getName(), Screens.started().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void vipCardFollowsLevelAndNumberAndReviewersSeeTheirRow() {
        // start returns the controller, so the activity can be paused and resumed later.
        ActivityController<MainActivity> controller = Screens.start(MainActivity.class);
        MainActivity main = controller.get();
        // the first answer is in before the user changes: else it could come after the next one
        Screens.waitFor(() -> "月度VIP".equals(Screens.text(main, R.id.tv_vip_name)));
        // The assertions depend on this being the backend's live user object, so changing its
        // properties changes what the next request returns.
        JsonObject user = backend.seedUser();
        // Each pair is a member number and the card name it should produce. Ending with 315 brings
        // the card back to 月度VIP from a different text.
        String[][] cards = {{"316", "年度VIP"}, {"318", "半年VIP"}, {"317", "企业年度VIP"}, {"315", "月度VIP"}};
        for (String[] card : cards) {
            user.addProperty("number", card[0]);
            showAgain(controller, () -> card[1].equals(Screens.text(main, R.id.tv_vip_name)));
            // Every member number shows the renew label and the VIP icon.
            assertEquals("续费会员", Screens.text(main, R.id.mineOpenVipTv));
            assertEquals(View.VISIBLE, main.findViewById(R.id.img_vip).getVisibility());
        }

        // Level "0" with an empty number and expiry makes a non-member, and checkRole "1" shows
        // the reviewer row.
        user.addProperty("level", "0");
        user.addProperty("number", "");
        user.addProperty("invalidTime", "");
        user.addProperty("checkRole", "1");
        showAgain(controller, () -> "非会员".equals(Screens.text(main, R.id.tv_vip_name)));
        assertEquals("开通会员", Screens.text(main, R.id.mineOpenVipTv));
        assertEquals(View.GONE, main.findViewById(R.id.img_vip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mineNumberTime).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mineSHLL).getVisibility());
    }

    /** Leaves the screen and comes back: the mine tab asks the server again. */
    private static void showAgain(ActivityController<MainActivity> controller, java.util.function.BooleanSupplier shown) {
        // Pausing and resuming triggers the tab's reload, and the supplier is then polled until
        // the new answer is on screen.
        controller.pause().resume();
        Screens.waitFor(shown);
    }
}
