package com.dorroro.greenpic.api.base;

import com.dorroro.greenpic.api.base.persistentcookiejar.PersistentCookieJar;
import com.dorroro.greenpic.utils.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Base of the Retrofit facades: one OkHttp client for the whole app, which sends the stored login
 * token on every request (as "Authorization: Bearer <token>") and keeps the servers' cookies.
 */
public class BaseApiRetrofit {
    private static OkHttpClient sClient;

    public static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .cookieJar(new PersistentCookieJar())
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String token = Constant.getData("token");
                        if (!token.isEmpty()) {
                            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return sClient;
    }
}
