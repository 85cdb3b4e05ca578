/*
 * Centered confirmation popup with cancel and confirm buttons. Cancel dismisses it, while confirm
 * only calls the confimClick listener set through setConfimClick.
 */
package com.dorroro.greenpic.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorroro.greenpic.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 退出登录
 */

public class LoginOutDialog extends BasePopupWindow {
    public LoginOutDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        bindView();

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_loginout);
    }

   TextView dialog_cancel,dialog_confim;
    private void bindView(){
        dialog_cancel=findViewById(R.id.dialog_cancel);
        dialog_confim=findViewById(R.id.dialog_confim);
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        dialog_confim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confimClick!=null){
                    // The dialog stays open after a confirm, so closing it is left to the
                    // listener. Taps before a listener is set do nothing.
                    confimClick.confim();
                }
            }
        });

    }

    confimClick confimClick;
    /**
     * Replaces any earlier listener; passing null turns confirm into a no-op.
     */
    public void setConfimClick(LoginOutDialog.confimClick confimClick){
        this.confimClick=confimClick;
    }

    public interface confimClick{
        public void confim();
    }

}
