/*
 * Opens the main screen as the seed user and checks three things. Each drawer entry must leave
 * just one of its five fragments showing. The ad entry must go to the release screen directly, or
 * through a notice when every ad place is taken today. An update dialog must appear only after the
 * backend's app version is changed.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home shell's drawer, the ad places notice and the update check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void login() {
        Screens.loginAsSeedUser();
    }

    @Test
    public void drawerShowsOnePageAtATimeAndPublishOpensTheRelease() {
        MainActivity main = Screens.open(MainActivity.class);
        // shown lists the tags of the fragments that are not hidden, so each tap must hide all the
        // others and leave a single tag.
        assertEquals(List.of("mainFragment"), shown(main));
        Screens.tap(main, R.id.mineBuyRe);
        assertEquals(List.of("storeFragment"), shown(main));
        Screens.tap(main, R.id.mineMineRe);
        assertEquals(List.of("mineFragment"), shown(main));
        Screens.tap(main, R.id.mineFeedBackRe);
        assertEquals(List.of("feedBackFragment"), shown(main));
        Screens.tap(main, R.id.mineAboutRe);
        assertEquals(List.of("aboutFragment"), shown(main));
        Screens.tap(main, R.id.mineMianRe);
        assertEquals(List.of("mainFragment"), shown(main));

        Screens.tap(main, R.id.mineADLL);
        // With free ad places, the ad entry starts the release screen straight away.
        assertEquals(ReleaseADActivity.class.getName(), Screens.started().getComponent().getClassName());
    }

    @Test
    public void fullAdPlacesShowWhenTheAdWouldRun() {
        String today = LocalDate.now().toString();
        // The loop fills every ad place, taking the count from the backend's adPlaces object. Each
        // ad has status "2", is paid, and starts and ends today, so no place is free today and the
        // notice offers LocalDate.now().plusDays(1).
        int places = backend.get().store().object("adPlaces").get("count").getAsInt();
        for (int i = 0; i < places; i++) {
            JsonObject ad = new JsonObject();
            ad.addProperty("status", "2");
            ad.addProperty("paid", true);
            ad.addProperty("startTime", today);
            ad.addProperty("endTime", today);
            backend.get().store().insert("mainAds", ad);
        }
        MainActivity main = Screens.open(MainActivity.class);
        Screens.tap(main, R.id.mineADLL);
        // Tapping only shows the screen's hitiDialog and starts nothing. The release screen opens
        // once the dialog's button is clicked.
        assertTrue(main.hitiDialog.isShowing());
        assertEquals("当前广告位置已满，若继续发布将于\n" + LocalDate.now().plusDays(1) + "发布",
                ((TextView) main.hitiDialog.findViewById(R.id.dialogContent)).getText().toString());
        assertNull(Screens.started());

        main.hitiDialog.findViewById(R.id.dialogBtn).performClick();
        assertEquals(ReleaseADActivity.class.getName(), Screens.started().getComponent().getClassName());
    }

    @Test
    public void onlyAnotherVersionIsOffered() {
        Screens.open(MainActivity.class);
        // With the seed version unchanged, no alert dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // After the sysApp record's version becomes 1.1.0, a newly opened main screen offers it.
        // The wait covers the asynchronous version check.
        backend.get().store().find("sysApp", "id", "1").addProperty("version", "1.1.0");
        Screens.open(MainActivity.class);
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        assertTrue(shadowOf(offer).getMessage().toString().startsWith("新版本：1.1.0"));
    }

    /** The tags of the drawer's pages that are not hidden. */
    private static List<String> shown(MainActivity main) {
        List<String> tags = new ArrayList<>();
        // The array's order fixes the order of the returned tags.
        for (Fragment f : new Fragment[]{main.mainFragment, main.storeFragment, main.mineFragment, main.feedBackFragment, main.aboutFragment}) {
            if (!f.isHidden()) {
                tags.add(f.getTag());
            }
        }
        return tags;
    }
}
