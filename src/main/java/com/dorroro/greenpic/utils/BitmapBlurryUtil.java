/*
 * Blurs a bitmap either with RenderScript's blur intrinsic or with a plain Java box blur. Each
 * returns a new bitmap of the same size and config.
 */
package com.dorroro.greenpic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapBlurryUtil {

    /**
     * 用RenderScript对bitmap进行模糊处理，radius限制在1~25之间
     */
    public static Bitmap blurRenderScript(Context context, Bitmap bitmap, float radius) {
        if (bitmap == null) return null;
        // ScriptIntrinsicBlur accepts radii from 1 to 25 only, so 0.5 becomes 1 and 40 becomes 25.
        if(radius < 1.0f) {
            radius = 1.0f;
        } else if (radius > 25) {
            radius = 25.0f;
        }
        RenderScript rs2 = null;
        Allocation overlayAlloc = null;
        Allocation mOutputAlloc = null;
        ScriptIntrinsicBlur blurInstrinsic = null;
        try {
            rs2 = RenderScript.create(context);
            overlayAlloc = Allocation.createFromBitmap(rs2, bitmap);
            mOutputAlloc = Allocation.createTyped(rs2, overlayAlloc.getType());
            // U8_4 is a four-byte-per-pixel element, matching ARGB_8888 input.
            blurInstrinsic = ScriptIntrinsicBlur.create(rs2, Element.U8_4(rs2));
            blurInstrinsic.setRadius(radius);
            blurInstrinsic.setInput(overlayAlloc);
            //模糊处理
            blurInstrinsic.forEach(mOutputAlloc);
            Bitmap bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            mOutputAlloc.copyTo(bmp);
            return bmp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Each RenderScript object is destroyed whether or not blurring succeeded; the result
            // was already copied into bmp.
            if (blurInstrinsic != null) blurInstrinsic.destroy();
            if (overlayAlloc != null) overlayAlloc.destroy();
            if (mOutputAlloc != null) mOutputAlloc.destroy();
            if (rs2 != null) rs2.destroy();
        }
    }

    /**
     * simple java traverse
     * 用java的方式对bitmap 进行模糊处理
     * @param source
     * @param radius 取值过大会比较慢 推荐小范围使用
     * @return
     */
    public static Bitmap blurBox(Bitmap source, int radius) {
        // A null source or a radius below 1 returns the source itself, not a copy.
        if (source == null || radius < 1) {
            return source;
        }

        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, source.getConfig());
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int r = 0, g = 0, b = 0, count = 0;
                // Each output pixel averages a square window of 2*radius+1 pixels per side, 9
                // pixels for radius 1. Coordinates are clamped, so edge pixels stand in for those
                // outside the image. Cost grows with width*height*(2*radius+1)^2.
                for (int i = x - radius; i <= x + radius; i++) {
                    for (int j = y - radius; j <= y + radius; j++) {
                        int clampedX = Math.max(0, Math.min(width - 1, i));
                        int clampedY = Math.max(0, Math.min(height - 1, j));
                        int pixel = source.getPixel(clampedX, clampedY);
                        r += (pixel >> 16) & 0xFF;
                        g += (pixel >> 8) & 0xFF;
                        b += pixel & 0xFF;
                        count++;
                    }
                }
                r /= count;
                g /= count;
                b /= count;
                // Alpha is not averaged, so every output pixel is drawn fully opaque.
                paint.setColor(0xFF000000 | (r << 16) | (g << 8) | b);
                canvas.drawPoint(x, y, paint);
            }
        }
        return result;
    }
}
