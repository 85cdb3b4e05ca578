/*
 * Opens the two store screens against the backend rule and reaches their KnowledgeFragment pages
 * through the pager adapter. The first test starts StoreActivityNew with a comma list of category
 * ids, checks the tabs and the starting page, then narrows the goods by a label chip and by typed
 * search text. The second test seeds 23 extra knowledge goods and scrolls the grid until the list
 * stops growing, checking the page size of 20. Names are compared through names(), which copies
 * them from the adapter in list order.
 */
package com.dorroro.greenpic.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.activity.StoreActivity;
import com.dorroro.greenpic.activity.StoreActivityNew;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store's category tabs, sub-category chips, search and paged goods grid. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void login() {
        Screens.loginAsSeedUser();
    }

    /**
     * The tests read live state from the returned page, so this relies on getItem handing back the
     * fragment the pager holds rather than a fresh one.
     */
    private static KnowledgeFragment page(android.app.Activity store, int position) {
        ViewPager pager = store.findViewById(R.id.storeAdVp);
        return (KnowledgeFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    private static List<String> names(KnowledgeFragment page) {
        List<String> names = new ArrayList<>();
        page.knowledgeAdapter.getData().forEach(goods -> names.add(goods.getName()));
        return names;
    }

    @Test
    public void storeOpensOnTheGivenCategoryAndListsItsGoodsByChipAndSearch() {
        // Three ids give three tabs. The pager is expected to start on index 1, whose title is
        // 植物资料 rather than the passed categoryName.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreActivityNew.class)
                .putExtra("id", "1,2,3").putExtra("categoryName", "标本资料");
        StoreActivityNew store = Screens.open(intent);
        SlidingTabLayout tabs = store.findViewById(R.id.storeTab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("植物资料", tabs.getTitleView(1).getText().toString());
        assertEquals(1, ((ViewPager) store.findViewById(R.id.storeAdVp)).getCurrentItem());

        KnowledgeFragment data = page(store, 1);
        // waitFor polls until the asynchronous load fills the adapter, and this page lists exactly
        // these two goods in this order.
        Screens.waitFor(() -> names(data).equals(List.of("华东常见乔木标本图集", "观赏草标本资料")));
        assertEquals(2, ((GridLayoutManager) data.listRecy.getLayoutManager()).getSpanCount());

        // Tapping the first chip switches to another list. Setting the search text with no submit
        // then narrows it to the one name containing 断面, so the search reacts to text changes.
        data.labelLayout.getChildAt(0).performClick();
        Screens.waitFor(() -> names(data).equals(List.of("居住区绿化设计图纸", "道路绿化标准断面图")));
        data.searchContentEt.setText("断面");
        Screens.waitFor(() -> names(data).equals(List.of("道路绿化标准断面图")));
    }

    @Test
    public void storeActivityPagesTheGoodsTwentyAtATime() {
        // Adds 23 goods in one category to the backend's goods table, on top of the goods it
        // already holds.
        for (int i = 1; i <= 23; i++) {
            JsonObject goods = new JsonObject();
            goods.addProperty("kind", "knowledge");
            goods.addProperty("categoryId", 31);
            goods.addProperty("name", "园林养护知识第" + i + "讲");
            goods.addProperty("goodsBrief", "");
            goods.addProperty("pic", "goods-yanghu");
            goods.addProperty("detail", "<p>第" + i + "讲</p>");
            goods.addProperty("price", 1.0);
            goods.addProperty("free", 0);
            backend.get().store().insert("goods", goods);
        }
        StoreActivity store = Screens.open(StoreActivity.class);
        // Index 2 of the StoreActivity pager is the knowledge page.
        assertEquals("植物知识", ((SlidingTabLayout) store.findViewById(R.id.storeTab)).getTitleView(2).getText().toString());
        KnowledgeFragment knowledge = page(store, 2);
        // The first load stops at 20 items and begins with a goods the backend already held.
        Screens.waitFor(() -> knowledge.knowledgeAdapter.getData().size() == 20);
        assertEquals("香樟的日常养护要点", names(knowledge).get(0));

        // Scrolling far past the end loads the next page, which adds 5 more for 25 in all. The
        // last of them is the 23rd seeded goods.
        knowledge.listRecy.scrollBy(0, 100000);
        Screens.waitFor(() -> knowledge.knowledgeAdapter.getData().size() == 25);
        assertEquals("园林养护知识第23讲", names(knowledge).get(24));
        // A further scroll loads nothing more, so the size stays at 25.
        knowledge.listRecy.scrollBy(0, 100000);
        Screens.settle();
        assertEquals(25, knowledge.knowledgeAdapter.getData().size());
    }
}
