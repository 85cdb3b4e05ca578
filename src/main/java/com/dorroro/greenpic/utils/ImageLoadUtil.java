/*
 * Static helpers for image display and handling. They load a URL into an ImageView with randomly
 * coloured placeholder and error drawables, with a variant that appends a fixed suffix to the URL.
 * They also open a local file in an external viewer and shrink a bitmap by lowering its JPEG
 * quality. The only shared state is the lazily created RequestOptions used by showImg.
 */
package com.dorroro.greenpic.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ImageLoadUtil {

    static RequestOptions options;

    public static void showImg(Context context, String url, ImageView target) {
        if (options == null) {
            options = new RequestOptions();
        }
        // Both drawables are set again on every call, so each load gets freshly picked colours on
        // the shared options; Color.parseColor throws IllegalArgumentException if the returned
        // string is not a colour it can parse.
        options.error(new ColorDrawable(Color.parseColor(ColorUtil.getRanDomColor())));
        options.placeholder(new ColorDrawable(Color.parseColor(ColorUtil.getRanDomColor())));
        Glide
                .with(context)
                .load(url)
                .apply(options)
                .into(target);
    }

    public static void showYaSuoImage(Context context, String url, ImageView target) {
        // The same URL with "/yasuo" appended as an extra path segment, shown through showImg.
        showImg(context, url + "/yasuo", target);
    }

    public static void openImage(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri newUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            newUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } else {
            newUri = Uri.fromFile(file);
        }
        intent.setDataAndType(newUri, "image/*");
        // The viewer gets read access only to this one URI. NEW_TASK lets a non-Activity context,
        // such as the application context, start the viewer.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 质量压缩图片，图片大小在规定范围内
     *
     * @param image
     * @param requiredSize  图片大小 单位KB
     * @return
     */
    public static Bitmap scaleImage(Bitmap image, Long requiredSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 80;
        image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        // quality must not drop below 0
        while (baos.toByteArray().length / 1024 > requiredSize && options > 0) {
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // The returned bitmap is decoded from the last compressed bytes, so it has the JPEG
        // quality loss but the same pixel dimensions as the input.
        Bitmap bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
        return bitmap;
    }

}
