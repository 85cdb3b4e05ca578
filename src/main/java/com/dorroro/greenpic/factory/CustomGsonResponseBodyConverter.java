/*
 * Converts a Retrofit response body into T in two passes over one string. The body is read whole,
 * logged, and parsed as an HttpStatus envelope. An invalid code becomes an ApiException carrying
 * the server's code and message, which reaches the subscriber's onError instead of data. Otherwise
 * the same string is re-encoded and read by the TypeAdapter for T.
 */
package com.dorroro.greenpic.factory;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.dorroro.greenpic.bean.ApiException;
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
public class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * ResponseBody中返回的就是服务器返回的字符串。
     */
    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so the second pass has to read from this copy, not from the
        // stream.
        String response = value.string();//Json字符串
        Log.e("ta",response);

        HttpStatus status = gson.fromJson(response, HttpStatus.class);

        if (status.isCodeInvalid()) {
            value.close();//关闭
            //这样客户端不会收到数据，而是接收到异常
            throw new ApiException(status.getCode(), status.getMessage());
        }

        //TypeAdapter的作用就是根据形参Type和Json字符串得到了一个实际类型的实例（T）

        MediaType contentType = value.contentType();
        // Uses the charset from the Content-Type header, falling back to UTF-8 when there is no
        // header or it names no charset.
        Charset charset = contentType != null ? contentType.charset(Util.UTF_8) : Util.UTF_8;
        ByteArrayInputStream bis = new ByteArrayInputStream(response.getBytes(charset));
        Reader reader = new InputStreamReader(bis, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);

        try {
            return adapter.read(jsonReader);  //真正转换
        } finally {
            // Closes the body whether or not the adapter read succeeds.
            value.close();
        }

    }


}
