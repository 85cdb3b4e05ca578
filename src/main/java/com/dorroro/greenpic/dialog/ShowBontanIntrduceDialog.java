/*
 * A centred popup that setData fills with one plant item's name, Latin name, alias and picture.
 * The close icon dismisses it.
 */
package com.dorroro.greenpic.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.BotanyMenuBean;
import com.dorroro.greenpic.utils.ImageLoadUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * 植物介绍：发布植物广告时查看所选植物的图片、学名、拉丁名和别名。
 */
public class ShowBontanIntrduceDialog extends BasePopupWindow {

    ImageView dialogImg;
    TextView dialogNameTv;
    TextView dialogLatinTv;
    TextView dialogAliasTv;

    public ShowBontanIntrduceDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        dialogImg = findViewById(R.id.dialogImg);
        dialogNameTv = findViewById(R.id.dialogNameTv);
        dialogLatinTv = findViewById(R.id.dialogLatinTv);
        dialogAliasTv = findViewById(R.id.dialogAliasTv);
        findViewById(R.id.dialogCloseImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_bontanintrduce);
    }

    public void setData(BotanyMenuBean.DataBean.ChildrenBean bean) {
        dialogNameTv.setText(bean.getName());
        // A missing Latin name or alias shows the label with nothing after it. Without nonNull,
        // string concatenation would print "null".
        dialogLatinTv.setText("拉丁名：" + nonNull(bean.getLatin()));
        dialogAliasTv.setText("别    名：" + nonNull(bean.getAlias()));
        // Loading the picture is left to ImageLoadUtil, using the popup's context.
        ImageLoadUtil.showImg(getContext(), bean.getPic(), dialogImg);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
