/*
 * Shows a centered popup from dialog_test that holds one ImageView. setData loads the given string
 * into that view through ImageLoadUtil, so it must run after construction, once the view has been
 * looked up.
 */
package com.dorroro.greenpic.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.utils.ImageLoadUtil;

import razerdp.basepopup.BasePopupWindow;

public class TestImgDialog extends BasePopupWindow {
    Context mContext;
    ImageView imageview;
    public TestImgDialog(Context context) {
        super(context);
        mContext = context;
        setPopupGravity(Gravity.CENTER);
        imageview = findViewById(R.id.imageview);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_test);
    }

    public void setData(String cloverCover) {
        ImageLoadUtil.showImg(mContext,cloverCover,imageview);
    }
}
