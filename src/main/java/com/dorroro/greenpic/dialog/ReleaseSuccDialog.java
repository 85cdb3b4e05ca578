package com.dorroro.greenpic.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dorroro.greenpic.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 发布成功提示。However it is closed (its button, a tap beside it, the back key), the listener is
 * told, so the release screen moves on and is not left for a second release.
 */
public class ReleaseSuccDialog extends BasePopupWindow {

    public ReleaseSuccDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        findViewById(R.id.dialogBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (releaseSucc != null) {
                    releaseSucc.success();
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_releasesucc);
    }

    ReleaseSucc releaseSucc;

    public void setReleaseSucc(ReleaseSucc releaseSucc) {
        this.releaseSucc = releaseSucc;
    }

    public interface ReleaseSucc {
        void success();
    }
}
