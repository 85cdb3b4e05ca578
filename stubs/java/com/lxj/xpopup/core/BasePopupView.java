// Stand-in for XPopup (not served here): a popup view that covers the activity with a dim layer,
// holds its content on it, and closes on back or on a tap outside the content as its options say.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * A full-window dim layer whose first child is the content. show() places the content on the side
 * named by popupInfo.popupPosition (centred when none) and adds the layer over the activity's
 * content (view mode) or shows it in a full-screen Dialog.
 */
public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private Dialog mDialog;
    private boolean mShowing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
        setFocusableInTouchMode(true);
    }

    /** Sets the content on the layer; taps on it do not count as outside. */
    protected void setPopupContent(View content) {
        content.setClickable(true);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public BasePopupView show() {
        if (mShowing) {
            return this;
        }
        mShowing = true;
        View content = getChildAt(0);
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        PopupPosition position = popupInfo.popupPosition;
        lp.gravity = position == PopupPosition.Left ? Gravity.START | Gravity.CENTER_VERTICAL
                : position == PopupPosition.Right ? Gravity.END | Gravity.CENTER_VERTICAL
                : position == PopupPosition.Top ? Gravity.TOP | Gravity.CENTER_HORIZONTAL
                : position == PopupPosition.Bottom ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
                : Gravity.CENTER;
        content.setLayoutParams(lp);
        Activity activity = activity();
        if (popupInfo.isViewMode) {
            ((ViewGroup) activity.getWindow().getDecorView())
                    .addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            requestFocus();
        } else {
            mDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            mDialog.setContentView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mDialog.setCancelable(popupInfo.dismissOnBackPressed);
            mDialog.setOnDismissListener(d -> closed());
            mDialog.show();
        }
        onShow();
        return this;
    }

    /** Called once the popup is showing. */
    protected void onShow() {
    }

    public void dismiss() {
        if (!mShowing) {
            return;
        }
        if (mDialog != null) {
            mDialog.dismiss();
        } else {
            ((ViewGroup) getParent()).removeView(this);
            closed();
        }
    }

    private void closed() {
        mShowing = false;
        mDialog = null;
        if (getParent() != null) {
            // Free the layer, so a later show() can put it in a new Dialog.
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // View mode: the back key closes the popup (when allowed) and goes no further.
        if (mDialog == null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
