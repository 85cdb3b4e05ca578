package com.dorroro.greenpic.api;

import com.blankj.utilcode.util.Utils;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.api.base.BaseApiRetrofit;

import retrofit2.Retrofit;

/**
 * Builds plain Retrofit services (no converters, no Rx) on the app's client, e.g. DownloadService,
 * whose calls name the full URL of the file.
 */
public class ServiceGenerator {

    public static <S> S createService(Class<S> serviceClass) {
        return new Retrofit.Builder()
                .baseUrl(Utils.getApp().getString(R.string.base_url))
                .client(BaseApiRetrofit.getClient())
                .build()
                .create(serviceClass);
    }
}
