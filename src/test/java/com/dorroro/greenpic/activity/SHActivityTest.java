/*
 * Reviews material as a second user whose id and token replace the seed user's stored ones. One
 * test passes one image and refuses another from the detail screen, then logs back in as the owner
 * to read the outcome. Two tests drive the pager that goes through every waiting item, checking
 * that it moves on and hides its bar at the end. All outcomes are checked against the backend
 * store's material item rows.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.dialog.RefluseResonDialog;
import com.dorroro.greenpic.utils.Constant;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A reviewer (checkRole 1) passes or refuses each waiting image and video, with a reason. */
@RunWith(RobolectricTestRunner.class)
public class SHActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Logs in as the seed user, then overwrites the stored id and token with the second user's, so
     * the requests below go out as the reviewer.
     */
    @Before
    public void logInAsReviewer() {
        Screens.loginAsSeedUser();
        Constant.setData("id", "2");
        Constant.setData("token", "seed-token-13900000000");
    }

    @Test
    public void reviewerPassesOneImageAndRefusesTheOther() {
        SHActivity sh = Screens.open(SHActivity.class);
        // The second fragment's list is the waiting one, with one entry; the first fragment's list
        // has three.
        RecyclerView waiting = Screens.listOf(sh.getSupportFragmentManager().getFragments().get(1));
        assertEquals(3, Screens.listOf(sh.getSupportFragmentManager().getFragments().get(0)).getAdapter().getItemCount());
        assertEquals(1, waiting.getAdapter().getItemCount());
        assertEquals("桂花", Screens.itemText(waiting, 0, R.id.itemSubTitleTv));
        assertEquals("乔木", Screens.itemText(waiting, 0, R.id.itemTitleTv));
        assertEquals("用户昵称:林青", Screens.itemText(waiting, 0, R.id.itemUserNameTv));

        Screens.tapItem(waiting, 0, R.id.itemDetailTv);
        SHDetailActivity detail = Screens.follow(SHDetailActivity.class);
        assertEquals("未审核", Screens.text(detail, R.id.auditStateTv));
        RecyclerView pics = detail.findViewById(R.id.imgRecy);
        // Image 0 is passed and image 1 refused. Each shows its toast at once, and both rows show
        // their new state below.
        Screens.tapItem(pics, 0, R.id.itemPassTv);
        assertEquals("审核通过", Screens.toast());
        Screens.tapItem(pics, 1, R.id.itemRefluseTv);
        // Choosing a reason row sends the refusal and closes the dialog. Reason 0's text then
        // appears on the refused item.
        chooseReason(detail.refluseResonDialog, 0);
        assertEquals("已驳回", Screens.toast());
        assertFalse(detail.refluseResonDialog.isShowing());
        assertEquals("审核通过", Screens.itemText(pics, 0, R.id.itemStateTv));
        assertEquals("图片不清晰\n请重新拍摄清晰的照片后再提交", Screens.itemText(pics, 1, R.id.itemReasonTv));

        // Logging back in as the seed user shows the decisions from the owner's side: the pass
        // names its reviewer, and the refusal carries the same reason text.
        Screens.loginAsSeedUser();
        AuditInfoActivity mine = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AuditInfoActivity.class)
                .putExtra("id", "SC000003"));
        RecyclerView myPics = mine.findViewById(R.id.imgRecy);
        assertEquals("该内容由周审审核通过", Screens.itemText(myPics, 0, R.id.itemPersonTv));
        assertEquals("驳回原因", Screens.itemText(myPics, 1, R.id.itemStateTv));
        assertEquals("图片不清晰\n请重新拍摄清晰的照片后再提交", Screens.itemText(myPics, 1, R.id.itemReasonTv));
    }

    /** "Audit all" goes on to the next waiting item after a pass or a refusal, and stays on the last. */
    @Test
    public void auditAllMovesToTheNextItemAfterADecision() {
        AuditImgDetailActivity all = Screens.open(AuditImgDetailActivity.class);
        ViewPager pager = all.findViewById(R.id.detailVP);
        // The pager holds the three waiting items. A decision moves to the next index, but on the
        // last one, index 2, it stays and the pass/refuse bar hides.
        assertEquals(3, pager.getAdapter().getCount());
        Screens.tap(all, R.id.detailPassTv);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, all.findViewById(R.id.stateLL).getVisibility());
        Screens.tap(all, R.id.detailRefluseTv);
        chooseReason(all.refluseResonDialog, 1);
        assertEquals(2, pager.getCurrentItem());
        Screens.tap(all, R.id.detailPassTv);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, all.findViewById(R.id.stateLL).getVisibility());

        // Items 4, 5 and 6 back the three pages in order. The refusal also stores reason 1's text
        // as examine.
        assertEquals("1", item(4).get("status").getAsString());
        assertEquals("2", item(5).get("status").getAsString());
        assertEquals("与植物不符", item(5).get("examine").getAsString());
        assertEquals("1", item(6).get("status").getAsString());
    }

    /** With a single waiting item, its pass/refuse bar is there; with none left, its taps do nothing. */
    @Test
    public void aSingleWaitingItemCanBeReviewed() {
        // Setting items 4 and 5 to status "1" before opening leaves only item 6 waiting.
        item(4).addProperty("status", "1");
        item(5).addProperty("status", "1");
        AuditImgDetailActivity all = Screens.open(AuditImgDetailActivity.class);
        assertEquals(View.VISIBLE, all.findViewById(R.id.stateLL).getVisibility());
        Screens.tap(all, R.id.detailPassTv);
        assertEquals("1", item(6).get("status").getAsString());

        // A second open finds nothing waiting. Both buttons do nothing and the reason dialog stays
        // closed.
        AuditImgDetailActivity none = Screens.open(AuditImgDetailActivity.class);
        Screens.tap(none, R.id.detailPassTv);
        Screens.tap(none, R.id.detailRefluseTv);
        assertFalse(none.refluseResonDialog.isShowing());
    }

    /**
     * Finds a material item row by its id, which the store compares as a string.
     */
    private JsonObject item(int id) {
        return backend.get().store().find("materialItems", "id", String.valueOf(id));
    }

    /**
     * Settling lets the dialog's reason list bind before the row at the position is tapped.
     */
    private static void chooseReason(RefluseResonDialog dialog, int position) {
        Screens.settle();
        Screens.tapItem(dialog.findViewById(R.id.reasonRecy), position, 0);
    }
}
