/*
 * Reads an asset file line by line as UTF-8 and joins it into one string.
 */
package com.dorroro.greenpic.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * 读取 assets 目录下的 json 文件，整个作为文本返回（如 province.json 的省市区数据）。
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so each line gets a '\n' added back. The result
                // ends with one even when the file does not.
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            // On a missing or unreadable asset the error is only printed, and whatever was read so
            // far is returned, possibly "".
            e.printStackTrace();
        }
        return builder.toString();
    }
}
