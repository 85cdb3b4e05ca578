/*
 * Centered notice with a message, a continue button and two ways to close. setData builds the
 * message from a ReleaseADStateBean's time and keeps its order id, which the continue button hands
 * to ItemClick.releaseGoOn; setNoticeData only replaces the text. The continue button does not
 * dismiss the dialog, while the close image and the left button do.
 */
package com.dorroro.greenpic.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.ReleaseADStateBean;

import razerdp.basepopup.BasePopupWindow;

/**
 * 提示弹窗
 */

public class HitiDialog extends BasePopupWindow {
    public HitiDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        bindView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_hiti);
    }

    private void bindView() {
        ImageView dialogCloseImg = findViewById(R.id.dialogCloseImg);
        TextView imgleft_ = findViewById(R.id.dialogBtn_left);
        dialogContent = findViewById(R.id.dialogContent);
        findViewById(R.id.dialogBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClick!=null){
                    // orderNo stays "" unless setData ran, and setNoticeData leaves any earlier
                    // value in place. Taps before setItemClick do nothing.
                    itemClick.releaseGoOn(orderNo);
                }
            }
        });

        dialogCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        imgleft_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    TextView dialogContent;
    String orderNo="";

    public void setData(ReleaseADStateBean releaseADStateBean) {
        // The \n puts the time on its own line after the fixed message.
        dialogContent.setText(String.format("当前广告位置已满，若继续发布将于\n%s发布", releaseADStateBean.getData().getTime()));
        orderNo=releaseADStateBean.getData().getOrderId();
    }

    public void setNoticeData(String str) {
        dialogContent.setText(str);
    }
    ItemClick itemClick;

    public void setItemClick(ItemClick itemClick){
        this.itemClick=itemClick;
    }
    public interface ItemClick{
        public void releaseGoOn(String orderNo);
    }
}
