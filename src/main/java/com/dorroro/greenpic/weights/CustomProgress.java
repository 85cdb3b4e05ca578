package com.dorroro.greenpic.weights;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorroro.greenpic.R;

/**
 * The waiting dialog: a spinner with an optional message. One shows at a time; setdismiss()
 * closes it from wherever the wait ends (a presenter's answer, an error).
 */
public class CustomProgress extends Dialog {
    private static CustomProgress showing;
    private final Context owner;

    private CustomProgress(Context context) {
        super(context, R.style.BaseDialogStyle);
        owner = context;
        setContentView(R.layout.dialog_custom_progress);
        setCanceledOnTouchOutside(false);
    }

    /** Shows the waiting dialog over the context's window, or updates the one it already shows. */
    public static void show(Context context, String message) {
        if (showing == null || showing.owner != context) {
            setdismiss();
            showing = new CustomProgress(context);
        }
        TextView msgTv = showing.findViewById(R.id.progressMsgTv);
        msgTv.setText(message);
        msgTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        showing.show();
    }

    /** Closes the waiting dialog that is showing, if any. */
    public static void setdismiss() {
        if (showing != null) {
            showing.dismiss();
            showing = null;
        }
    }

    /** Closes the waiting dialog if it belongs to this context (a screen that is closing). */
    public static void setdismiss(Context context) {
        if (showing != null && showing.owner == context) {
            setdismiss();
        }
    }
}
