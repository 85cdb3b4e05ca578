/*
 * Submits feedback through FeedBackActivity with images chosen through Picker. It then checks the
 * row added to the backend's feedback table, whose pics field joins the uploaded files' URLs with
 * ||. Each uploaded file is named BASE plus a number that rises with each upload and the picked
 * name, so the numbers show which images were uploaded. The first test follows the list and detail
 * screens to the stored entry. The others check the type sent and the URL list after picking again
 * and removing.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;

import phone.Picker;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A feedback with its text and images is stored with its type. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    /**
     * Prefix of each uploaded image URL; the first test reads one of these files back over HTTP.
     */
    private static final String BASE = "http://127.0.0.1:18080/prod-api/files/";

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void logIn() {
        Screens.loginAsSeedUser();
        Picker.allow();
    }

    @Test
    public void submitFeedbackWithTwoImages() throws Exception {
        FeedBackActivity feedback = Screens.open(FeedBackActivity.class);
        Screens.tap(feedback, R.id.feedBackBtn);
        assertEquals("请输入反馈内容", Screens.toast());
        // The refused submit adds no row, so the table still holds its 2 rows.
        assertEquals(2, feedbackRows().size());

        Screens.type(feedback, R.id.feedbackEt, "  能否增加按花期筛选？ ");
        // The counter counts the trimmed text: the ten characters between the spaces give 10, not
        // the 13 typed.
        assertEquals("10/200", Screens.text(feedback, R.id.feedbackCounts));
        // The last cell of the image grid opens the picker.
        Screens.tapLast(feedback.findViewById(R.id.feedbackImgRecy));
        Picker.choose(feedback, Picker.image("leaf.png"), Picker.image("bark.png"));
        assertEquals("2/4", Screens.text(feedback, R.id.feedbackImgCounts));
        Screens.tap(feedback, R.id.feedBackBtn);

        assertEquals("提交成功，感谢您的反馈", Screens.toast());
        JsonObject stored = lastFeedback();
        assertEquals("能否增加按花期筛选？", stored.get("content").getAsString());
        assertEquals("0", stored.get("type").getAsString());
        // The pipes are escaped because split takes a regex; leaf and bark got upload numbers 1
        // and 2.
        String[] pics = stored.get("pics").getAsString().split("\\|\\|");
        assertArrayEquals(new String[]{BASE + "1-leaf.png", BASE + "2-bark.png"}, pics);
        try (InputStream in = new URL(pics[1]).openStream()) {
            // The served file starts with 0x89, the first byte of the PNG signature.
            assertEquals(0x89, in.read());
        }
        // The text field is emptied after a successful submit.
        assertEquals("", Screens.text(feedback, R.id.feedbackEt));

        feedback.findViewById(R.id.baseRightTv).performClick();
        FeedBackListActivity list = Screens.follow(FeedBackListActivity.class);
        // Opens the first entry of tab 0, the feedback just sent, whose reply section is gone.
        Screens.tapItem(listOf(list, 0), 0, 0);
        FeedBackDetailActivity detail = Screens.follow(FeedBackDetailActivity.class);
        assertEquals("首页反馈", Screens.text(detail, R.id.detailMenuTv));
        assertEquals("能否增加按花期筛选？", Screens.text(detail, R.id.detailContentTv));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.detailImgRecy)).getAdapter().getItemCount());
        assertEquals(View.GONE, detail.findViewById(R.id.replayLL).getVisibility());
    }

    /** The type a web page gives (here "2", 苗木详情) is the type sent. */
    @Test
    public void sendsTheTypeItWasOpenedWith() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class).putExtra("type", "2");
        // The static MainActivity.type is set to "0" so the test shows that the intent's "2" is
        // the type sent instead.
        MainActivity.type = "0";
        FeedBackActivity feedback = Screens.open(intent);
        Screens.type(feedback, R.id.feedbackEt, "这株植物的花色描述有误");
        Screens.tap(feedback, R.id.feedBackBtn);
        assertEquals("2", lastFeedback().get("type").getAsString());
    }

    /**
     * Picking again hands back the whole selection: only the new image is uploaded, and removing
     * a thumbnail removes its own URL.
     */
    @Test
    public void imageUrlsFollowAddAndRemove() {
        FeedBackActivity feedback = Screens.open(FeedBackActivity.class);
        RecyclerView grid = feedback.findViewById(R.id.feedbackImgRecy);
        Screens.tapLast(grid);
        // The first pick uploads a and b as numbers 1 and 2.
        Picker.choose(feedback, Picker.image("a.png"), Picker.image("b.png"));
        Screens.tapLast(grid);
        // The second pick hands back a, b and c; only c is new and is uploaded as number 3, so the
        // count reads 3 of 4.
        Picker.choose(feedback, Picker.image("a.png"), Picker.image("b.png"), Picker.image("c.png"));
        assertEquals("3/4", Screens.text(feedback, R.id.feedbackImgCounts));
        // Deleting the thumbnail at index 1, b, drops its URL and the count to 2.
        Screens.tapItem(grid, 1, R.id.iv_del);
        assertEquals("2/4", Screens.text(feedback, R.id.feedbackImgCounts));

        Screens.type(feedback, R.id.feedbackEt, "图片测试");
        Screens.tap(feedback, R.id.feedBackBtn);
        // a and c remain, each keeping the number it was uploaded with.
        assertEquals(BASE + "1-a.png||" + BASE + "3-c.png", lastFeedback().get("pics").getAsString());
    }

    private JsonArray feedbackRows() {
        return backend.get().store().table("feedback");
    }

    private JsonObject lastFeedback() {
        JsonArray rows = feedbackRows();
        // Reads the last row; an empty table would make get(-1) throw.
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /** The list of the feedback list's tab at that index. */
    static RecyclerView listOf(FeedBackListActivity list, int tab) {
        // Takes the fragment at this tab index from listFragments and returns its list.
        return Screens.listOf(list.listFragments.get(tab));
    }
}
