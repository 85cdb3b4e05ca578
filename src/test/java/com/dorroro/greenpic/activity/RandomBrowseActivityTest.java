/*
 * Opens the random browse screen for one plant id as the seed user and waits for the backend
 * rule's data to load. It then checks the first page, the switch from grid to list, and that a
 * row's detail button starts the web page activity for that plant, with the user's id and token in
 * the address.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.adapter.RandomBrowseAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The random browse starts with the plant it was opened for, as grid or list. */
@RunWith(RobolectricTestRunner.class)
public class RandomBrowseActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void browsesFromThePlantAndOpensAPlantPage() {
        Screens.loginAsSeedUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RandomBrowseActivity.class);
        intent.putExtra("id", "28");
        RandomBrowseActivity browse = Screens.open(intent);
        // The adapter fills only after the backend answers, so the size checks below would race
        // without this wait. The first item being the requested plant shows that the browse starts
        // from the id passed in the extra.
        Screens.waitFor(() -> browse.randomBrowseAdapter.getData().size() > 0);
        assertEquals(20, browse.randomBrowseAdapter.getData().size());
        assertEquals("紫藤", browse.randomBrowseAdapter.getData().get(0).getName());

        // The right header image toggles the layout. After one tap the layout manager is no longer
        // a grid, and each item takes the horizontal type that the row lookup below relies on.
        Screens.tap(browse, R.id.baseRightImg);
        assertFalse(browse.listRecy.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(RandomBrowseAdapter.TYPE_HORIZONTAL, browse.randomBrowseAdapter.getData().get(0).getItemType());

        RecyclerView list = browse.listRecy;
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so this step
        // needs the first row bound after the toggle.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemDetailBtn).performClick();
        Intent page = Screens.started();
        assertEquals(WebViewActivity2.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/web/#/pages/pro/view-web?id=28&userId=1&token=" + Screens.SEED_TOKEN,
                page.getStringExtra("url"));
    }
}
