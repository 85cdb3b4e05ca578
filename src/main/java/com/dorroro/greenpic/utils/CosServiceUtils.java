package com.dorroro.greenpic.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.listener.UpLoadCallBack;
import com.tencent.cos.xml.CosXmlService;

import java.io.File;
import java.net.URLConnection;
import java.util.UUID;

/**
 * Uploads a local file (an ad's or a material's video) to the object store on a background
 * thread and reports the object's URL, or the failure, to the UpLoadCallBack set last, on the
 * main thread.
 */
public class CosServiceUtils {

    private static UpLoadCallBack upLoadCallBack;

    /**
     * The store named by the cos_base_url setting. The store on this machine takes uploads
     * without keys, so region, secretId, secretKey and isHttps are not used.
     */
    public static CosXmlService getCosXmlService(Context context, String region, String secretId,
                                                 String secretKey, boolean isHttps) {
        return new CosXmlService(context.getString(R.string.cos_base_url));
    }

    public static void setUpLoadCallBack(UpLoadCallBack callBack) {
        upLoadCallBack = callBack;
    }

    /** Stores the file at path under a new key, "video/<random>.<extension>". */
    public static void upLoadFile(CosXmlService cosXmlService, String path) {
        final UpLoadCallBack callBack = upLoadCallBack;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final File file = new File(path);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        final String key = "video/" + UUID.randomUUID().toString().replace("-", "")
                + (dot >= 0 ? name.substring(dot).toLowerCase() : "");
        String guessed = URLConnection.guessContentTypeFromName(name);
        final String contentType = guessed != null ? guessed : "application/octet-stream";
        new Thread(() -> {
            String url = null;
            try {
                url = cosXmlService.putObject(key, file, contentType);
            } catch (Exception e) {
                Log.e("CosServiceUtils", "upload failed: " + path, e);
            }
            final String fileUrl = url;
            mainHandler.post(() -> {
                if (callBack == null) {
                    return;
                }
                if (fileUrl != null) {
                    callBack.onSuccess(fileUrl);
                } else {
                    callBack.onFail();
                }
            });
        }, "CosServiceUtils-upload").start();
    }
}
