package com.dorroro.greenpic.weights;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorroro.greenpic.R;

/**
 * The app's confirm dialog: title, message, and up to two buttons (取消 on the left, 确定 on the
 * right); a button runs its listener and closes the dialog. builder() starts a new dialog each
 * time, so one instance serves several questions.
 */
public class AlertDialog {
    private final Context context;
    private Dialog dialog;
    private TextView titleTv;
    private TextView msgTv;
    private TextView negativeBtn;
    private TextView positiveBtn;
    private View btnLine;
    private boolean showPositive;
    private boolean showNegative;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);
        titleTv = view.findViewById(R.id.alertTitleTv);
        msgTv = view.findViewById(R.id.alertMsgTv);
        negativeBtn = view.findViewById(R.id.alertNegativeBtn);
        positiveBtn = view.findViewById(R.id.alertPositiveBtn);
        btnLine = view.findViewById(R.id.alertBtnLine);
        showPositive = false;
        showNegative = false;
        dialog = new Dialog(context, R.style.BaseDialogStyle);
        // four fifths of the screen's width
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                context.getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        titleTv.setText(title);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        msgTv.setText(msg);
        return this;
    }

    public AlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        showPositive = true;
        setButton(positiveBtn, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        showNegative = true;
        setButton(negativeBtn, text, listener);
        return this;
    }

    /** The button shows text; a tap runs the listener, if any, and closes the dialog. */
    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        final Dialog owner = dialog;
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                owner.dismiss();
            }
        });
    }

    /** Shows the buttons that were set; with none, a 确定 that only closes. */
    public void show() {
        if (!showPositive && !showNegative) {
            setPositiveButton("确定", null);
        }
        positiveBtn.setVisibility(showPositive ? View.VISIBLE : View.GONE);
        negativeBtn.setVisibility(showNegative ? View.VISIBLE : View.GONE);
        btnLine.setVisibility(showPositive && showNegative ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    public boolean isShowimg() {
        return dialog != null && dialog.isShowing();
    }

    public void setDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
