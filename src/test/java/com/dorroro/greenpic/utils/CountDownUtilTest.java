/*
 * Starts CountDownUtil on a plain TextView and moves Robolectric's main looper clock on in two 30
 * s steps. While the count runs, the button stays disabled and its text shows the seconds left.
 * After the full 60 s it is enabled again with the resend text, and one click must then reach the
 * listener given to the builder exactly once.
 */
package com.dorroro.greenpic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The SMS code button waits 60 s, counting down, then asks again through its listener. */
@RunWith(RobolectricTestRunner.class)
public class CountDownUtilTest {

    @Test
    public void countsDownThenReenablesTheResend() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        // A one-element array, because the lambda cannot change a local int.
        int[] resends = {0};
        new CountDownUtil(button).setCountDownMillis(60000).setOnClickListener(v -> resends[0]++).start();

        assertFalse(button.isEnabled());
        assertEquals("60秒后重新获取", button.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(button.isEnabled());
        assertEquals("30秒后重新获取", button.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(button.isEnabled());
        assertEquals("重新获取", button.getText().toString());
        button.performClick();
        assertEquals(1, resends[0]);
    }
}
