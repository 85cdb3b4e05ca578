/*
 * Converts a Retrofit response body into T like CustomGsonResponseBodyConverter, but never throws
 * on the envelope's code. The body is read whole, logged, parsed as HttpStatus, then re-encoded
 * and handed to the TypeAdapter, so error replies reach the caller as data.
 */
package com.dorroro.greenpic.factory;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.dorroro.greenpic.bean.HttpStatus;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import retrofit2.Converter;

/**
 * 自定义转换器编写
 */
public class CustomGsonResponseBodyConverterTwo<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomGsonResponseBodyConverterTwo(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * ResponseBody中返回的就是服务器返回的字符串。
     */
    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = value.string();//Json字符串
        Log.e("ta",response);
        HttpStatus status = gson.fromJson(response, HttpStatus.class);

        MediaType contentType = value.contentType();
        // Uses the header's charset, or UTF-8 if the body has no content type or the type names no
        // charset.
        Charset charset = contentType != null ? contentType.charset(Util.UTF_8) : Util.UTF_8;
        ByteArrayInputStream bis = new ByteArrayInputStream(response.getBytes(charset));
        Reader reader = new InputStreamReader(bis, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);

        try {
            return adapter.read(jsonReader);  //真正转换
        } finally {
            // Closes the body even when the adapter throws.
            value.close();
        }

    }
}
