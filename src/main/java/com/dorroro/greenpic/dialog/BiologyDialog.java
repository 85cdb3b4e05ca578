/*
 * Shows a bottom popup for picking habit options from a three-column grid in which item 0 is an
 * exclusive choice, the others toggle, and usualTv shows how many are on. Results reach the
 * Bilolgy callback only when the popup is dismissed. It gets item 0's label if choosePosition is
 * 0, otherwise the comma-joined labels of the selected items, with usualTv's trimmed text in both
 * cases. When choosePosition is 0 the handler reads item 0, so data should be set first.
 */
package com.dorroro.greenpic.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.adapter.BiologyAdapter;
import com.dorroro.greenpic.app.MyApp;
import com.dorroro.greenpic.bean.BontanyFilterBean;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class BiologyDialog extends BasePopupWindow {

    RecyclerView popMenuRecy;
    LinearLayout linearlayout;
    BiologyAdapter applyUseAdapter;
    int count = 0;
    /**
     * choosePosition holds the last clicked position and starts at 0, so dismissing before any
     * click reports item 0's label.
     */
    int choosePosition = 0;
    TextView usualTv;
    Context mContext;
    StringBuilder builder;

    public BiologyDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        mContext = context;
        bindView();
        // 设置pop退出事件
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (bilolgy!=null){
                    //分两个模块数据
                    if (choosePosition == 0) {
                        //点击都没有点击这一项
                        bilolgy.habitType(applyUseAdapter.getData().get(0).getDictLabel(), usualTv.getText().toString().trim());
                    } else {
                        String s =getAllChooseLable();
                        // Starts empty, so when no label is selected the callback gets an empty
                        // string; otherwise the trailing comma is cut, and "X,Y," becomes "X,Y".
                        String choose="";
                        if (s.length()>0){
                            choose=s.substring(0,s.length()-1);
                        }
                        bilolgy.habitType(choose, usualTv.getText().toString().trim());
                    }

                }
            }
        });
    }

    private void bindView() {
        usualTv = findViewById(R.id.usualTv);
        linearlayout = findViewById(R.id.linearlayout);
        popMenuRecy = findViewById(R.id.popMenuRecy);
        applyUseAdapter = new BiologyAdapter();
        popMenuRecy.setLayoutManager(new GridLayoutManager(mContext, 3));
        popMenuRecy.setAdapter(applyUseAdapter);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearlayout.getLayoutParams();
        // Two thirds of MyApp.H, dividing first with integer truncation; H = 2000 gives 666 * 2 =
        // 1332.
        params.height = MyApp.H / 3 * 2;
        linearlayout.setLayoutParams(params);

        applyUseAdapter.setItemClick(new BiologyAdapter.ItemClick() {
            @Override
            public void click(int position) {
                //分两个模块数据
                if (position == 0) {
                    //点击都没有点击这一项
                    removeAllState();
                    // Selecting item 0 clears all flags and the counter text, then marks item 0
                    // alone.
                    count = 0;
                    usualTv.setText("");
                    applyUseAdapter.getData().get(0).setIssel(true);
                } else {
                    // Other clicks unmark item 0 and flip the tapped item, moving count up or down
                    // by one, and usualTv then shows it; three picks and one unpick give +2.
                    applyUseAdapter.getData().get(0).setIssel(false);
                    boolean isClcik = applyUseAdapter.getData().get(position).isIssel();
                    if (!isClcik){
                        count++;
                    }else {
                        count--;
                    }
                    applyUseAdapter.getData().get(position).setIssel(!isClcik);
                    usualTv.setText("+"+count);
                }
                applyUseAdapter.notifyDataSetChanged();
                choosePosition = position;
            }
        });

    }



    /**
     * 获取所有点击的Label,拼接成字符串，返回
     *
     * @return
     */
    private String getAllChooseLable() {
        // The builder is kept across calls and emptied first, so each call lists only the labels
        // selected now, each followed by a comma.
        if (builder==null)
        {
            builder=new StringBuilder();
        }
        builder.delete(0,builder.length());
        for (int i = 0; i < applyUseAdapter.getData().size(); i++) {
            if (applyUseAdapter.getData().get(i).isIssel()) {
                builder.append(applyUseAdapter.getData().get(i).getDictLabel()).append(",");
            }
        }
        return builder.toString();
    }


    /**
     * 把所有的状态改成false,便于重新设置
     */
    private void removeAllState() {
        for (int i = 0; i < applyUseAdapter.getData().size(); i++) {
            applyUseAdapter.getData().get(i).setIssel(false);

        }
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_biology);
    }

    public void setData( ArrayList<BontanyFilterBean> bilolgys){
        applyUseAdapter.setNewData(bilolgys);
    }

    public interface Bilolgy {
        void habitType(String bilolgy,String usualTv);
    }

    Bilolgy bilolgy;

    public void setBiology(Bilolgy bilolgy) {
        this.bilolgy = bilolgy;
    }
}
