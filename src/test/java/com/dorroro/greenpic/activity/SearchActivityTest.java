/*
 * Drives the global search screen: typing shows a suggestion dialog, a suggestion or search opens
 * the results screen, and a result row opens the plant's web page. The pressed search text is kept
 * in Constant's stored history, read again each time the screen opens, and shown as chips that can
 * search again or be cleared. Two helpers read the result names and the history chips in order.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.adapter.SearchResultAdapter2;
import com.dorroro.greenpic.utils.Constant;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The global search, its suggestions and history, the results and a plant's page. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void login() {
        Screens.loginAsSeedUser();
    }

    /**
     * Names of the results, in adapter order.
     */
    private static List<String> names(SearchResultActivity2 results) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < results.searchResultAdapter.getData().size(); i++) {
            names.add(results.searchResultAdapter.getData().get(i).getName());
        }
        return names;
    }

    /**
     * Texts of the history chips, in the order the container holds them.
     */
    private static List<String> chips(SearchActivity search) {
        ViewGroup label = search.findViewById(R.id.searchLabel);
        List<String> chips = new ArrayList<>();
        for (int i = 0; i < label.getChildCount(); i++) {
            chips.add(((TextView) label.getChildAt(i)).getText().toString());
        }
        return chips;
    }

    @Test
    public void suggestionsLeadToResultsAndAPlantPage() {
        SearchActivity search = Screens.open(SearchActivity.class);
        Screens.type(search, R.id.searchContentEt, "玉兰");
        // Typing opens the suggestion dialog. Settling binds its rows so the view holder lookup
        // finds position 1.
        Screens.waitFor(() -> search.searchDialog.isShowing());
        RecyclerView suggestions = search.searchDialog.findViewById(R.id.dialogRecy);
        Screens.settle();
        assertEquals(3, suggestions.getAdapter().getItemCount());
        TextView second = suggestions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemTitle);
        assertEquals("玉兰", second.getText().toString());

        // Tapping a suggestion opens the results for that text, which list the three names below.
        second.performClick();
        Screens.settle();
        SearchResultActivity2 results = Screens.follow(SearchResultActivity2.class);
        assertEquals(List.of("荷花玉兰", "玉兰", "紫玉兰"), names(results));

        // A new search from the results screen replaces the list in place; no other screen is
        // followed.
        Screens.type(results, R.id.searchContentEt, "松");
        Screens.tap(results, R.id.searchSearchTv);
        assertEquals(List.of("雪松", "油松", "白皮松"), names(results));

        RecyclerView list = results.findViewById(R.id.listRecy);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = Screens.started();
        assertEquals(WebViewActivity2.class.getName(), page.getComponent().getClassName());
        // The row opens the web page for the first result's id, with the seed user's id and token.
        assertEquals("http://127.0.0.1:18080/web/#/pages/pro/view-web?id=9&userId=1&token=" + Screens.SEED_TOKEN,
                page.getStringExtra("url"));
    }

    @Test
    public void anEmptySearchAsksForText() {
        SearchActivity search = Screens.open(SearchActivity.class);
        // With nothing typed, the search shows a toast and starts nothing, so started gives null.
        Screens.tap(search, R.id.searchSearchTv);
        assertEquals("请输入内容", Screens.toast());
        assertEquals(null, Screens.started());
    }

    /** Typing only asks for suggestions; the search keeps the query, and back leaves the screen. */
    @Test
    public void typingKeepsNoHistoryAndBackLeaves() {
        SearchActivity search = Screens.open(SearchActivity.class);
        Screens.type(search, R.id.searchContentEt, "银");
        Screens.type(search, R.id.searchContentEt, "银杏");
        Screens.tap(search, R.id.searchSearchTv);
        // Only the pressed search is saved. Of the two typed texts, just the searched one is kept.
        assertEquals("银杏", Constant.getData("searchHistroy"));

        SearchActivity again = Screens.open(SearchActivity.class);
        // Back needs both a down and an up event before the screen finishes.
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }

    @Test
    public void historyKeepsFiveSearchesInTheirOrderUntilCleared() {
        SearchActivity search = Screens.open(SearchActivity.class);
        // Eight searches include one repeat: the duplicate keeps its first place, and of the seven
        // distinct terms only the first five stay. Later terms never push out earlier ones.
        for (String text : new String[]{"银杏", "香樟", "银杏", "桂花", "紫薇", "月季", "杜鹃", "山茶"}) {
            Screens.type(search, R.id.searchContentEt, text);
            Screens.tap(search, R.id.searchSearchTv);
            Screens.started();
            // back from the results: the history is read again
            search = Screens.open(SearchActivity.class);
        }
        assertEquals(List.of("银杏", "香樟", "桂花", "紫薇", "月季"), chips(search));

        ((TextView) ((ViewGroup) search.findViewById(R.id.searchLabel)).getChildAt(1)).performClick();
        // Tapping the second chip searches its own text, which arrives in the results screen's
        // content.
        Screens.settle();
        assertEquals("香樟", Screens.follow(SearchResultActivity2.class).content);

        // The delete button clears the chips and stores an empty history.
        Screens.tap(search, R.id.searchDeleteImg);
        assertTrue(chips(search).isEmpty());
        assertEquals("", Constant.getData("searchHistroy"));
    }
}
