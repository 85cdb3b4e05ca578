/*
 * Logs in and opens MainActivity, then runs a WebViewActivity2 that carries a StatisticsBean
 * through setup, pause, stop and destroy. It then waits until the backend's reports table holds a
 * row named 银杏, and checks that the row carries the bean's plant id and type, member id 1 and a
 * non-empty stop time.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.bean.StatisticsBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page that stops posts its statistics, and the home shell reports them to the server. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsReportTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aPageStopIsReportedAndStored() {
        Screens.loginAsSeedUser();
        // MainActivity is opened before the page runs, so it is already alive when the page stops.
        Screens.open(MainActivity.class);
        StatisticsBean bean = new StatisticsBean();
        bean.setBotanyId("7");
        bean.setBotanyName("银杏");
        bean.setBotanyType("1");
        bean.setLx("1");
        bean.setNum("1");
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity2.class)
                .putExtra("url", RuntimeEnvironment.getApplication().getString(R.string.web_base_url) + "#/pages/pro/view-web?id=7")
                .putExtra("bean", bean);
        // buildActivity drives every lifecycle step in order on this thread, so by the next line
        // the page has gone through its stop.
        Robolectric.buildActivity(WebViewActivity2.class, page).setup().pause().stop().destroy();

        // The report reaches the backend on its own schedule, so the test waits for the row
        // instead of reading it once.
        Screens.waitFor(() -> report() != null);
        JsonObject report = report();
        assertEquals("7", report.get("botanyId").getAsString());
        assertEquals("1", report.get("lx").getAsString());
        // 1 is the seed user's id, the same one stored as customerId for materials.
        assertEquals("1", report.get("memberId").getAsString());
        assertFalse(report.get("stopTime").getAsString().isEmpty());
    }

    /** The stored report of the page, or null. */
    private JsonObject report() {
        // Rows are matched by botanyName, and the first match is returned.
        for (JsonElement row : backend.get().store().table("reports")) {
            if ("银杏".equals(row.getAsJsonObject().get("botanyName").getAsString())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }
}
