package com.dorroro.greenpic.utils;

import java.util.Random;

/**
 * 随机颜色，用作图片加载前和加载失败时的底色。
 */
public class ColorUtil {

    private static final Random random = new Random();

    /**
     * A random light colour as "#RRGGBB", each channel between 0x80 and 0xFF.
     */
    public static String getRanDomColor() {
        return String.format("#%02X%02X%02X",
                128 + random.nextInt(128), 128 + random.nextInt(128), 128 + random.nextInt(128));
    }
}
