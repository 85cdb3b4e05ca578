// Stand-in for UpdateAppManager (com.vector.updateapp, not served here): asks the update URL
// through the app's HttpManager, lets UpdateCallback read the answer, and shows a plain update
// dialog whose buttons go to the IUpdateDialogFragmentListener. It downloads nothing itself.
package com.vector.updateapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Button;

import com.vector.updateapp.listener.IUpdateDialogFragmentListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Made by Builder.build(). checkNewApp runs the check; showDialogFragment offers the version that
 * the check found.
 */
public class UpdateAppManager {

    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final boolean post;
    private final Map<String, String> params;
    private final int topPic;
    private final int themeColor;
    /** Where an installer would be saved; kept, as nothing is downloaded here. */
    private final String targetPath;
    private final IUpdateDialogFragmentListener dialogListener;

    private UpdateAppBean updateApp;
    private AlertDialog dialog;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        post = builder.post;
        params = builder.params;
        topPic = builder.topPic;
        themeColor = builder.themeColor;
        targetPath = builder.targetPath;
        dialogListener = builder.dialogListener;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                UpdateAppBean bean = callback.parseJson(result);
                if (bean != null && bean.isUpdate()) {
                    updateApp = bean;
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        if (post) {
            httpManager.asyncPost(updateUrl, params, answer);
        } else {
            httpManager.asyncGet(updateUrl, params, answer);
        }
    }

    /** Offers the version found by checkNewApp; a forced update has no cancel button. */
    public void showDialogFragment() {
        if (updateApp == null || activity == null || activity.isFinishing()
                || (dialog != null && dialog.isShowing())) {
            return;
        }
        final UpdateAppBean bean = updateApp;
        String title = !TextUtils.isEmpty(bean.getUpdateDefDialogTitle())
                ? bean.getUpdateDefDialogTitle()
                : "是否升级到" + bean.getNewVersion() + "版本？";
        String message = "新版本：" + bean.getNewVersion();
        if (!TextUtils.isEmpty(bean.getUpdateLog())) {
            message += "\n\n" + bean.getUpdateLog();
        }
        // A plain AlertDialog stands in for the library's own update dialog fragment, so its look
        // and layout differ from UpdateAppManager's.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        if (dialogListener != null) {
                            dialogListener.onUpdateNotifyDialogSure();
                        }
                    }
                });
        if (topPic != 0) {
            // The top picture is used only as the dialog's small title icon here, while the
            // library shows it as a picture across the top of its dialog.
            builder.setIcon(topPic);
        }
        if (!bean.isConstraint()) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    d.dismiss();
                    if (dialogListener != null) {
                        dialogListener.onUpdateNotifyDialogCancel(bean);
                    }
                }
            });
        }
        dialog = builder.show();
        if (themeColor != 0) {
            Button sure = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (sure != null) {
                sure.setTextColor(themeColor);
            }
        }
    }

    /** Collects the settings of one update check. */
    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean post;
        private Map<String, String> params = new HashMap<>();
        private int topPic;
        private int themeColor;
        private String targetPath;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** true: POST with the params as form fields; false: GET with them in the query. */
        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /** Drawable shown at the top of the dialog. */
        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        /** Colour of the dialog's update button. */
        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.dialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
