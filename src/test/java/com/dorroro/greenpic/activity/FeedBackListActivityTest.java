/*
 * Runs the feedback list screen under Robolectric as the seed user, against the backend that
 * BackendRule provides. It reads the item count of each status page, then opens the one replied
 * entry and checks its detail screen.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My feedback by status (all, waiting, replied), and a replied one's detail with its reply. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsFeedbackByStatusAndShowsTheReply() {
        Screens.loginAsSeedUser();
        FeedBackListActivity list = Screens.open(FeedBackListActivity.class);
        // The pages are fetched by tab position through FeedBackActivityTest.listOf, so 0, 1 and 2
        // must follow the screen's page order. In the seed data the all page (2) holds the waiting
        // one plus the replied one.
        RecyclerView all = FeedBackActivityTest.listOf(list, 0);
        RecyclerView waiting = FeedBackActivityTest.listOf(list, 1);
        RecyclerView replied = FeedBackActivityTest.listOf(list, 2);
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals(1, waiting.getAdapter().getItemCount());
        assertEquals(1, replied.getAdapter().getItemCount());

        // The only replied entry is tapped with 0 in place of a child view id, and Screens.follow
        // then expects the detail screen to be the started activity.
        Screens.tapItem(replied, 0, 0);
        FeedBackDetailActivity detail = Screens.follow(FeedBackDetailActivity.class);
        assertEquals("苗木表反馈", Screens.text(detail, R.id.detailMenuTv));
        assertEquals("苗木表里的规格能否加上冠幅一栏？", Screens.text(detail, R.id.detailContentTv));
        // An entry that has a reply but no pictures must show the reply block and hide the image
        // list.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.replayLL).getVisibility());
        assertEquals("感谢建议，冠幅一栏将在下个版本的苗木表中加入。", Screens.text(detail, R.id.replayTv));
        assertEquals(View.GONE, detail.findViewById(R.id.detailImgRecy).getVisibility());
    }
}
