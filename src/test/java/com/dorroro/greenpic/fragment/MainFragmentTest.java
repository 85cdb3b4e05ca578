/*
 * Before each test it logs in, opens MainActivity and takes its MainFragment by tag, then waits
 * until the first card shows 银杏. The first test checks the card texts and uses open() to show that
 * each card starts its screen only on the second tap. The second handles the notice and suggestion
 * dialogs, which can come in either order but never show together. The third follows the
 * mini-program link through its confirm dialog to a toast.
 */
package com.dorroro.greenpic.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.activity.KnowLedgeDetailActivity;
import com.dorroro.greenpic.activity.MainADDetailActivity;
import com.dorroro.greenpic.activity.MainActivity;
import com.dorroro.greenpic.activity.RandomBrowseActivity;
import com.dorroro.greenpic.activity.StoreActivityNew;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's ad cards, its notice and suggestion, the mini-program link. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private MainActivity main;
    private MainFragment home;

    @Before
    public void openHome() {
        Screens.loginAsSeedUser();
        main = Screens.open(MainActivity.class);
        home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("mainFragment");
        // Every test here relies on this home data being loaded, since the cards, dialogs and
        // texts all come from it.
        Screens.waitFor(() -> "银杏".equals(home.letTTitleTv.getText().toString()));
    }

    /** Taps a card twice: the first tap raises it, the second opens what it shows. */
    private Intent open(int card) {
        Screens.tap(main, card);
        assertNull("the first tap only raises the card", Screens.started());
        Screens.tap(main, card);
        return Screens.started();
    }

    @Test
    public void cardsOpenAPlantTheStoreOrAnAdOnTheSecondTap() {
        assertEquals("Ginkgo biloba", home.letTLaTinTv.getText().toString());
        assertEquals("植物项目", home.letSTitleTv.getText().toString());
        assertEquals("西湖苗圃春季苗木特惠", home.suggestTitle.getText().toString());
        assertEquals("荷花", home.RightTTitleTv.getText().toString());

        // The plant card opens the random browse screen with id "1".
        Intent plant = open(R.id.letTRe);
        assertEquals(RandomBrowseActivity.class.getName(), plant.getComponent().getClassName());
        assertEquals("1", plant.getStringExtra("id"));

        // The store card passes id "1" and its own title as categoryName.
        Intent store = open(R.id.letSRe);
        assertEquals(StoreActivityNew.class.getName(), store.getComponent().getClassName());
        assertEquals("1", store.getStringExtra("id"));
        assertEquals("植物项目", store.getStringExtra("categoryName"));

        Intent ad = open(R.id.suggestRe);
        assertEquals(MainADDetailActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("1", ad.getStringExtra("id"));
    }

    @Test
    public void noticeAndSuggestionShowInTurnAndTheSuggestionOpensItsGoods() {
        // noticeDialog is null until the home data creates it. suggestDialog is then read without
        // a null check, so both are expected to exist together.
        Screens.waitFor(() -> home.noticeDialog != null && (home.noticeDialog.isShowing() || home.suggestDialog.isShowing()));
        boolean noticeFirst = home.noticeDialog.isShowing();
        assertTrue("one at a time", noticeFirst != home.suggestDialog.isShowing());
        // When the notice comes first, closing it with its close image is what brings up the
        // suggestion.
        if (noticeFirst) {
            assertEquals("冬季苗木养护提醒：寒潮来临前请为新栽苗木做好防寒包裹，常绿树种注意冬灌。",
                    ((TextView) home.noticeDialog.findViewById(R.id.dialogContent)).getText().toString());
            home.noticeDialog.findViewById(R.id.dialogCloseImg).performClick();
            Screens.settle();
        }
        // From here on the suggestion is showing, whichever order the dialogs came in.
        assertTrue(home.suggestDialog.isShowing());
        assertEquals("本周推荐：江南庭院常用苗木配置，银杏、桂花、鸡爪槭四季有景。",
                ((TextView) home.suggestDialog.findViewById(R.id.dialogContent)).getText().toString());

        // The detail button opens the suggested goods with id "1" and parentType 植物项目.
        home.suggestDialog.findViewById(R.id.dialogDetailBtn).performClick();
        Screens.settle();
        Intent goods = Screens.started();
        assertEquals(KnowLedgeDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", goods.getStringExtra("id"));
        assertEquals("植物项目", goods.getStringExtra("parentType"));
        // If the suggestion came first, the notice shows after it. It is dismissed here so it does
        // not stay open.
        if (!noticeFirst) {
            assertTrue(home.noticeDialog.isShowing());
            home.noticeDialog.dismiss();
        }
    }

    @Test
    public void theMiniProgramLinkAsksFirstAndNeedsWeChat() {
        Screens.tap(main, R.id.lShineilvzhi);
        // The link first shows an alert dialog, and its positive button goes on to the WeChat
        // check.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("即将跳转至", ((TextView) ask.findViewById(R.id.alertTitleTv)).getText().toString());
        ask.findViewById(R.id.alertPositiveBtn).performClick();
        Screens.settle();
        // WeChat is not installed in the test environment, so the link ends in this toast.
        assertEquals("请先安装微信", Screens.toast());
    }
}
