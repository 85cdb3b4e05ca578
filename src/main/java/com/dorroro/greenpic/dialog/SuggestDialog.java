/*
 * Shows a centered popup built from dialog_suggest that presents one SuggestBontanyBean: its
 * remark as text and its noticeTitle loaded as a rounded image. setData must be called before the
 * detail button is tapped, because that button's listener reads the stored bean. The listener then
 * hands the bean's noticeContent and pmsCategory to the ItemClick set through setClick, and
 * dismisses the popup.
 */
package com.dorroro.greenpic.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.SuggestBontanyBean;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.ImageLoadUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import razerdp.basepopup.BasePopupWindow;

public class SuggestDialog extends BasePopupWindow {
    Context mContext;
    ImageView  dialogCloseImg;
    TextView dialogContent;
    RoundedImageView dialogImg;
    Button dialogDetailBtn;
    SuggestBontanyBean suggestBontanyBean;
    public SuggestDialog(Context context) {
        super(context);
        mContext = context;
        setPopupGravity(Gravity.CENTER);
        // Runs after super(context) so that the views of the content made by onCreateContentView
        // can be looked up.
        bindView();
    }

    private void bindView() {
        dialogCloseImg = findViewById(R.id.dialogCloseImg);
        dialogContent = findViewById(R.id.dialogContent);
        dialogImg = (RoundedImageView) findViewById(R.id.dialogImg);
        dialogDetailBtn = findViewById(R.id.dialogDetailBtn);


        dialogCloseImg.setOnClickListener(v -> {
            dismiss();
        });
        dialogDetailBtn.setOnClickListener(v -> {
            String detailUrl = mContext.getString(R.string.web_base_url) + "#/pages/pro/view-web?id=" + suggestBontanyBean.getData().getId()+String.format("&userId=%s&token=%s",Constant.getData("id"),Constant.getData("token"));
            // With no ItemClick registered, a tap does nothing and the popup stays open.
            if(itemClick!=null){
                itemClick.goDetail(""+suggestBontanyBean.getData().getNoticeContent(),suggestBontanyBean.getData().getPmsCategory());
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_suggest);
    }

    public void setData(SuggestBontanyBean suggestBontanyBean) {
        this.suggestBontanyBean = suggestBontanyBean;
        dialogContent.setText(suggestBontanyBean.getData().getRemark());
        ImageLoadUtil.showImg(mContext,suggestBontanyBean.getData().getNoticeTitle(),dialogImg);
    }
    ItemClick itemClick;
    public void setClick(ItemClick itemClick){
        this.itemClick = itemClick;
    }
    /**
     * Receives the detail tap; goDetail gets the bean's noticeContent in its url parameter.
     */
    public interface  ItemClick{
        void goDetail(String url, String pmsCategory);
    }
}
