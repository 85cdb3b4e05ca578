/*
 * Opens the favourites screen as the seed user and checks the row count of each of its four
 * category pages. It also checks that the first shrub row opens the plant's web page. The second
 * test recreates the activity and finds the restored page by the tag that FragmentPagerAdapter
 * gives it, to show that it still loads its own category.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Favourites by category; a favourite opens its plant page. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void favouritesByCategory() {
        Screens.loginAsSeedUser();
        MyCollectActivity collect = Screens.open(MyCollectActivity.class);
        // The pages at positions 0 to 3 hold 5, 3, 2 and 0 seed favourites. Page 3 shows that an
        // empty category still has a list, just with no rows.
        assertEquals(5, rows(collect.collectFragments.get(0)).getAdapter().getItemCount());
        assertEquals(3, rows(collect.collectFragments.get(1)).getAdapter().getItemCount());
        assertEquals(2, rows(collect.collectFragments.get(2)).getAdapter().getItemCount());
        assertEquals(0, rows(collect.collectFragments.get(3)).getAdapter().getItemCount());

        RecyclerView shrubs = rows(collect.collectFragments.get(2));
        // Rows are bound only after layout, so the test waits until position 0 has a view holder.
        Screens.waitFor(() -> shrubs.findViewHolderForAdapterPosition(0) != null);
        assertEquals("海桐", ((TextView) shrubs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemTitleTv)).getText().toString());
        Screens.tapItem(shrubs, 0, R.id.itemDetailBtn);
        Intent page = Screens.started();
        assertEquals(WebViewActivity2.class.getName(), page.getComponent().getClassName());
        // The url is built from the web base, plant id 24, user id 1 and the seed token.
        assertEquals("http://127.0.0.1:18080/web/#/pages/pro/view-web?id=24&userId=1&token=" + Screens.SEED_TOKEN,
                page.getStringExtra("url"));
    }

    /** A rotation re-creates the pages: each keeps its category. */
    @Test
    public void pagesKeepTheirCategoryWhenRecreated() {
        Screens.loginAsSeedUser();
        ActivityController<MyCollectActivity> screen = Screens.start(MyCollectActivity.class);
        Screens.settle();
        screen.recreate();
        Screens.settle();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". This finds
        // the fragment that the fragment manager restored for position 2.
        Fragment shrubs = screen.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.collectVp + ":2");
        Screens.waitFor(() -> rows(shrubs).getAdapter().getItemCount() > 0);
        // After its rows arrive, the restored page counts 2, the same as the shrub page before the
        // rotation.
        assertEquals(2, rows(shrubs).getAdapter().getItemCount());
    }

    private static RecyclerView rows(Fragment page) {
        // The fragment's view must already exist, so the page must be created and attached.
        return page.getView().findViewById(R.id.listRecy);
    }
}
