// Stand-in for UpdateAppManager (com.vector.updateapp, not served here): the buttons of the
// dialog that UpdateAppManager.showDialogFragment shows.
package com.vector.updateapp.listener;

import com.vector.updateapp.UpdateAppBean;

public interface IUpdateDialogFragmentListener {

    /** "以后再说" was tapped (only offered when the update is not forced). */
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);

    /** "立即更新" was tapped. */
    void onUpdateNotifyDialogSure();
}
