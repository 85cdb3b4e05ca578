/*
 * A Retrofit converter factory that claims only String response types and returns their body as
 * raw text.
 */
package com.dorroro.greenpic.factory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gives a String body as it came; other types are left to the other factories.
 */
public class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != String.class) {
            // Null tells Retrofit to try the next registered factory. Retrofit tries factories in
            // the order they were added, so this one takes String only if it is added before a
            // Gson factory.
            return null;
        }
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody value) throws java.io.IOException {
                // ResponseBody.string() reads the whole body into memory and decodes it with the
                // response's charset, or UTF-8 when none is given.
                return value.string();
            }
        };
    }
}
