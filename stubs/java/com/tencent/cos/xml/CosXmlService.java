// Stand-in for Tencent COS (com.tencent.cos.xml.CosXmlService, not served here): stores a local
// file as an object with an HTTP PUT to <base URL><key> (the backend stand-in keeps it and serves
// it back by GET at the same URL). The backend stand-in takes objects unsigned, so no signature
// is sent.
package com.tencent.cos.xml;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The object store at one base URL (ending in '/'). putObject blocks: call it off the main
 * thread.
 */
public class CosXmlService {

    private final String baseUrl;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    public CosXmlService(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /**
     * Uploads file under key and returns the object's URL.
     *
     * @throws IOException when the file cannot be sent or the store does not answer 2xx
     */
    public String putObject(String key, File file, String contentType) throws IOException {
        String url = baseUrl + key;
        Request request = new Request.Builder()
                .url(url)
                .put(RequestBody.create(MediaType.parse(contentType), file))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("PUT " + url + " answered " + response.code());
            }
        }
        return url;
    }
}
