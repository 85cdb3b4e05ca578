/*
 * Centered popup that offers two search choices and reports the tapped one through ItemClick as an
 * int code: 0 from autoSearchTv, 1 from handSearchTv. Taps before setItemClick are ignored, and a
 * choice never dismisses the dialog, so the listener has to close it.
 */
package com.dorroro.greenpic.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorroro.greenpic.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择搜索方式
 */
public class ChooseSearchDialog extends BasePopupWindow {
    public ChooseSearchDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setOutSideTouchable(true);
        setBackground(0);
        // Runs after super(context), so the layout from onCreateContentView is already built for
        // findViewById.
        bindView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_choosesearch);
    }

    TextView autoSearchTv,handSearchTv;

    private void bindView(){
        autoSearchTv=findViewById(R.id.autoSearchTv);
        handSearchTv=findViewById(R.id.handSearchTv);
        autoSearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClick!=null){
                    itemClick.chooseType(0);
                }
            }
        });

        handSearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClick!=null){
                    itemClick.chooseType(1);
                }
            }
        });

    }

   public  interface ItemClick{
        public void chooseType(int position);
    }
    ItemClick itemClick;

    public void setItemClick(ItemClick itemClick){
        this.itemClick=itemClick;
    }
}
