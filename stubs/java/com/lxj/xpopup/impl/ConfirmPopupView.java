// Stand-in for XPopup (not served here): a popup with a title, a message and cancel / confirm
// buttons, its layout built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Confirm popup: either button calls its listener, then closes the popup.
 */
public class ConfirmPopupView extends BasePopupView {

    private final TextView titleTv;
    private final TextView contentTv;
    private final TextView cancelTv;
    private final TextView confirmTv;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    /** bindLayoutId 0 is the built-in layout, the only one available here. */
    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        // Any layout id other than 0 throws in this stub, unlike XPopup, which accepts a custom
        // layout there and inflates it in place of its own.
        if (bindLayoutId != 0) {
            throw new IllegalArgumentException("only the built-in layout (0) is available");
        }
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        box.setBackground(background);
        box.setPadding(dp(20), dp(20), dp(20), dp(8));
        box.setMinimumWidth(dp(280));

        titleTv = text(context, 18, "#333333");
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setGravity(Gravity.CENTER);
        box.addView(titleTv);
        contentTv = text(context, 15, "#666666");
        contentTv.setPadding(0, dp(12), 0, dp(16));
        contentTv.setLineSpacing(dp(4), 1f);
        box.addView(contentTv);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        cancelTv = text(context, 16, "#999999");
        cancelTv.setText("取消");
        cancelTv.setPadding(dp(16), dp(10), dp(16), dp(10));
        cancelTv.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        buttons.addView(cancelTv);
        confirmTv = text(context, 16, "#2BA245");
        confirmTv.setText("确定");
        confirmTv.setPadding(dp(16), dp(10), 0, dp(10));
        confirmTv.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
        buttons.addView(confirmTv);
        box.addView(buttons);

        setPopupContent(box);
        LayoutParams lp = (LayoutParams) box.getLayoutParams();
        lp.setMargins(dp(24), dp(24), dp(24), dp(24));
    }

    /** Title (hidden when empty) and message; the hint belongs to input popups and is not shown. */
    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        titleTv.setText(title);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentTv.setText(content);
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence text) {
        cancelTv.setText(text);
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence text) {
        confirmTv.setText(text);
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    private TextView text(Context context, int sp, String color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
