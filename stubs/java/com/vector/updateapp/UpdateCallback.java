// Stand-in for UpdateAppManager (com.vector.updateapp, not served here): the steps of
// UpdateAppManager.checkNewApp, all called on the main thread.
package com.vector.updateapp;

/**
 * onBefore, then the request; onAfter when it has ended, then parseJson on the answer and
 * hasNewApp or noNewApp by the bean's update flag. A failed request goes to noNewApp with its
 * error.
 */
public abstract class UpdateCallback {

    /** Reads the server's answer into a bean; its update flag decides what follows. */
    protected abstract UpdateAppBean parseJson(String json);

    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    public void onBefore() {
    }

    public void onAfter() {
    }

    /** No new version, or the check failed: error says which. */
    protected void noNewApp(String error) {
    }
}
