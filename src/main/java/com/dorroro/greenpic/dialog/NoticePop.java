/*
 * Centered short-message popup: setNotice writes the text and schedules dismiss two seconds later.
 */
package com.dorroro.greenpic.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorroro.greenpic.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 轻提示，2秒后自动关闭
 */

public class NoticePop extends BasePopupWindow {
    public NoticePop(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        bindView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_notice);
    }
    TextView noticeTv;
    private void bindView(){
        noticeTv=findViewById(R.id.noticeTv);
    }

    public void setNotice(String notice){
        noticeTv.setText(notice);
        // Handler() binds to the calling thread's Looper, so call this on a thread that has one,
        // such as the main thread. Each call posts its own 2000 ms timer and earlier timers are
        // not cancelled, so an older timer can close the popup sooner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },2000);
    }

}
