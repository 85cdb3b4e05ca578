/*
 * A ConfirmPopupView built with 0 as its layout argument, whose onShow only calls the parent's.
 */
package com.dorroro.greenpic.utils;

import android.content.Context;

import com.lxj.xpopup.impl.ConfirmPopupView;

public class CameraPermissionView extends ConfirmPopupView {

    public CameraPermissionView(Context context) {
        super(context, 0);
    }

    @Override
    protected void onShow() {
        super.onShow();

    }
}
