package com.dorroro.greenpic.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.bean.ApiException;
import com.dorroro.greenpic.bean.UserBean;
import com.dorroro.greenpic.utils.Constant;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Requests of ApiRetrofit reach the backend stand-in and come back as beans or ApiExceptions. */
@RunWith(RobolectricTestRunner.class)
public class ApiRetrofitTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Subscribes as the presenters do and idles the main looper until onNext or onError runs. */
    private static Object answer(Observable<?> observable) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::set, result::set);
        long deadline = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    @Test
    public void storedTokenGetsTheUser() throws Exception {
        Constant.setData("id", "1");
        Constant.setData("token", "seed-token-13800000000");
        UserBean user = (UserBean) answer(ApiRetrofit.getInstance().getUserData());
        assertEquals("林青", user.getData().getNickname());
        assertEquals("128.50", user.getData().getBalance());
    }

    @Test
    public void wrongSmsCodeFailsWithTheServersMessage() throws Exception {
        answer(ApiRetrofit.getInstance().getvcode("13900000000", "ticket", "randstr"));
        Object error = answer(ApiRetrofit.getInstance().login("13900000000", "000000"));
        assertTrue(String.valueOf(error), error instanceof ApiException);
        assertEquals("验证码错误或已失效", ((ApiException) error).getMessage());
    }

    @Test
    public void unknownTokenIsLoginExpired() throws Exception {
        Constant.setData("token", "not-a-token");
        Object error = answer(ApiRetrofit.getInstance().getUserData());
        assertTrue(String.valueOf(error), error instanceof ApiException);
        assertEquals(401, ((ApiException) error).getmErrorCode());
    }
}
