// Stand-in for RichText (com.zzhoujay.richtext, not served here): renders an HTML string into a
// TextView with android.text.Html. The <img> sources are fetched on a background thread (kept in
// the cache dir set by initCacheDir) and the text is shown again once each has arrived; a tap on
// an image goes to the imageClick listener.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One rendered text. from(html).imageClick(listener).into(textView) renders it; clear() stops
 * the pending image loads and lets go of the TextView and the listener.
 */
public class RichText {

    private static File cacheDir;

    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "RichText-images");
        thread.setDaemon(true);
        return thread;
    });

    /** Downloaded images are kept under context's cache dir, in "richText". */
    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "richText");
        cacheDir.mkdirs();
    }

    public static Config from(String html) {
        return new Config(html);
    }

    /** What from() collects before into() renders. */
    public static class Config {
        private final String html;
        private OnImageClickListener imageClickListener;

        Config(String html) {
            this.html = html;
        }

        public Config imageClick(OnImageClickListener listener) {
            this.imageClickListener = listener;
            return this;
        }

        public RichText into(TextView textView) {
            RichText richText = new RichText(html == null ? "" : html, imageClickListener, textView);
            richText.render();
            return richText;
        }
    }

    private final String html;
    private OnImageClickListener imageClickListener;
    private TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Bitmap> images = new HashMap<>();
    private final Set<String> requested = new HashSet<>();
    private boolean cleared;

    private RichText(String html, OnImageClickListener imageClickListener, TextView textView) {
        this.html = html;
        this.imageClickListener = imageClickListener;
        this.textView = textView;
    }

    private void render() {
        if (cleared || textView == null) {
            return;
        }
        Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, this::getDrawable, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        Arrays.sort(spans, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        final List<String> urls = new ArrayList<>();
        for (ImageSpan span : spans) {
            urls.add(span.getSource());
        }
        for (int i = 0; i < spans.length; i++) {
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (imageClickListener != null) {
                        imageClickListener.imageClicked(urls, position);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // an image keeps its look: no link colour or underline
                }
            }, text.getSpanStart(spans[i]), text.getSpanEnd(spans[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** A loaded image scaled down to the text width, or a grey box while it loads. */
    private Drawable getDrawable(String source) {
        int maxWidth = availableWidth();
        Bitmap bitmap = images.get(source);
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (width > maxWidth) {
                height = height * maxWidth / width;
                width = maxWidth;
            }
            BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
            drawable.setBounds(0, 0, width, height);
            return drawable;
        }
        load(source);
        ColorDrawable placeholder = new ColorDrawable(Color.LTGRAY);
        placeholder.setBounds(0, 0, maxWidth, maxWidth / 2);
        return placeholder;
    }

    private int availableWidth() {
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (width <= 0) {
            width = textView.getResources().getDisplayMetrics().widthPixels;
        }
        return width;
    }

    private void load(final String source) {
        if (source == null || !requested.add(source)) {
            return;
        }
        LOADER.execute(() -> {
            final Bitmap bitmap = fetch(source);
            if (bitmap != null) {
                handler.post(() -> {
                    if (!cleared) {
                        images.put(source, bitmap);
                        render();
                    }
                });
            }
        });
    }

    private Bitmap fetch(String source) {
        try {
            if (source.startsWith("data:")) {
                byte[] bytes = Base64.decode(source.substring(source.indexOf(',') + 1), Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            if (source.startsWith("file://")) {
                return BitmapFactory.decodeFile(source.substring("file://".length()));
            }
            if (!source.startsWith("http://") && !source.startsWith("https://")) {
                return BitmapFactory.decodeFile(source);
            }
            File dir = cacheDir;
            if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
                return download(source, null);
            }
            File cached = new File(dir, md5(source));
            if (!cached.isFile()) {
                if (cleared) {
                    return null;
                }
                download(source, cached);
            }
            return cached.isFile() ? BitmapFactory.decodeFile(cached.getAbsolutePath()) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Saves the image to file when it is given, else decodes it from the stream. */
    private static Bitmap download(String url, File file) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                if (file == null) {
                    return BitmapFactory.decodeStream(in);
                }
                File part = new File(file.getPath() + ".part");
                try (OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                part.renameTo(file);
                return null;
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** Drops the pending image loads, the listener and the TextView. */
    public void clear() {
        cleared = true;
        handler.removeCallbacksAndMessages(null);
        images.clear();
        imageClickListener = null;
        textView = null;
    }
}
