package com.dorroro.greenpic.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for the screens that show their own explanation panel (hence no dialog
 * here): granted already → onGranted at once; refused before → onDenied, where the screen offers
 * the app settings; else the system prompt, whose answer reaches the activity's
 * onRequestPermissionsResult (read there with verifyPermissions).
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * @param reason why the permissions are needed; the screen's own panel tells it, so it is not
     *               shown again here
     */
    public static void checkAndRequestPermissionsNoDialog(Activity activity, String[] permissions, int requestCode,
                                                          String reason, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        boolean refusedBefore = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                refusedBefore |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
        } else if (refusedBefore) {
            callback.onDenied();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    /** True when every permission of the request was granted. */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
