/*
 * Runs a first start from SplashActivity through PopActivity and LoginActivity to MainActivity,
 * then starts the splash again and expects it to reach MainActivity directly. The login takes the
 * phone number, ticks the checkbox, asks for a code, reads that code back from BackendRule and
 * submits it. It then checks that the id Constant saved matches the backend's user record for that
 * phone number.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.utils.Constant;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A first start goes splash, consent, login, home; a later start goes straight home. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void firstStartAsksConsentThenLogsInAndLaterStartGoesHome() {
        startSplash();
        PopActivity pop = Screens.follow(PopActivity.class);
        Screens.tap(pop, R.id.tv_ok1);
        LoginActivity login = Screens.follow(LoginActivity.class);

        Screens.type(login, R.id.loginPhoneEt, "13900000001");
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        Screens.tap(login, R.id.loginVCodeTv1);
        Screens.waitFor(() -> "验证码已发送".equals(Screens.toast()));
        // The code is taken from the backend for this number rather than typed as a fixed value.
        Screens.type(login, R.id.loginVCodeEt, backend.codeSentTo("13900000001"));
        Screens.tap(login, R.id.loginBtn);
        // The test waits for the login screen to finish before following, so the next screen it
        // finds is the one the login led to.
        Screens.waitFor(login::isFinishing);
        Screens.follow(MainActivity.class);
        assertEquals(backend.get().store().find("users", "mobile", "13900000001").get("id").getAsString(),
                Constant.getData("id"));

        // This is the same start as before, but now with a saved login, so PopActivity and
        // LoginActivity are expected to be skipped.
        startSplash();
        Screens.follow(MainActivity.class);
    }

    private static void startSplash() {
        Screens.open(SplashActivity.class);
        // Idling the main looper for 1000 ms of simulated time lets the splash's delayed step run
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }
}
