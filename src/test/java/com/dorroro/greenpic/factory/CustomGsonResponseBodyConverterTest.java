/*
 * Builds a response body converter for LoginBean from CustomGsonConverterFactory and feeds it
 * hand-written JSON envelopes. One test checks that code 200 yields the parsed bean with its msg
 * and data fields. The other checks that code 500 makes convert throw an ApiException carrying
 * that code and the msg.
 */
package com.dorroro.greenpic.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dorroro.greenpic.bean.ApiException;
import com.dorroro.greenpic.bean.LoginBean;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The envelope rule every request rests on: 200 gives the bean, a failing code an ApiException. */
@RunWith(RobolectricTestRunner.class)
public class CustomGsonResponseBodyConverterTest {

    /**
     * The cast is unchecked because responseBodyConverter returns a wildcard converter. Null is
     * passed for the Retrofit argument, so these tests pass only if the factory does not use it.
     */
    @SuppressWarnings("unchecked")
    private static Converter<ResponseBody, LoginBean> converter() {
        return (Converter<ResponseBody, LoginBean>) CustomGsonConverterFactory.create()
                .responseBodyConverter(LoginBean.class, new Annotation[0], null);
    }

    /**
     * This OkHttp overload encodes the string with the charset in the media type, UTF-8 here, so
     * the Chinese msg survives the round trip.
     */
    private static ResponseBody body(String json) {
        return ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    @Test
    public void successEnvelopeBecomesTheBean() throws Exception {
        LoginBean bean = converter().convert(body("{\"code\":200,\"msg\":\"登录成功\",\"data\":{\"id\":\"7\",\"token\":\"t-1\"}}"));
        assertEquals("登录成功", bean.getMsg());
        assertEquals("7", bean.getData().getId());
        assertEquals("t-1", bean.getData().getToken());
    }

    @Test
    public void failingCodeBecomesApiException() throws Exception {
        try {
            converter().convert(body("{\"code\":500,\"msg\":\"验证码错误\",\"data\":null}"));
            // This line is reached only if convert returns normally, which means the failing code
            // was accepted.
            fail("no ApiException");
        } catch (ApiException e) {
            // The envelope code comes back through getmErrorCode, and its msg becomes the
            // exception message.
            assertEquals(500, e.getmErrorCode());
            assertEquals("验证码错误", e.getMessage());
        }
    }
}
