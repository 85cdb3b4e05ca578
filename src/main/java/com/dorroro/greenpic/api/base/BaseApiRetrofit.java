package com.dorroro.greenpic.api.base;

import com.blankj.utilcode.util.ActivityUtils;
import com.dorroro.greenpic.api.base.persistentcookiejar.PersistentCookieJar;
import com.dorroro.greenpic.bean.HttpStatus;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.utils.Constant;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the Retrofit facades: one OkHttp client for the whole app, which sends the stored login
 * token on every request (as "Authorization: Bearer <token>") and keeps the servers' cookies. An
 * answer with code 401 (the login expired) shows ApiErrorHelper.loginDue over the activity in front.
 */
public class BaseApiRetrofit {
    private static final Gson GSON = new Gson();
    private static OkHttpClient sClient;
    /** The token whose expiry was told: the answers of one expired login show one dialog. */
    private static String expiredToken;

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
                        Response response = chain.proceed(request);
                        // loginDue runs on a thread of its own (it has no Looper yet), which it
                        // keeps for its dialog; loginDue is not safe for several threads at once
                        if (isLoginDue(response) && firstToExpire(token)) {
                            new Thread(() -> ApiErrorHelper.loginDue(ActivityUtils.getTopActivity())).start();
                        }
                        return response;
                    })
                    .build();
        }
        return sClient;
    }

    private static synchronized boolean firstToExpire(String token) {
        boolean first = !token.equals(expiredToken);
        expiredToken = token;
        return first;
    }

    private static boolean isLoginDue(Response response) throws IOException {
        MediaType type = response.body().contentType();
        return type != null && "json".equals(type.subtype()) && GSON.fromJson(
                response.peekBody(Long.MAX_VALUE).string(), HttpStatus.class).getCode() == 401;
    }
}
