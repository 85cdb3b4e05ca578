// Stand-in for XPopup (not served here): the options XPopup.Builder collects for one popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * How a popup is shown and closed.
 */
public class PopupInfo {
    /** Where the content sits; null centres it. */
    public PopupPosition popupPosition;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    /** True adds the popup as a view over the activity's content; false shows it in a Dialog. */
    public boolean isViewMode;
}
