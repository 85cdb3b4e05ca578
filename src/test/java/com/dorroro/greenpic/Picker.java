package com.dorroro.greenpic;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Plays the media picker (PictureSelector's own screen) in tests: small real files to pick, and
 * the answer to the screen that opened the picker, built the way PictureSelector builds it
 * (putIntentResult with LocalMedia entries; images compressed, as the picker does with photos).
 */
public final class Picker {
    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkaPhfDwAEhgGAmzQsXgAAAABJRU5ErkJggg==");
    /** The picker ignores an opening within 800 ms of the last one (its DoubleUtils). */
    private static long lastOpened;

    private Picker() {
    }

    /** Grants the storage and camera permissions the screens ask before they open the picker. */
    public static void allow() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** A picked photo: a small PNG file of that name, its compressed copy being the file itself. */
    public static LocalMedia image(String name) {
        File file = write(name, PNG);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setCompressPath(file.getAbsolutePath());
        media.setCompressed(true);
        media.setMimeType("image/png");
        media.setFileName(name);
        return media;
    }

    /** A picked video: a small file of that name with the given bytes. */
    public static LocalMedia video(String name, byte[] bytes) {
        File file = write(name, bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("video/mp4");
        media.setFileName(name);
        return media;
    }

    /** Taps the "add" tile of a picture grid (its last tile), which opens the picker. */
    public static void tapAdd(RecyclerView grid) {
        long wait = lastOpened + 850 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastOpened = System.currentTimeMillis();
        Screens.tapItem(grid, grid.getAdapter().getItemCount() - 1, 0);
    }

    /** Answers the picker that the activity opened last with the chosen media, as the user's "done". */
    public static void choose(Activity activity, LocalMedia... chosen) {
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the picker was not opened", opened);
        assertTrue(opened.intent.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(chosen))));
        Screens.settle();
    }

    private static File write(String name, byte[] bytes) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }
}
