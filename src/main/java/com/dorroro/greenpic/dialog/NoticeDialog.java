/*
 * Centered announcement popup. setData writes a fixed title and the given notice text and loads
 * the image at imgUrl into a rounded image view through ImageLoadUtil, and the close image
 * dismisses it.
 */
package com.dorroro.greenpic.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.utils.ImageLoadUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import razerdp.basepopup.BasePopupWindow;

/**
 * 公告弹窗
 */

public class NoticeDialog extends BasePopupWindow {

    public NoticeDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        // Views are looked up after super(context) has built the layout from onCreateContentView.
        bindView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_noticedialog);
    }

    private void bindView(){
        ImageView dialogCloseImg=findViewById(R.id.dialogCloseImg);
        dialogContent=findViewById(R.id.dialogContent);
        textview=findViewById(R.id.textview);
        dialogImg=(RoundedImageView)findViewById(R.id.dialogImg);
        dialogCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    RoundedImageView dialogImg;
    TextView textview;
    TextView dialogContent;

    /**
     * Call after construction, since it writes into the views bound by bindView. Each call
     * overwrites the previous text and image.
     */
    public void setData(String imgUrl,String notice){
        textview.setText("公告通知");
        dialogContent.setText(notice);
        ImageLoadUtil.showImg(getContext(),imgUrl,dialogImg);
    }


}
