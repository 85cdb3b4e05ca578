package com.dorroro.greenpic.api;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.WindowManagerGlobal;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.activity.LoginActivity;
import com.dorroro.greenpic.activity.MyCollectActivity;
import com.dorroro.greenpic.utils.Constant;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A request with a token the backend stand-in does not know comes back as login expired (401):
 * the client asks the user to log in again, over the screen in front.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRetrofitTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void loginExpiredLeadsToLoginWithTheTokenCleared() {
        Screens.loginAsSeedUser();
        Constant.setData("token", "not-a-token");
        Screens.open(MyCollectActivity.class);
        Screens.waitFor(() -> expiredDialog() != null);
        Screens.find(expiredDialog(), "确定").performClick();
        Screens.settle();
        assertEquals(LoginActivity.class.getName(), Screens.started().getComponent().getClassName());
        assertEquals("", Constant.getData("token"));
        Screens.waitFor(() -> expiredDialog() == null);
    }

    @Test
    public void theExpiredAnswerStillReachesItsCaller() throws Exception {
        Screens.loginAsSeedUser();
        Screens.open(MyCollectActivity.class);
        Constant.setData("token", "another-stale-token");
        Executors.newSingleThreadExecutor().submit(() -> ApiRetrofit.getInstance().getUserData()
                .onErrorReturn(e -> null).toBlocking().first()).get(10, TimeUnit.SECONDS);
        Screens.waitFor(() -> expiredDialog() != null);
        Screens.find(expiredDialog(), "确定").performClick();
        Screens.waitFor(() -> expiredDialog() == null);
    }

    /** The window that says the login expired, or null (it is shown from the request's thread). */
    private static View expiredDialog() {
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (Screens.find(window, "登录过期，请重新登录") != null) {
                return window;
            }
        }
        return null;
    }
}
