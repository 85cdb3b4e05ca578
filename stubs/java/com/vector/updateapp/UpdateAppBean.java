// Stand-in for UpdateAppManager (com.vector.updateapp, not served here): what UpdateCallback's
// parseJson reads out of the server's answer; UpdateAppManager decides and shows its dialog
// from it.
package com.vector.updateapp;

/**
 * One version offer. The setters chain; update is "Yes" when there is something to install.
 */
public class UpdateAppBean {

    private String update;
    private String newVersion;
    private String apkFileUrl;
    private boolean constraint;
    private String updateLog;
    private String updateDefDialogTitle;

    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    /** true: the update cannot be turned down. */
    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    public UpdateAppBean setUpdateDefDialogTitle(String updateDefDialogTitle) {
        this.updateDefDialogTitle = updateDefDialogTitle;
        return this;
    }

    boolean isUpdate() {
        return "Yes".equalsIgnoreCase(update);
    }

    String getNewVersion() {
        return newVersion;
    }

    String getApkFileUrl() {
        return apkFileUrl;
    }

    boolean isConstraint() {
        return constraint;
    }

    String getUpdateLog() {
        return updateLog;
    }

    String getUpdateDefDialogTitle() {
        return updateDefDialogTitle;
    }
}
