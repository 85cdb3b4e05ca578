/*
 * Drives SearchResultActivity under Robolectric against the local backend from BackendRule,
 * logging in as the seed user before each test. The helper area opens the screen for a province
 * and city and waits for the first rows. The helper names reads plant names from the adapter,
 * while scrollToEnd and filter replay the gestures that ask for another page or narrow the list.
 * The tests cover paging and where it stops, filtering by type, searching by name in each area,
 * the phone icon for plants with ads, and switching between grid and list.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.adapter.CallPhoneDialogAdapter;
import com.dorroro.greenpic.adapter.SearchResultAdapter;
import com.dorroro.greenpic.bean.BotanyADBean;
import com.dorroro.greenpic.bean.HandBotanyBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The plants of an area, 15 a page, narrowed by the filters and by name, as grid or list. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void login() {
        Screens.loginAsSeedUser();
    }

    /**
     * The extras "pro" and "city" pick the area, and the wait on a non-empty adapter means each
     * test starts from a loaded first page rather than an empty list.
     */
    private static SearchResultActivity area(String pro, String city) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
        intent.putExtra("pro", pro);
        intent.putExtra("city", city);
        SearchResultActivity screen = Screens.open(intent);
        Screens.waitFor(() -> screen.searchResultAdapter.getData().size() > 0);
        return screen;
    }

    /**
     * Names come from the adapter's data, not from the drawn rows, so rows scrolled off screen
     * still count; the order is the adapter's.
     */
    private static List<String> names(SearchResultActivity screen) {
        List<String> names = new ArrayList<>();
        for (HandBotanyBean.RowsBean row : screen.searchResultAdapter.getData()) {
            names.add(row.getName());
        }
        return names;
    }

    /** Scrolls the list to its end, where the next page is asked for. */
    private static void scrollToEnd(SearchResultActivity screen) {
        // 100_000 pixels is far more than the list's height, so one call reaches the bottom; the
        // settle that follows gives the load-more it sets off time to run before the caller
        // counts.
        screen.listRecy.scrollBy(0, 100_000);
        Screens.settle();
    }

    /** Opens a filter bar's dialog, taps a row of its first menu and closes it. */
    private static void filter(SearchResultActivity screen, int bar, int position) {
        Screens.tap(screen, bar);
        // The menu belongs to the popup dialog, not the activity's layout, so it is looked up
        // through dearchTypePop.
        RecyclerView menu = screen.dearchTypePop.findViewById(R.id.popMenu1Recy);
        // Without letting the menu lay out first, findViewHolderForAdapterPosition can return null
        // for a row that is not yet bound.
        Screens.settle();
        menu.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemTitleTv).performClick();
        // The dialog is closed and settled before returning, so callers check the list only after
        // the popup is gone.
        screen.dearchTypePop.dismiss();
        Screens.settle();
    }

    @Test
    public void anAreaPagesItsPlantsAndAFilterNarrowsThem() {
        SearchResultActivity screen = area("浙江", "杭州市");
        // Fifteen rows is one full page.
        assertEquals(15, names(screen).size());
        scrollToEnd(screen);
        // The wait only needs more than 15; the exact total is checked next.
        Screens.waitFor(() -> names(screen).size() > 15);
        // 25 in all means the second page added 10 to the first 15.
        assertEquals(25, names(screen).size());
        // A set as large as the list means no name repeats across the two pages.
        assertEquals("the second page leaves out the first page's plants", 25, new HashSet<>(names(screen)).size());

        // 藤本, the third type of the first menu
        filter(screen, R.id.dearchTypeTv, 3);
        // The filtered list must hold exactly these three names, in any order.
        assertEquals(new HashSet<>(List.of("紫藤", "爬山虎", "凌霄")), new HashSet<>(names(screen)));
        // The count badge beside the bar reads "+1" after this single choice.
        assertEquals("+1", screen.typeCountTv.getText().toString());
        assertNotNull("the bar keeps its label", Screens.find(screen.findViewById(R.id.dearchTypeTv), "类型"));

        RecyclerView list = screen.listRecy;
        // Only the start of the target URL is checked, since which plant sits in the first row is
        // not pinned down.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = Screens.started();
        assertEquals(WebViewActivity2.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith("http://127.0.0.1:18080/web/#/pages/pro/view-web?id="));
    }

    @Test
    public void aShortPageEndsThePaging() {
        // Beijing has 23 plants, so its second page brings only 8, fewer than a full 15.
        SearchResultActivity screen = area("北京", "北京");
        scrollToEnd(screen);
        Screens.waitFor(() -> names(screen).size() > 15);
        assertEquals(23, names(screen).size());

        // A one-element array lets the anonymous listener set a flag the test can read, since
        // captured locals must be effectively final.
        boolean[] asked = new boolean[1];
        // The screen's own listener is replaced, so a further load-more would only show up as this
        // flag.
        screen.smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                asked[0] = true;
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
            }
        });
        scrollToEnd(screen);
        assertFalse("no page after a short one", asked[0]);
    }

    @Test
    public void theSameNameGivesEachAreaItsOwnPlantsOrTheEmptyView() {
        SearchResultActivity hangzhou = area("浙江", "杭州市");
        // Typing narrows by name within the screen's area; in Hangzhou it leaves one row.
        Screens.type(hangzhou, R.id.searchContentEt, "松");
        Screens.waitFor(() -> names(hangzhou).size() == 1);
        assertEquals(List.of("雪松"), names(hangzhou));

        SearchResultActivity beijing = area("北京", "北京");
        Screens.type(beijing, R.id.searchContentEt, "松");
        // The same text in Beijing gives three plants, so the search stays inside the area.
        Screens.waitFor(() -> names(beijing).size() == 3);
        assertEquals(new HashSet<>(List.of("雪松", "油松", "白皮松")), new HashSet<>(names(beijing)));

        // A name with no match in Beijing empties the adapter.
        Screens.type(beijing, R.id.searchContentEt, "木棉");
        Screens.waitFor(() -> names(beijing).isEmpty());
        // The empty view replaces the refresh layout rather than sitting on top of it.
        assertEquals(View.VISIBLE, beijing.viewEmpty.getVisibility());
        assertEquals(View.GONE, beijing.smartLayout.getVisibility());
    }

    @Test
    public void thePhoneIconShowsOnlyForAPlantWithAdsAndListsThem() {
        SearchResultActivity screen = area("浙江", "杭州市");
        // The first search picks a plant whose row hides the phone icon, and the second picks one
        // whose row shows it.
        Screens.type(screen, R.id.searchContentEt, "桂花");
        Screens.waitFor(() -> names(screen).equals(List.of("桂花")));
        assertEquals(View.GONE, item(screen, R.id.iconView).getVisibility());

        Screens.type(screen, R.id.searchContentEt, "银杏");
        Screens.waitFor(() -> names(screen).equals(List.of("银杏")));
        assertEquals(View.VISIBLE, item(screen, R.id.iconView).getVisibility());
        item(screen, R.id.iconView).performClick();
        Screens.settle();
        // The ad dialog is a separate window outside the activity's view tree, so it is found
        // among all window roots by a view it holds.
        RecyclerView ads = shownPopupWith(R.id.rl_ztest).findViewById(R.id.listRecy);
        List<String> phones = new ArrayList<>();
        // The adapter's data is read instead of the drawn text, so the phone numbers are compared
        // as they were loaded.
        for (BotanyADBean.DataBean.ListBean ad : ((CallPhoneDialogAdapter) ads.getAdapter()).getData()) {
            phones.add(ad.getPhone());
        }
        // Sets make the check ignore the order of the ads.
        assertEquals(new HashSet<>(List.of("13800000000", "13900000001", "13900000002")), new HashSet<>(phones));
    }

    private static View item(SearchResultActivity screen, int id) {
        // Only the first row is read; callers first narrow the list to a single plant.
        return screen.listRecy.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    /** The root view of the shown popup that holds the view of that id. */
    private static View shownPopupWith(int id) {
        // Each attached window, popups and dialogs included, has a root here, so the scan can
        // reach a popup the activity does not hold.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            // The first root containing the id is returned, so the id should be one that only the
            // popup holds.
            if (root.findViewById(id) != null) {
                return root;
            }
        }
        // An AssertionError makes a missing popup show up as a test failure rather than a null.
        throw new AssertionError("no popup shows view " + id);
    }

    @Test
    public void theTitleIconSwitchesGridAndList() {
        SearchResultActivity screen = area("浙江", "杭州市");
        // The grid is the starting layout.
        assertTrue(screen.listRecy.getLayoutManager() instanceof GridLayoutManager);
        Screens.tap(screen, R.id.baseRightImg);
        assertFalse(screen.listRecy.getLayoutManager() instanceof GridLayoutManager);
        // Switching the layout manager also switches the adapter's view type, so the first holder
        // is created as TYPE_HORIZONTAL.
        assertEquals(SearchResultAdapter.TYPE_HORIZONTAL, screen.listRecy.findViewHolderForAdapterPosition(0).getItemViewType());
        Screens.tap(screen, R.id.baseRightImg);
        assertTrue(screen.listRecy.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(SearchResultAdapter.TYPE_GRID, screen.listRecy.findViewHolderForAdapterPosition(0).getItemViewType());
    }
}
