package com.dorroro.greenpic.app;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: the screen size that dialogs and views size themselves by, the list of open
 * activities that exit() finishes, and the start-up of AndroidUtilCode (its ToastUtils and
 * PermissionUtils read the application from it).
 */
public class MyApp extends Application {
    /** Screen height and width in px, read at start-up. */
    public static int H;
    public static int W;

    /** Open activities in the order they were created; the base activities add and remove themselves. */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        H = dm.heightPixels;
        W = dm.widthPixels;
        Utils.init(this);
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity. */
    public static void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
