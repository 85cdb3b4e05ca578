/*
 * Implements the update library's HttpManager on one OkHttp client with 15-second connect and read
 * timeouts, and delivers every answer to the callback on the main thread through a Handler bound
 * to the main looper. asyncGet puts params into the query string, and asyncPost puts them into a
 * form body. Both pass the request to enqueue, which runs it on OkHttp's own threads. Only a
 * successful status reaches onResponse, with the body text; a bad URL, a network failure, a
 * non-success status or a failed body read reach onError.
 */
package com.dorroro.greenpic.utils;

import android.os.Handler;
import android.os.Looper;

import com.vector.updateapp.HttpManager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The HTTP client of the update check (UpdateAppManager), on OkHttp. Answers reach the
 * HttpManager.Callback on the main thread.
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for a string it cannot read as an http or https URL; the
        // error is posted, not called directly, so it still arrives on the main thread and after
        // asyncGet has returned.
        if (httpUrl == null) {
            mainHandler.post(() -> callBack.onError("地址错误：" + url));
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty string, so the field is still present in the
                // form.
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        Request request;
        try {
            // Request.Builder.url(String) throws IllegalArgumentException for an unreadable URL;
            // this is caught so that it arrives as onError like the GET case.
            request = new Request.Builder().url(url).post(body.build()).build();
        } catch (IllegalArgumentException e) {
            mainHandler.post(() -> callBack.onError("地址错误：" + url));
            return;
        }
        enqueue(request, callBack);
    }

    private void enqueue(Request request, Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callBack.onError(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String error = null;
                String body = null;
                try {
                    if (response.isSuccessful()) {
                        // A successful response with no body is reported as "" rather than null.
                        body = response.body() != null ? response.body().string() : "";
                    } else {
                        error = "HTTP " + response.code();
                    }
                } catch (IOException e) {
                    error = e.getMessage();
                } finally {
                    // Closing in finally releases the connection whether the body was read,
                    // skipped, or failed part way.
                    response.close();
                }
                // The results are copied into final locals because the lambda posted below may
                // only capture effectively final values.
                final String result = body;
                final String failure = error;
                mainHandler.post(() -> {
                    if (failure == null) {
                        callBack.onResponse(result);
                    } else {
                        callBack.onError(failure);
                    }
                });
            }
        });
    }
}
