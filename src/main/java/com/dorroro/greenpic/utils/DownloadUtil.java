/*
 * Enqueues an OkHttp GET on a shared client and streams the body to a file in 8 KB chunks.
 * Progress is reported as whole percents, and only when the value changes; the file's absolute
 * path is reported at the end. A bad URL, network error, non-success status, missing body or I/O
 * error each ends in onDownloadFailed. A bad URL is reported on the caller's thread, before any
 * request is made.
 */
package com.dorroro.greenpic.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a file with OkHttp. The listener is called on OkHttp's background thread:
 * callers move to the main thread themselves.
 */
public class DownloadUtil {

    /**
     * One client serves every download, so they share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public interface OnDownloadListener {
        /** path: the saved file. */
        void onDownloadSuccess(String path);

        /** progress: percent done, 0 to 100. */
        void onDownloading(int progress);

        void onDownloadFailed(String message);
    }

    /** Saves url to the file path (its folder is made when missing), replacing what was there. */
    public static void download(String url, String path, OnDownloadListener listener) {
        Request request;
        try {
            // Builder.url throws IllegalArgumentException for a string that is not an http or
            // https URL.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailed("下载地址错误");
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The message may be null, because getMessage is null for an exception built
                // without one.
                listener.onDownloadFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the early failure
                // return.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        listener.onDownloadFailed("下载失败：" + response.code());
                        return;
                    }
                    File file = new File(path);
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        // If the folder cannot be made, FileOutputStream throws below and the
                        // catch reports it.
                        dir.mkdirs();
                    }
                    // contentLength is -1 when the length is unknown. In that case no progress is
                    // reported, only success at the end.
                    long total = body.contentLength();
                    long done = 0;
                    // FileOutputStream truncates an existing file, so a file already at path is
                    // overwritten.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        int lastProgress = -1;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // done is a long, so done * 100 stays in range for large files.
                                // For example, 4096 of 8192 bytes gives 50.
                                int progress = (int) (done * 100 / total);
                                // Reporting only changes gives one call per percent rather than
                                // one per chunk.
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    listener.onDownloading(progress);
                                }
                            }
                        }
                    }
                    // Success is reported only after the streams are closed, so the file is
                    // complete when its path is passed on.
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (IOException e) {
                    listener.onDownloadFailed(e.getMessage());
                }
            }
        });
    }
}
