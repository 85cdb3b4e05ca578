package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.bean.BotanyADBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The passed ads of one plant, newest first, 15 a page; a row opens the ad. */
@RunWith(RobolectricTestRunner.class)
public class BotanyADListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        Screens.loginAsSeedUser();
    }

    @Test
    public void listsThePlantsAdsAndOpensOne() {
        BotanyADListActivity list = open("1");
        Screens.waitFor(() -> contacts(list).equals(List.of("王经理", "张先生", "林青")));
        assertEquals(View.GONE, list.rl_ztset.getVisibility());

        // Position 1 is the second row, 张先生, so the detail screen must show that ad's fields.
        Screens.tapItem(list.listRecy, 1, 0);
        MyBontanyADDetailActivity detail = Screens.follow(MyBontanyADDetailActivity.class);
        assertEquals("张先生", Screens.text(detail, R.id.releaseNameEt));
        assertEquals("13900000001", Screens.text(detail, R.id.releaseMobileEt));
        assertEquals("银杏", Screens.text(detail, R.id.bontanyNameTv));
    }

    /** 18 passed ads: 15, then 3 and no more; ads not passed stay out. */
    @Test
    public void pagesByFifteen() {
        // The table is changed in place before the screen opens, so the first request already sees
        // the copies.
        JsonArray ads = backend.get().store().table("plantAds");
        JsonObject seed = backend.get().store().find("plantAds", "id", "6");
        for (int i = 0; i < 18; i++) {
            JsonObject ad = seed.deepCopy();
            ad.addProperty("id", 100 + i);
            ad.addProperty("name", "商家" + i);
            // With ids 100 to 117, copies 0 to 16 are passed and copy 17 is not. Together with the
            // seed ad this gives 18 passed ads.
            ad.addProperty("status", i < 17 ? "2" : "1");
            ads.add(ad);
        }
        BotanyADListActivity list = open("2");
        Screens.waitFor(() -> contacts(list).size() == 15);
        // Newest first, so the highest passed copy leads and the first page runs from 商家16 to 商家2.
        assertEquals("商家16", contacts(list).get(0));

        // The list needs a height on screen before scrolling can reach its end and ask for the
        // next page.
        Screens.layOut(list.getWindow().getDecorView());
        list.listRecy.scrollBy(0, 100_000);
        Screens.waitFor(() -> contacts(list).size() == 18);
        assertEquals(List.of("商家1", "商家0", "张先生"), contacts(list).subList(15, 18));
        // Scrolling past a short page loads nothing more, so page stays 2.
        list.listRecy.scrollBy(0, 100_000);
        Screens.settle();
        assertEquals(18, contacts(list).size());
        assertEquals(2, list.page);
    }

    private static BotanyADListActivity open(String plant) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BotanyADListActivity.class);
        intent.putExtra("id", plant);
        return Screens.open(intent);
    }

    private static List<String> contacts(BotanyADListActivity list) {
        List<String> names = new ArrayList<>();
        for (BotanyADBean.DataBean.ListBean ad : list.botanyadAdapter.getData()) {
            names.add(ad.getName());
        }
        return names;
    }
}
