/*
 * Drives the home ad release screen against the backend rule: it logs in, fills the title and
 * content, picks media through the picker hook and presses release. Each test then reads the
 * newest row the backend stored in its ad table to check what was sent. Every payment ends with
 * the failure toast, so the stored ad stays unpaid and the success dialog stays hidden. Other
 * tests cover the fee for each duration radio, the order of the preview and release checks, video
 * versus image type, deleting a detail image after a failed upload, and the notice shown when
 * every home ad place is held.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.utils.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.time.LocalDate;

import phone.Picker;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Release a home ad with its media, fee and checks; payment ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseADActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Each test starts logged in, with a balance and level written into Constant's stored data.
     * Picker.allow is called once here, so the tests call Picker.choose without calling it again.
     */
    @Before
    public void setUp() {
        Screens.loginAsSeedUser();
        Constant.setData("balance", "128.50");
        Constant.setData("level", "1");
        Picker.allow();
    }

    @Test
    public void releasesAnImageAdThatStaysUnpaid() throws Exception {
        ReleaseADActivity release = Screens.open(ReleaseADActivity.class);
        // The button text carries the fee. Waiting for 150.00, the amount feeFollowsTheDuration
        // ties to sevenDayRB, shows that the price has come back before anything is typed.
        Screens.waitFor(() -> Screens.text(release, R.id.releaseBtn).equals("发布 ¥150.00"));
        Screens.type(release, R.id.releaseTitleEt, "银杏大苗出售");
        Screens.type(release, R.id.releaseContentEt, "胸径15公分银杏，树形好");
        // The last cell of the media list is tapped before each pick, and Picker.choose then hands
        // the chosen media to the screen.
        Screens.tapLast(release.findViewById(R.id.releaseRecy));
        Picker.choose(release, Picker.image("main.png"));
        // pic holds an address on the backend only once the upload has finished, so release is
        // pressed only after that.
        Screens.waitFor(() -> release.pic.startsWith("http://127.0.0.1:18080/"));

        Screens.tap(release, R.id.releaseBtn);
        ((CheckBox) release.relasePayDialog.findViewById(R.id.dialogCheck)).setChecked(true);
        // The agreement box in the pay dialog is ticked before its button is pressed. The payment
        // that follows ends in the failure toast the wait looks for.
        release.relasePayDialog.findViewById(R.id.dialogBtn).performClick();
        Screens.waitForToast("支付失败");

        // The ad row is already stored even though payment failed, so the newest row is the one
        // this release created.
        JsonObject ad = last("mainAds");
        assertEquals("银杏大苗出售", ad.get("title").getAsString());
        // lx 0 goes with an image as the main media; the video test below expects 1.
        assertEquals(0, ad.get("lx").getAsInt());
        assertEquals(release.pic, ad.get("pic").getAsString());
        assertEquals("7", ad.get("level").getAsString());
        assertEquals("0", ad.get("status").getAsString());
        assertFalse(ad.get("paid").getAsBoolean());
        // The path is the pic address with the base address cut off. A non-null file shows the
        // backend store kept the uploaded bytes under that path.
        assertNotNull(backend.get().store().file(ad.get("pic").getAsString().substring("http://127.0.0.1:18080".length())));
        assertFalse(release.releaseSuccDialog.isShowing());
    }

    /** The fee follows the duration: each radio asks the stand-in for its own price. */
    @Test
    public void feeFollowsTheDuration() {
        ReleaseADActivity release = Screens.open(ReleaseADActivity.class);
        // radios and fees are parallel arrays: fees[i] is expected after tapping radios[i]. The
        // seven-day radio comes last, so its wait follows a change from 500.00 to 150.00 rather
        // than passing at once on the starting text, which is already 150.00.
        int[] radios = {R.id.oneDayRB, R.id.threeDayRB, R.id.halfMonthRB, R.id.oneMonthRB, R.id.sevenDayRB};
        String[] fees = {"30.00", "80.00", "280.00", "500.00", "150.00"};
        for (int i = 0; i < radios.length; i++) {
            Screens.tap(release, radios[i]);
            // The fee is copied into an effectively final local so the lambda below may capture
            // it.
            String fee = fees[i];
            Screens.waitFor(() -> Screens.text(release, R.id.releaseBtn).equals("发布 ¥" + fee));
        }
    }

    /** Preview wants title, content and media in that order; release wants title and media. */
    @Test
    public void previewAndReleaseCheckInOrder() throws Exception {
        ReleaseADActivity release = Screens.open(ReleaseADActivity.class);
        View preview = release.findViewById(R.id.baseRightTv);
        // Both checks ask for the title first. After that they part: preview wants content next,
        // while release goes straight to media.
        preview.performClick();
        assertEquals("请输入标题", Screens.toast());
        Screens.tap(release, R.id.releaseBtn);
        assertEquals("请输入标题", Screens.toast());

        Screens.type(release, R.id.releaseTitleEt, "银杏大苗出售");
        preview.performClick();
        assertEquals("请输入内容", Screens.toast());
        Screens.tap(release, R.id.releaseBtn);
        // With a title but no content, release asks for media, so release never checks the
        // content.
        assertEquals("请上传图片或者视频", Screens.toast());

        Screens.type(release, R.id.releaseContentEt, "胸径15公分银杏");
        preview.performClick();
        // With a title and content but no media, preview gives its own media message, worded
        // differently from release's, and no pay dialog opens.
        assertEquals("请先上传视频或图片", Screens.toast());
        assertFalse(release.relasePayDialog.isShowing());

        Screens.tapLast(release.findViewById(R.id.releaseRecy));
        Picker.choose(release, Picker.image("main.png"));
        Screens.waitFor(() -> !release.pic.isEmpty());
        preview.performClick();
        // The preview is started with lx "0" because the only media is an image.
        Intent intent = Screens.started();
        assertEquals(PreviewADActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("0", intent.getStringExtra("lx"));
        // Opening the started intent shows the typed title and the seven-day fee, written with the
        // full-width yen sign, unlike the release button.
        PreviewADActivity shown = Screens.open(intent);
        assertEquals("银杏大苗出售", Screens.text(shown, R.id.detailTitleTv));
        assertEquals("￥150.00", Screens.text(shown, R.id.detailCost));

        // Deleting the only media cell, at position 0, sends release back to asking for media.
        Screens.tapItem(release.findViewById(R.id.releaseRecy), 0, R.id.iv_del);
        Screens.tap(release, R.id.releaseBtn);
        assertEquals("请上传图片或者视频", Screens.toast());
    }

    /**
     * A video goes to the object store and its cover to the uploads; detail images picked after
     * it leave it a video ad.
     */
    @Test
    public void detailImagesKeepTheVideoType() throws Exception {
        ReleaseADActivity release = Screens.open(ReleaseADActivity.class);
        Screens.type(release, R.id.releaseTitleEt, "苗圃实拍");
        LocalMedia video = Picker.video("walk.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Screens.tapLast(release.findViewById(R.id.releaseRecy));
        Picker.choose(release, video);
        // A video sets pic to an object-store path and picUrl to its cover. Both must be filled
        // before the ad is released.
        Screens.waitFor(() -> release.pic.contains("/cos/video/") && !release.picUrl.isEmpty());
        Screens.tapLast(release.findViewById(R.id.detailImgRecy));
        Picker.choose(release, Picker.image("a.png"), Picker.image("b.png"));
        // detaimUrls keeps one slot per picked detail image, filled as each upload ends. Two
        // non-null entries mean both uploads finished.
        Screens.waitFor(() -> release.detaimUrls.size() == 2 && !release.detaimUrls.contains(null));
        // lx stays "1" after images are added to the detail list, so the detail pick does not
        // reset the type set by the video.
        assertEquals("1", release.lx);

        Screens.tap(release, R.id.releaseBtn);
        ((CheckBox) release.relasePayDialog.findViewById(R.id.dialogCheck)).setChecked(true);
        release.relasePayDialog.findViewById(R.id.dialogBtn).performClick();
        Screens.waitForToast("支付失败");
        JsonObject ad = last("mainAds");
        assertEquals(1, ad.get("lx").getAsInt());
        assertEquals(release.pic, ad.get("pic").getAsString());
        assertEquals(release.picUrl, ad.get("picUrl").getAsString());
        // adDetailed is the detail addresses joined by commas, in slot order.
        assertEquals(String.join(",", release.detaimUrls), ad.get("adDetailed").getAsString());
        assertNotNull(backend.get().store().file(ad.get("pic").getAsString().substring("http://127.0.0.1:18080".length())));
    }

    /** An image whose upload failed keeps its place, so deleting the image after it drops that image's own address. */
    @Test
    public void deletingADetailImageDropsItsOwnAddress() throws Exception {
        ReleaseADActivity release = Screens.open(ReleaseADActivity.class);
        Screens.type(release, R.id.releaseTitleEt, "银杏大苗出售");
        Screens.tapLast(release.findViewById(R.id.releaseRecy));
        Picker.choose(release, Picker.image("main.png"));
        Screens.waitFor(() -> !release.pic.isEmpty());
        LocalMedia gone = Picker.image("a.png");
        // Deleting the file makes the first detail upload fail. The wait below checks only slots 1
        // and 2, so slot 0 may stay null.
        new File(gone.getPath()).delete();
        Screens.tapLast(release.findViewById(R.id.detailImgRecy));
        Picker.choose(release, gone, Picker.image("b.png"), Picker.image("c.png"));
        // The failed image keeps slot 0, so b.png sits at 1 and c.png at 2, matching the cells'
        // positions.
        Screens.waitFor(() -> release.detaimUrls.get(1) != null && release.detaimUrls.get(2) != null);

        // Cell 1 is b.png. The stored list must end with c.png's address; dropping slot 2 instead
        // would leave b.png's address last.
        Screens.tapItem(release.findViewById(R.id.detailImgRecy), 1, R.id.iv_del);
        Screens.tap(release, R.id.releaseBtn);
        ((CheckBox) release.relasePayDialog.findViewById(R.id.dialogCheck)).setChecked(true);
        release.relasePayDialog.findViewById(R.id.dialogBtn).performClick();
        Screens.waitForToast("支付失败");
        assertTrue(last("mainAds").get("adDetailed").getAsString().matches("http://\\S+-c\\.png"));
    }

    /** With every home ad place held, release says when the ad would run; going on asks to pay. */
    @Test
    public void placesFullNoticeThenPay() throws Exception {
        // Six copies of the first seeded ad fill every home ad place before the screen opens. Each
        // copy has its own id, status "2" and an end date from three to eight days after today.
        JsonArray ads = backend.get().store().table("mainAds");
        for (int i = 0; i < 6; i++) {
            JsonObject held = ads.get(0).getAsJsonObject().deepCopy();
            held.addProperty("id", 100 + i);
            held.addProperty("status", "2");
            held.addProperty("endTime", LocalDate.now().plusDays(3 + i).toString());
            ads.add(held);
        }
        ReleaseADActivity release = Screens.open(ReleaseADActivity.class);
        Screens.type(release, R.id.releaseTitleEt, "银杏大苗出售");
        Screens.tapLast(release.findViewById(R.id.releaseRecy));
        Picker.choose(release, Picker.image("main.png"));
        Screens.waitFor(() -> !release.pic.isEmpty());
        Screens.tap(release, R.id.releaseBtn);
        ((CheckBox) release.relasePayDialog.findViewById(R.id.dialogCheck)).setChecked(true);
        release.relasePayDialog.findViewById(R.id.dialogBtn).performClick();
        Screens.waitFor(() -> release.hitiDialog.isShowing());
        // The notice names today plus four days. With the held ads ending on days 3 through 8,
        // that is the day after the earliest end (3 + 1 = 4).
        String day = LocalDate.now().plusDays(4).toString();
        assertEquals("当前广告位置已满，若继续发布将于\n" + day + "发布",
                ((TextView) release.hitiDialog.findViewById(R.id.dialogContent)).getText().toString());
        // The row is stored, unpaid, while the notice shows. The notice's button then goes on to
        // payment, which fails and leaves it unpaid.
        assertEquals("银杏大苗出售", last("mainAds").get("title").getAsString());
        assertFalse(last("mainAds").get("paid").getAsBoolean());

        release.hitiDialog.findViewById(R.id.dialogBtn).performClick();
        Screens.waitForToast("支付失败");
        assertFalse(last("mainAds").get("paid").getAsBoolean());
    }

    /**
     * Reads the newest row of a backend table. The table must be non-empty, or get(-1) throws.
     */
    private JsonObject last(String table) {
        JsonArray rows = backend.get().store().table(table);
        return rows.get(rows.size() - 1).getAsJsonObject();
    }
}
