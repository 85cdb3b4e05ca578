/*
 * Opens the feedback page from the main screen's drawer row and picks images in two rounds through
 * the Picker helper, repeating one image. It then submits text and reads the newest feedback row
 * from the backend rule's store. The stored pics string shows each distinct image once, in pick
 * order.
 */
package com.dorroro.greenpic.fragment;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import phone.Picker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the drawer's "contact service": images picked in two turns are each uploaded once. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackFragmentTest {
    /**
     * The expected stored names put a number before each file name, 1 and 2 here. A second upload
     * of root.png would therefore show up as a different name.
     */
    private static final String BASE = "http://127.0.0.1:18080/prod-api/files/";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void drawerFeedbackKeepsEachImageOnce() {
        Screens.loginAsSeedUser();
        Picker.allow();
        MainActivity main = Screens.open(MainActivity.class);
        Screens.tap(main, R.id.mineFeedBackRe);
        RecyclerView grid = main.findViewById(R.id.feedbackImgRecy);
        // Tapping the grid's last cell adds images, and the second round picks root.png again
        // together with seed.png.
        Screens.tapLast(grid);
        Picker.choose(main, Picker.image("root.png"));
        Screens.tapLast(grid);
        Picker.choose(main, Picker.image("root.png"), Picker.image("seed.png"));
        // Two of four slots are used, so the repeated root.png was not added a second time.
        assertEquals("2/4", Screens.text(main, R.id.feedbackImgCounts));

        Screens.type(main, R.id.feedbackEt, "希望能导出苗木表");
        Screens.tap(main, R.id.feedBackBtn);
        assertEquals("提交成功，感谢您的反馈", Screens.toast());
        JsonArray rows = backend.get().store().table("feedback");
        // The newest feedback is the table's last row.
        JsonObject stored = rows.get(rows.size() - 1).getAsJsonObject();
        assertEquals("0", stored.get("type").getAsString());
        // Picture URLs are joined with || in pick order, and the type is expected to be "0" for
        // feedback sent from this page.
        assertEquals(BASE + "1-root.png||" + BASE + "2-seed.png", stored.get("pics").getAsString());
    }
}
