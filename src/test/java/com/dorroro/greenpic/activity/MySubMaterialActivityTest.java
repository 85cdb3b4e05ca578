/*
 * Exercises the screens for the user's submitted materials against the backend store. The list
 * screen's first three fragments are read by index. A row's detail button leads to the audit info
 * screen, where the counts, the status label, the per-image reasons and the video item are
 * checked. The last test inserts a submission with 21 images and 7 videos straight into the store
 * so the detail shows its limit notices. info() opens the audit info screen for a submission
 * number.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

import phone.Phone;

/** My submissions by status, and one with its audit result, images and video. */
@RunWith(RobolectricTestRunner.class)
public class MySubMaterialActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void logIn() {
        Screens.loginAsSeedUser();
    }

    @Test
    public void mySubmissionsAndOneInDetail() {
        MySubMaterialActivity mine = Screens.open(MySubMaterialActivity.class);
        // Fragments come by index from the activity's manager: 0 holds all three submissions, 1
        // the single waiting one and 2 holds two.
        RecyclerView waiting = Screens.listOf(mine.getSupportFragmentManager().getFragments().get(1));
        assertEquals(3, Screens.listOf(mine.getSupportFragmentManager().getFragments().get(0)).getAdapter().getItemCount());
        assertEquals(1, waiting.getAdapter().getItemCount());
        assertEquals(2, Screens.listOf(mine.getSupportFragmentManager().getFragments().get(2)).getAdapter().getItemCount());
        assertEquals("桂花", Screens.itemText(waiting, 0, R.id.itemTitleTv));

        // The waiting row's detail button opens its audit info; with 2 images and 1 video, both
        // limit notices stay hidden.
        Screens.tapItem(waiting, 0, R.id.itemDetailTv);
        AuditInfoActivity info = Screens.follow(AuditInfoActivity.class);
        assertEquals("桂花", Screens.text(info, R.id.infoNameTv));
        assertEquals("Osmanthus fragrans", Screens.text(info, R.id.infoLDNameTv));
        assertEquals("待审核", Screens.text(info, R.id.auditStateTv));
        assertEquals("2/2", Screens.text(info, R.id.imgCountsTv));
        assertEquals("1/1", Screens.text(info, R.id.videoCountsTv));
        assertEquals(View.GONE, info.findViewById(R.id.picNoticeTv).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.videoNoticeTv).getVisibility());
        // The player must receive the stored video file's URL as its videoUrl extra.
        String video = "http://127.0.0.1:18080/prod-api/files/play_video.mp4";
        Phone.playsMedia();
        // A view id of 0 taps the video row itself, as the other tests here do for whole rows.
        Screens.tapItem(info.findViewById(R.id.videoRecy), 0, 0);
        FullScreenActivity player = Screens.follow(FullScreenActivity.class);
        assertEquals(video, player.getIntent().getStringExtra("videoUrl"));

        // The unaudited screen takes the same id extra, a submission number, and shows the same
        // Latin name and image count.
        UnAuditActivity unAudit = Screens.open(new Intent(RuntimeEnvironment.getApplication(), UnAuditActivity.class)
                .putExtra("id", "SC000003"));
        assertEquals("Osmanthus fragrans", Screens.text(unAudit, R.id.infoLDNameTv));
        assertEquals("2/2", Screens.text(unAudit, R.id.imgCountsTv));
    }

    /** The list's and the detail's labels of each status, and a refused item's reason. */
    @Test
    public void statusLabelsAndReasons() {
        MySubMaterialActivity mine = Screens.open(MySubMaterialActivity.class);
        RecyclerView all = Screens.listOf(mine.getSupportFragmentManager().getFragments().get(0));
        // Rows of the all page come in the order waiting, refused, passed, each with its state
        // label.
        assertEquals("待审核", Screens.itemText(all, 0, R.id.itemStateTv));
        assertEquals("已驳回", Screens.itemText(all, 1, R.id.itemStateTv));
        assertEquals("已通过", Screens.itemText(all, 2, R.id.itemStateTv));

        // On the refused submission, the first image row carries the reason label, the two-line
        // reason and who refused it.
        AuditInfoActivity refused = info("SC000002");
        assertEquals("已驳回", Screens.text(refused, R.id.auditStateTv));
        RecyclerView pics = refused.findViewById(R.id.imgRecy);
        assertEquals("驳回原因", Screens.itemText(pics, 0, R.id.itemStateTv));
        assertEquals("图片不清晰\n请重新拍摄清晰的照片后再提交", Screens.itemText(pics, 0, R.id.itemReasonTv));
        assertEquals("该内容由周审审核驳回", Screens.itemText(pics, 0, R.id.itemPersonTv));

        AuditInfoActivity passed = info("SC000001");
        assertEquals("已通过", Screens.text(passed, R.id.auditStateTv));
        // On the passed submission, the second image row names the reviewer who passed it.
        assertEquals("该内容由周审审核通过", Screens.itemText(passed.findViewById(R.id.imgRecy), 1, R.id.itemPersonTv));
    }

    /** Above 20 images or 6 videos in one submission, the detail shows the limit notices. */
    @Test
    public void limitNoticesAboveTwentyImagesAndSixVideos() {
        // The submission row and its items are written into the store before the screen opens, so
        // its request reads them.
        Store store = backend.get().store();
        JsonObject material = new JsonObject();
        material.addProperty("materialoNo", "SC000099");
        material.addProperty("customerId", 1);
        material.addProperty("botanyId", 8);
        material.addProperty("createTime", "2025-04-01 08:00:00");
        store.insert("materials", material);
        // 28 items: indexes 0 to 20 get kind 0 (21 images) and 21 to 27 get kind 1 (7 videos), one
        // past each limit.
        for (int i = 0; i < 28; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("materialoNo", "SC000099");
            item.addProperty("kind", i < 21 ? "0" : "1");
            item.addProperty("url", "http://127.0.0.1:18080/prod-api/pictures/shuishan-" + i + ".png");
            item.addProperty("status", "0");
            store.insert("materialItems", item);
        }
        AuditInfoActivity many = info("SC000099");
        // Both counts are full (21/21 and 7/7), and each notice is visible.
        assertEquals("21/21", Screens.text(many, R.id.imgCountsTv));
        assertEquals(View.VISIBLE, many.findViewById(R.id.picNoticeTv).getVisibility());
        assertEquals("7/7", Screens.text(many, R.id.videoCountsTv));
        assertEquals(View.VISIBLE, many.findViewById(R.id.videoNoticeTv).getVisibility());
    }

    private static AuditInfoActivity info(String materialoNo) {
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), AuditInfoActivity.class).putExtra("id", materialoNo));
    }
}
