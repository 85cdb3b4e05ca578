// Stand-in for UpdateAppManager (com.vector.updateapp, not served here): the HTTP client the app
// hands to UpdateAppManager.Builder.setHttpManager (the app's OkGoUpdateHttpUtil).
package com.vector.updateapp;

import java.util.Map;

/**
 * Asks the update URL with the given parameters; an implementation answers through the Callback
 * on the main thread.
 */
public interface HttpManager {

    /** GET with params as query parameters. */
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    /** POST with params as form fields. */
    void asyncPost(String url, Map<String, String> params, Callback callBack);

    interface Callback {
        /** The answer's body. */
        void onResponse(String result);

        void onError(String error);
    }
}
