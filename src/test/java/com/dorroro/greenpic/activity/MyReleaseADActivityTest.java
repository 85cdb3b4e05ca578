/*
 * Checks the screen that lists the user's own ads, on two tabs: plant ads and home ads. Each tab
 * fragment holds four child pages, one per status. pages() gathers their RecyclerViews so each
 * test can compare names or titles per status, re-apply the refused ad and open the passed ad's
 * detail. Re-applying is checked twice: in the list, where the refused page empties, and in the
 * store, where the row's status goes back to 0. The chooseIndex extra opens the screen on the
 * home-ad tab.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.bean.MainADBean;
import com.dorroro.greenpic.bean.ReleaseADBean;
import com.dorroro.greenpic.fragment.DetailADFragment;
import com.dorroro.greenpic.fragment.MainADFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My plant ads and home ads by status, their details, and re-applying a refused one. */
@RunWith(RobolectricTestRunner.class)
public class MyReleaseADActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        Screens.loginAsSeedUser();
    }

    @Test
    public void plantAdsByStatusReapplyAndDetail() {
        MyReleaseADActivity mine = Screens.open(MyReleaseADActivity.class);
        List<RecyclerView> pages = pages(mine, DetailADFragment.class);
        // Page 0 lists every status, so its three names are the union of the three one-status
        // pages.
        assertEquals(List.of("桂花", "香樟", "银杏"), plantNames(pages.get(0)));
        assertEquals(List.of("香樟"), plantNames(pages.get(1)));
        assertEquals(List.of("银杏"), plantNames(pages.get(2)));
        assertEquals(List.of("桂花"), plantNames(pages.get(3)));

        // Re-apply on the refused page; waitFor polls until the reload empties that page, and the
        // store row with id 3 then has status 0.
        Screens.tapItem(pages.get(3), 0, R.id.itemReApplyTv);
        Screens.waitFor(() -> plantNames(pages.get(3)).isEmpty());
        assertEquals("已重新提交审核", Screens.toast());
        assertEquals("0", backend.get().store().find("plantAds", "id", "3").get("status").getAsString());

        // The passed page's detail button opens the plant ad detail, filled from that ad's name,
        // phone and region.
        Screens.tapItem(pages.get(2), 0, R.id.itemDetailTv);
        MyBontanyADDetailActivity detail = Screens.follow(MyBontanyADDetailActivity.class);
        assertEquals("银杏", Screens.text(detail, R.id.bontanyNameTv));
        assertEquals("13800000000", Screens.text(detail, R.id.releaseMobileEt));
        assertEquals("浙江省杭州市西湖区", Screens.text(detail, R.id.releaseChooseTv));
    }

    @Test
    public void homeAdsByStatusReapplyAndDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyReleaseADActivity.class);
        // chooseIndex 1 makes the screen open on the tab whose fragment is a MainADFragment.
        intent.putExtra("chooseIndex", 1);
        MyReleaseADActivity mine = Screens.open(intent);
        List<RecyclerView> pages = pages(mine, MainADFragment.class);
        assertEquals(List.of("多肉植物批发", "庭院绿化设计与施工", "西湖苗圃春季苗木特惠"), titles(pages.get(0)));
        assertEquals(List.of("多肉植物批发"), titles(pages.get(1)));
        assertEquals(List.of("西湖苗圃春季苗木特惠"), titles(pages.get(2)));
        assertEquals(List.of("庭院绿化设计与施工"), titles(pages.get(3)));

        // Same re-apply as for plant ads, checked in the mainAds table on the row with id 2.
        Screens.tapItem(pages.get(3), 0, R.id.itemReApplyTv);
        Screens.waitFor(() -> titles(pages.get(3)).isEmpty());
        assertEquals("0", backend.get().store().find("mainAds", "id", "2").get("status").getAsString());

        Screens.tapItem(pages.get(2), 0, R.id.itemDetailTv);
        MainADDetailActivity detail = Screens.follow(MainADDetailActivity.class);
        assertEquals("西湖苗圃春季苗木特惠", Screens.text(detail, R.id.detailTitleTv));
        // The cost is shown with a currency sign and two decimals, and the run as start and end
        // dates joined.
        assertEquals("¥150.00", Screens.text(detail, R.id.detailCost));
        assertEquals("2026-11-03 至 2026-11-10", Screens.text(detail, R.id.detailDuringTv));
    }

    /** The lists of the tab's four status pages (all, in review, passed, refused), in order. */
    private static List<RecyclerView> pages(MyReleaseADActivity mine, Class<? extends Fragment> tab) {
        List<RecyclerView> lists = new ArrayList<>();
        // Walks the activity's top-level fragments, keeps the one of the given tab type and takes
        // the list of each of its child pages.
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    lists.add(Screens.listOf(page));
                }
            }
        }
        // Exactly four lists are required, so a tab that is missing or not yet attached fails here
        // rather than at an index later.
        assertEquals(4, lists.size());
        return lists;
    }

    private static List<String> plantNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data rather than the views, so rows off screen count too; the cast
        // assumes plant ad rows.
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((ReleaseADBean.DataBean.ListBean) row).getBotanyName());
        }
        return names;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Same as plantNames, but casting to home ad rows and reading each title.
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((MainADBean.DataBean.ListBean) row).getTitle());
        }
        return titles;
    }
}
