package com.dorroro.greenpic.utils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片的上传地址：图片选择器每次返回整个选择（之前选的也在内）。Each picked item keeps the URL
 * it was uploaded to, at its place in the new selection; a new item gets null, filled when its
 * upload returns. So the URL list stays in step with the thumbnails, and a delete removes the
 * same position from both.
 */
public class PickedUrls {

    /** The URLs for picked, in its order: an item already in before (same path) keeps its URL, a new one gets null. */
    public static ArrayList<String> keep(List<LocalMedia> before, List<String> urls, List<LocalMedia> picked) {
        ArrayList<String> kept = new ArrayList<>();
        for (LocalMedia media : picked) {
            String url = null;
            for (int i = 0; i < before.size() && i < urls.size(); i++) {
                if (before.get(i).getPath().equals(media.getPath())) {
                    url = urls.get(i);
                }
            }
            kept.add(url);
        }
        return kept;
    }

    /** Gives url to the picked image at path if it still waits for one; an image removed meanwhile gets none. */
    public static void fill(List<LocalMedia> picked, List<String> urls, String path, String url) {
        for (int i = 0; i < picked.size() && i < urls.size(); i++) {
            if (urls.get(i) == null && picked.get(i).getCompressPath().equals(path)) {
                urls.set(i, url);
                return;
            }
        }
    }
}
