/*
 * Opens the goods detail screen by id and parent type and waits for it to load. It checks price
 * against quantity, the reset of typed quantities, and where the buy button leads. The second test
 * changes the seed user's order, level and enterprise fields between steps, and each later
 * detail() load sees the new values, so the steps depend on their order.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.bean.ProjectDetailBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The goods detail by its kind, the quantity, and the buy decision. */
@RunWith(RobolectricTestRunner.class)
public class KnowLedgeDetailActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void login() {
        Screens.loginAsSeedUser();
    }

    /**
     * This helper is shared with the confirm-order test. It puts the id and parentType extras on
     * the intent and waits until the title is non-empty, which means the detail request has
     * answered. The caller must already be logged in.
     */
    static KnowLedgeDetailActivity detail(String id, String parentType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowLedgeDetailActivity.class)
                .putExtra("id", id).putExtra("parentType", parentType);
        KnowLedgeDetailActivity detail = Screens.open(intent);
        Screens.waitFor(() -> !Screens.text(detail, R.id.detailTitleTv).isEmpty());
        return detail;
    }

    @Test
    public void detailShowsTheGoodsCountsAndGoesToTheConfirmScreen() {
        KnowLedgeDetailActivity detail = detail("2", "植物项目");
        assertEquals("香樟苗木种植项目", Screens.text(detail, R.id.detailTitleTv));
        assertTrue(Screens.text(detail, R.id.detailTv).contains("香樟为常绿大乔木"));
        assertEquals("680", Screens.text(detail, R.id.detailCostTv));

        // At quantity 1 the cost is 680, and one add gives 2 × 680 = 1360. Two reduces stop at 1,
        // not 0, so the cost goes back to 680.
        Screens.tap(detail, R.id.detailAddImg);
        assertEquals("1360", Screens.text(detail, R.id.detailCostTv));
        Screens.tap(detail, R.id.detailReduceImg);
        Screens.tap(detail, R.id.detailReduceImg);
        assertEquals("1", Screens.text(detail, R.id.detailCountTv));
        assertEquals("680", Screens.text(detail, R.id.detailCostTv));
        // Every typed value that is not allowed is put back to 1. An empty value also raises the
        // minimum-quantity toast, 0 is below the minimum, and 99999999999 is larger than
        // Integer.MAX_VALUE.
        Screens.type(detail, R.id.detailCountTv, "");
        assertEquals("最小数量为1", Screens.toast());
        assertEquals("1", Screens.text(detail, R.id.detailCountTv));
        Screens.type(detail, R.id.detailCountTv, "0");
        assertEquals("1", Screens.text(detail, R.id.detailCountTv));
        Screens.type(detail, R.id.detailCountTv, "99999999999");
        assertEquals("1", Screens.text(detail, R.id.detailCountTv));
        // One more add leaves the quantity at 2, which the confirm intent carries as the string
        // "2".
        Screens.tap(detail, R.id.detailAddImg);

        Screens.tap(detail, R.id.detailBtn);
        Intent confirm = Screens.started();
        assertEquals(BotanyConfimOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("2", confirm.getStringExtra("count"));
        // The whole detail bean travels as a parcelable, and its id 2 matches the goods requested.
        assertEquals(2, ((ProjectDetailBean) confirm.getParcelableExtra("projectDetailBean")).getData().getId());
    }

    /** Members use their free quota on free goods, enterprises on any goods; others are offered VIP. */
    @Test
    public void buyDecidesByMembershipQuotaAndFreeGoods() {
        // A member with 2 free goods left is told so, then confirms the free knowledge.
        KnowLedgeDetailActivity detail = detail("12", "植物知识");
        Screens.tap(detail, R.id.detailBtn);
        // The dialog is looked up by its exact text, so the remaining count (2 here, 1 and none
        // below) must appear word for word.
        assertNotNull(Screens.find(detail.getWindow().getDecorView(), "您的会员权益还剩2份资料可免费获取哦~"));
        Screens.tapText(detail, "确认");
        Screens.follow(KnowLedgeConfimOrderActivity.class);

        // With 1 left: the upgrade prompt, which opens the VIP page for a member.
        backend.seedUser().addProperty("order", 1);
        detail = detail("8", "植物资料");
        Screens.tap(detail, R.id.detailBtn);
        assertNotNull(Screens.find(detail.getWindow().getDecorView(), "您的会员权益还剩1份资料可免费获取哦~升级会员可享更多免费绿图资料~"));
        Screens.tapText(detail, "去升级");
        // isVIP on the VIP screen is true when it is reached as a member and false for the
        // non-member case below.
        assertTrue(Screens.follow(OpenVIPActivity.class).isVIP);

        // With none left the member may still go on to buy.
        backend.seedUser().addProperty("order", 0);
        detail = detail("4", "植物项目");
        Screens.tap(detail, R.id.detailBtn);
        assertNotNull(Screens.find(detail.getWindow().getDecorView(), "您的会员权益无法再获取更多免费资料了哦~升级会员可享更多免费绿图资料~"));
        Screens.tapText(detail, "继续");
        Screens.follow(BotanyConfimOrderActivity.class);

        // A member buys paid goods straight away.
        detail = detail("13", "植物知识");
        Screens.tap(detail, R.id.detailBtn);
        Screens.follow(KnowLedgeConfimOrderActivity.class);

        // Not a member: free goods offer VIP first, or buying on.
        backend.seedUser().addProperty("level", "0");
        detail = detail("11", "植物资料");
        Screens.tap(detail, R.id.detailBtn);
        Screens.tapText(detail, "会员详情");
        assertFalse(Screens.follow(OpenVIPActivity.class).isVIP);
        Screens.tap(detail, R.id.detailBtn);
        Screens.tapText(detail, "继续购买");
        Screens.follow(DataConfimOrderActivity.class);

        // An enterprise with 5 left gets paid goods too, with no prompt.
        backend.seedUser().addProperty("enterprise", 1);
        // Enterprise 1 with 5 left opens the data confirm screen with no dialog at all, unlike the
        // member cases above.
        backend.seedUser().addProperty("order", 5);
        detail = detail("9", "植物资料");
        Screens.tap(detail, R.id.detailBtn);
        Screens.follow(DataConfimOrderActivity.class);
    }
}
