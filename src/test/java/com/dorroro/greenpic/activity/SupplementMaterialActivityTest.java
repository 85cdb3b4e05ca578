/*
 * Logs in, allows picking through phone.Picker and opens SupplementMaterialActivity for plant id
 * 5, checking the plant's names and the notice first. It picks two images into the first grid, one
 * into the second and a video into the third, waits for the first upload url, then releases. The
 * stored material and its items are read from the backend, and the video's bytes are fetched back
 * from its url. MySubMaterialActivity's waiting tab and AuditInfoActivity must then show the
 * material and its counts.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import phone.Picker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Supplementary material for a plant, with images and a video, is stored for review. */
@RunWith(RobolectricTestRunner.class)
public class SupplementMaterialActivityTest {
    /**
     * Files served by the local backend start with this prefix; the video item's cover url must
     * too.
     */
    private static final String BASE = "http://127.0.0.1:18080/prod-api/files/";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void releaseImagesAndVideoForAPlant() throws Exception {
        Screens.loginAsSeedUser();
        Picker.allow();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplementMaterialActivity.class).putExtra("id", "5");
        SupplementMaterialActivity supplement = Screens.open(intent);
        assertEquals("玉兰", Screens.text(supplement, R.id.infoNameTv));
        assertEquals("Yulania denudata", Screens.text(supplement, R.id.infoLDNameTv));
        assertEquals("白玉兰、望春花", Screens.text(supplement, R.id.infoOtherNameTv));
        assertEquals("每张通过审核的图片补贴0.5元，每种植物最多采用20张", Screens.text(supplement, R.id.picNoticeTv));

        // Each pick starts with a tap on the last cell of the grid it fills.
        Screens.tapLast(supplement.findViewById(R.id.oneRecy));
        Picker.choose(supplement, Picker.image("whole-1.png"), Picker.image("whole-2.png"));
        Screens.tapLast(supplement.findViewById(R.id.twoRecy));
        Picker.choose(supplement, Picker.image("flower.png"));
        // Any bytes will do for the clip; the test only checks that they come back unchanged from
        // the stored url.
        byte[] clip = "a short clip of the flowers".getBytes(StandardCharsets.UTF_8);
        LocalMedia video = Picker.video("bloom.mp4", clip);
        Screens.tapLast(supplement.findViewById(R.id.videoRecy));
        Picker.choose(supplement, video);
        // Release waits until the first picture url is filled in, so at least that upload has
        // finished.
        Screens.waitFor(() -> supplement.picurl.get(0) != null);
        Screens.tap(supplement, R.id.releaseBtn);

        assertEquals("提交成功，请您耐心等待审核结果～", Screens.toast());
        assertTrue(supplement.isFinishing());
        // RESULT_OK is what a screen that started this one with a request code receives.
        assertEquals(Activity.RESULT_OK, shadowOf(supplement).getResultCode());
        JsonArray materials = backend.get().store().table("materials");
        // The newest material is the last row of the table.
        JsonObject stored = materials.get(materials.size() - 1).getAsJsonObject();
        assertEquals("5", stored.get("botanyId").getAsString());
        assertEquals("1", stored.get("customerId").getAsString());
        List<String> items = new ArrayList<>();
        JsonObject videoItem = null;
        for (JsonElement e : backend.get().store().table("materialItems")) {
            JsonObject item = e.getAsJsonObject();
            // Items belong to a material through materialoNo; Gson's equals compares the values,
            // so two equal numbers match.
            if (item.get("materialoNo").equals(stored.get("materialoNo"))) {
                items.add(item.get("slot").getAsString() + " " + item.get("status").getAsString());
                // Kind "1" marks the video item; if several matched, the last one would be kept.
                videoItem = item.get("kind").getAsString().equals("1") ? item : videoItem;
            }
        }
        // The order follows the table: two items in slot pic, one in pic1 and one video, each with
        // status 0.
        assertEquals(List.of("pic 0", "pic 0", "pic1 0", "video 0"), items);
        String videoUrl = videoItem.get("url").getAsString();
        // The video url must be a file under cos/video with an .mp4 name on the local backend.
        assertTrue(videoUrl, videoUrl.matches("http://127\\.0\\.0\\.1:18080/cos/video/\\w+\\.mp4"));
        try (InputStream in = new URL(videoUrl).openStream()) {
            assertArrayEquals(clip, in.readAllBytes());
        }
        assertTrue(videoItem.get("picurl").getAsString().startsWith(BASE));

        MySubMaterialActivity mine = Screens.open(MySubMaterialActivity.class);
        // The waiting tab is the second fragment, at index 1.
        RecyclerView waiting = Screens.listOf(mine.getSupportFragmentManager().getFragments().get(1));
        assertEquals("玉兰", Screens.itemText(waiting, 0, R.id.itemTitleTv));
        Screens.tapItem(waiting, 0, R.id.itemDetailTv);
        AuditInfoActivity info = Screens.follow(AuditInfoActivity.class);
        // 3/3 covers the three images picked across both grids, and 1/1 the single video.
        assertEquals("3/3", Screens.text(info, R.id.imgCountsTv));
        assertEquals("1/1", Screens.text(info, R.id.videoCountsTv));
    }
}
