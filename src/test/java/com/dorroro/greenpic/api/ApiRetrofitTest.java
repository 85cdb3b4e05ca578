package com.dorroro.greenpic.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.bean.ApiException;
import com.dorroro.greenpic.utils.Constant;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** A request with a token the backend stand-in does not know comes back as login expired (401). */
@RunWith(RobolectricTestRunner.class)
public class ApiRetrofitTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Subscribes as the presenters do and idles the main looper until onNext or onError runs. */
    private static Object answer(Observable<?> observable) {
        AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::set, result::set);
        Screens.waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void unknownTokenIsLoginExpired() {
        Constant.setData("token", "not-a-token");
        Object error = answer(ApiRetrofit.getInstance().getUserData());
        assertTrue(String.valueOf(error), error instanceof ApiException);
        assertEquals(401, ((ApiException) error).getmErrorCode());
    }
}
