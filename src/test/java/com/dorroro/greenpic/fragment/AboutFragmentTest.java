/*
 * Logs in the seed user against the backend rule, opens MainActivity, taps the about row and then
 * works with the about fragment found by its tag. The two policy views and the phone view are each
 * clicked through tap(), which returns the intent the fragment started. That lets the test check
 * the target screen, the url extra or the dial URI.
 */
package com.dorroro.greenpic.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.activity.MainActivity;
import com.dorroro.greenpic.activity.WebViewActivity;
import com.dorroro.greenpic.utils.Constant;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The about page shows the server's about text, opens the two policies and dials the number. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheTextOpensThePoliciesAndDials() {
        Screens.loginAsSeedUser();
        MainActivity main = Screens.open(MainActivity.class);
        // Waits until the about text is cached under aboutUsApp, so the fragment has text to show
        // once it opens.
        Screens.waitFor(() -> !Constant.getData("aboutUsApp").isEmpty());
        Screens.tap(main, R.id.mineAboutRe);
        // The fragment is found by the tag the activity gives it, so renaming that tag breaks this
        // lookup.
        AboutFragment about = (AboutFragment) main.getSupportFragmentManager().findFragmentByTag("aboutFragment");
        assertTrue(about.aboutTv.getText().toString().startsWith("绿图是一款植物查询与绿化设计应用"));

        Intent privacy = tap(about, R.id.tv_1);
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/prod-api/page/privacy", privacy.getStringExtra("url"));
        Intent agreement = tap(about, R.id.tv_2);
        assertEquals("http://127.0.0.1:18080/prod-api/page/agreement", agreement.getStringExtra("url"));

        // The phone view starts a dial action carrying the number as a tel: URI, not a screen
        // component.
        Intent call = tap(about, R.id.tv_3);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:12345678900", call.getDataString());
    }

    /** Taps a view of the page (its ids repeat on other pages); returns the screen it started. */
    private static Intent tap(AboutFragment page, int id) {
        page.getView().findViewById(id).performClick();
        // Settling lets the click's work finish before the last started intent is read.
        Screens.settle();
        return Screens.started();
    }
}
