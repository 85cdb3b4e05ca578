/*
 * Retrofit call that fetches any absolute URL; @Streaming returns the body without buffering it in
 * memory.
 */
package com.dorroro.greenpic.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {
    // 注解里传入 下载地址，记得写后面的 全路径
    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
