// Stand-in for XPopup (not served here): the side of the screen a popup's content sits on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
