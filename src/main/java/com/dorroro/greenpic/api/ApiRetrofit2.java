/*
 * Builds one shared Retrofit client for the MyApi endpoints on the first getInstance call and
 * reuses it afterwards; upload passes a multipart image part to that client and returns an
 * Observable that runs the request when subscribed.
 */
package com.dorroro.greenpic.api;

import com.blankj.utilcode.util.Utils;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.api.base.persistentcookiejar.BaseApiRetrofit2;
import com.dorroro.greenpic.bean.UpLoadBean;
import com.dorroro.greenpic.factory.CustomGsonConverterFactory;
import com.dorroro.greenpic.factory.StringConverterFactory;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

public class ApiRetrofit2 extends BaseApiRetrofit2 {
    public MyApi mApi;
    public static volatile ApiRetrofit2 mInstance;

    private ApiRetrofit2() {
        // Retrofit tries converter factories in the order they are added, so the custom Gson
        // factory gets the first chance at each body type, and the String factory only sees types
        // that the Gson factory declines.
        mApi = new Retrofit.Builder()
                .baseUrl(Utils.getApp().getString(R.string.base_url))
                .client(getClient())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(MyApi.class);
    }


    public static ApiRetrofit2 getInstance() {
        // The second null check under the lock stops two threads that both saw null from each
        // building a client; the volatile field lets other threads see the fully built instance.
        if (mInstance == null) {
            synchronized (ApiRetrofit2.class) {
                if (mInstance == null) {
                    mInstance = new ApiRetrofit2();
                }
            }
        }
        return mInstance;
    }


    /***
     * 上传图片
     * @param file
     * @return
     */
    public Observable<UpLoadBean> upload( MultipartBody.Part file) {
        return mApi.upload(file);
    }



}
