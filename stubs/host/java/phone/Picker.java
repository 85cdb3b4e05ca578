package phone;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.dorroro.greenpic.Screens;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * Stand-in for PictureSelector's own picker screen (PictureSelectorActivity, which lists the
 * phone's media store: Robolectric's is empty), for the phone ({@link Phone}'s pick and cancel)
 * and the tests. One opening of the picker is answered the way the picker answers "done": the
 * media chosen before (the opening's selectionData) stay chosen, the files of this machine picked
 * now are added, and the list goes back in PictureSelector.putIntentResult, each a LocalMedia with
 * path and real path (the file), mime type, size, width and height of an image, file name. Images
 * are compressed when the opening asks it; the compressed copy is the file itself, as the picker's
 * compressor leaves small files (under its minimum size) as they are. A picked video gets a frame,
 * as the phone's decoder would give (a plain one: Robolectric decodes no video). Or the picker is
 * cancelled.
 */
public final class Picker {
    /** The picker ignores an opening within 800 ms of the last one (its DoubleUtils): it stays open longer. */
    private static final long OPEN_AT_LEAST = 850;
    /** A 1x1 PNG, for the tests' pictures. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    final Activity caller;
    private final Intent request;
    private final int chooseMode;
    private final int max;
    private final boolean compress;
    private final List<LocalMedia> chosenBefore = new ArrayList<>();
    private final long openedAt = System.currentTimeMillis();

    /** The picker opened by caller with this intent, as it was set up (PictureSelectionConfig). */
    private Picker(Activity caller, Intent request) {
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        this.caller = caller;
        this.request = request;
        chooseMode = config.chooseMode;
        max = config.maxSelectNum; // also for videos alone (the picker then clears maxVideoSelectNum)
        compress = config.isCompress;
        if (config.selectionMedias != null) {
            chosenBefore.addAll(config.selectionMedias);
        }
    }

    /** The picker, if this intent of caller opens it; else null. */
    static Picker opening(Activity caller, Intent intent) {
        try {
            String name = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
            return PictureSelectorActivity.class.isAssignableFrom(Class.forName(name)) ? new Picker(caller, intent) : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** What the picker shows and has chosen, one line. */
    String describe() {
        String shows = chooseMode == PictureMimeType.ofImage() ? "images" : chooseMode == PictureMimeType.ofVideo() ? "videos"
                : "images and videos";
        StringBuilder chosen = new StringBuilder();
        for (LocalMedia m : chosenBefore) {
            chosen.append(chosen.length() == 0 ? ", chosen before: " : ", ").append(new File(m.getPath()).getName());
        }
        return "the picker (" + caller.getClass().getSimpleName() + " asks): " + shows + ", up to " + max + chosen;
    }

    /**
     * The user's "done" with these media added to those chosen before (a file chosen again stays
     * once): the answer goes to the screen. Returns null, or why the picker does not take them.
     */
    String done(List<LocalMedia> picked) {
        List<LocalMedia> chosen = new ArrayList<>(chosenBefore);
        for (LocalMedia m : picked) {
            String type = m.getMimeType();
            if (chooseMode == PictureMimeType.ofImage() && !type.startsWith("image/")
                    || chooseMode == PictureMimeType.ofVideo() && !type.startsWith("video/")) {
                return "the picker does not show " + m.getFileName() + " (" + describe() + ")";
            }
            if (chosen.stream().noneMatch(c -> c.getPath().equals(m.getPath()))) {
                chosen.add(m);
            }
        }
        if (chosen.size() > max) {
            return "the picker takes up to " + max;
        }
        for (int i = 0; i < chosen.size(); i++) {
            LocalMedia m = chosen.get(i);
            m.setNum(i + 1);
            if (compress && m.getMimeType().startsWith("image/") && !m.isCompressed()) {
                m.setCompressPath(m.getPath());
                m.setCompressed(true);
            }
        }
        stayOpen();
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        return null;
    }

    /** The user leaves the picker without choosing. */
    void cancel() {
        stayOpen();
        shadowOf(caller).receiveResult(request, Activity.RESULT_CANCELED, null);
    }

    private void stayOpen() {
        long wait = openedAt + OPEN_AT_LEAST - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A file of this machine as the picker lists it; its mime type follows its name. */
    public static LocalMedia media(File file) {
        File f = file.getAbsoluteFile();
        String name = f.getName();
        LocalMedia media = new LocalMedia();
        media.setPath(f.getPath());
        media.setRealPath(f.getPath());
        media.setFileName(name);
        media.setParentFolderName(f.getParentFile() == null ? "" : f.getParentFile().getName());
        media.setMimeType(mimeType(name));
        media.setSize(f.length());
        if (media.getMimeType() != null && media.getMimeType().startsWith("image/")) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(f)) {
                BitmapFactory.decodeStream(in, null, bounds);
            } catch (IOException e) {
                // not readable: no size
            }
            media.setWidth(Math.max(bounds.outWidth, 0));
            media.setHeight(Math.max(bounds.outHeight, 0));
        } else if (media.getMimeType() != null) {
            // MediaMetadataRetriever.getFrameAtTime() asks Robolectric's retriever for time 1
            Bitmap frame = Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.DKGRAY);
            ShadowMediaMetadataRetriever.addFrame(f.getPath(), 1, frame);
        }
        return media;
    }

    /** The mime type of a picture or video file by its name, or null. */
    static String mimeType(String name) {
        switch (name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "gif":
            case "webp":
            case "bmp":
                return "image/" + name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            case "mp4":
                return "video/mp4";
            case "3gp":
                return "video/3gpp";
            default:
                return null;
        }
    }

    // ---- for the tests

    /** Grants the storage and camera permissions the screens ask before they open the picker. */
    public static void allow() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** A photo of the phone: a small PNG file of that name. */
    public static LocalMedia image(String name) {
        return media(write(name, PNG));
    }

    /** A video of the phone: a small file of that name with the given bytes. */
    public static LocalMedia video(String name, byte[] bytes) {
        return media(write(name, bytes));
    }

    /**
     * Answers the picker that the activity opened last with the chosen media, as the user's
     * "done", then lets the main looper run a while (the uploads the screen starts answer).
     */
    public static void choose(Activity activity, LocalMedia... chosen) {
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        Picker picker = opened == null ? null : opening(activity, opened.intent);
        if (picker == null) {
            throw new AssertionError("the picker was not opened");
        }
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String refused = picker.done(Arrays.asList(chosen));
        if (refused != null) {
            throw new AssertionError(refused);
        }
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
