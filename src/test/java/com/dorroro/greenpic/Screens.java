package com.dorroro.greenpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.SharedPreferencesUtil;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the real screens in tests, as a user would: open a screen, type, tap, wait for the
 * backend stand-in's answer, follow the screen that a tap starts.
 */
public final class Screens {
    /** The seed user of stubs/server/seed.json (a VIP with a balance) and its token. */
    public static final String SEED_ID = "1";
    public static final String SEED_TOKEN = "seed-token-13800000000";

    private Screens() {
    }

    /** As after consent and login of the seed user. */
    public static void loginAsSeedUser() {
        SharedPreferencesUtil.set(RuntimeEnvironment.getApplication(), "fr", "1");
        Constant.setData("id", SEED_ID);
        Constant.setData("token", SEED_TOKEN);
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        Class<T> screen;
        try {
            screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the main looper run, with the network answers that arrive within a short while. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the answer is shown), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("waited 10 s in vain");
            }
            sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps a view; ButterKnife's debounce lets the next tap through once the looper has run. */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        settle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen that the last tap started, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen that the last tap started, checking that it is the expected one. */
    public static <T extends Activity> T follow(Class<T> expected) {
        Intent intent = started();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
