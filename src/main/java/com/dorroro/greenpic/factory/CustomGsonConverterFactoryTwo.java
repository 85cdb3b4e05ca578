/*
 * A Retrofit converter factory that builds one Gson with NullStringToEmptyAdapterFactory
 * registered. For each response type it takes Gson's adapter and wraps it in
 * CustomGsonResponseBodyConverterTwo.
 */
package com.dorroro.greenpic.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands every response body to CustomGsonResponseBodyConverterTwo, which parses it whatever its
 * code. Null strings are read as "".
 */
public class CustomGsonConverterFactoryTwo extends Converter.Factory {
    private final Gson gson;

    private CustomGsonConverterFactoryTwo(Gson gson) {
        this.gson = gson;
    }

    /**
     * This is the only way to get an instance, because the constructor is private, so every
     * instance uses the null-to-empty Gson.
     */
    public static CustomGsonConverterFactoryTwo create() {
        return new CustomGsonConverterFactoryTwo(new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // TypeToken.get keeps the full generic type, so a List<X> result is parsed with its
        // element type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonResponseBodyConverterTwo<>(gson, adapter);
    }
}
