/*
 * Shows a bottom popup with a grid of options in which item 0 is an exclusive choice and the other
 * items toggle freely. Clicks from ApplyUseAdapter update each item's selected flag, the count
 * shown in designTv and choosePosition. The ApplyUse callback hears nothing until dismissal, when
 * it gets either item 0's label or the comma-joined labels of the selected items, plus designTv's
 * trimmed text. When choosePosition is 0 the dismiss handler reads item 0, so data should be set
 * before the popup is dismissed.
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
import com.dorroro.greenpic.adapter.ApplyUseAdapter;
import com.dorroro.greenpic.app.MyApp;
import com.dorroro.greenpic.bean.BontanyFilterBean;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class ApplyUseDialog extends BasePopupWindow {

    RecyclerView popMenuRecy;
    LinearLayout linearlayout;
    ApplyUseAdapter applyUseAdapter;
    /**
     * count is the number of selected items other than item 0. choosePosition is the last clicked
     * position and starts at 0, so a dismiss with no click reports item 0's label.
     */
    int count = 0;
    int choosePosition = 0;
    TextView designTv;
    Context mContext;
    StringBuilder builder;

    public ApplyUseDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        mContext = context;
        bindView();
        // 设置pop退出事件
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (applyUse!=null){
                    //分两个模块数据
                    if (choosePosition == 0) {
                            //点击都没有点击这一项
                            applyUse.setApplyUse(applyUseAdapter.getData().get(0).getDictLabel(), designTv.getText().toString().trim());
                    } else {
                        // The joined labels end with a comma, which substring cuts off; selected
                        // labels A and B give "A,B," and then "A,B", and no selections give an
                        // empty string.
                        String s =getAllChooseLable();
                        String choose;
                        if (s.length()>0){
                            choose=s.substring(0,s.length()-1);
                        }else {
                            choose="";
                        }
                        applyUse.setApplyUse(choose, designTv.getText().toString().trim());
                    }

                }
            }
        });
    }

    private void bindView() {
        designTv = findViewById(R.id.designTv);
        linearlayout = findViewById(R.id.linearlayout);
        popMenuRecy = findViewById(R.id.popMenuRecy);
        applyUseAdapter = new ApplyUseAdapter();
        popMenuRecy.setLayoutManager(new GridLayoutManager(mContext, 3));
        popMenuRecy.setAdapter(applyUseAdapter);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearlayout.getLayoutParams();
        // Sets the height to two thirds of MyApp.H, dividing first with integer truncation; H =
        // 1920 gives 640 * 2 = 1280.
        params.height = MyApp.H / 3 * 2;
        linearlayout.setLayoutParams(params);

        applyUseAdapter.setItemClick(new ApplyUseAdapter.ItemClick() {
            @Override
            public void click(int position) {
                //分两个模块数据
                if (position == 0) {
                        //点击都没有点击这一项
                        removeAllState();
                        // Choosing item 0 clears every flag, the counter and the label, then marks
                        // item 0 alone, so it is never selected together with other items.
                        count = 0;
                        designTv.setText("");
                       applyUseAdapter.getData().get(0).setIssel(true);
                } else {
                       // Any other click unmarks item 0 and flips the tapped item, moving count by
                       // one in the matching direction; two picks and then one unpick leave
                       // designTv showing +1.
                       applyUseAdapter.getData().get(0).setIssel(false);
                        boolean isClcik = applyUseAdapter.getData().get(position).isIssel();
                        if (!isClcik){
                            count++;
                        }else {
                            count--;
                        }
                       applyUseAdapter.getData().get(position).setIssel(!isClcik);
                        designTv.setText("+"+count);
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
         // Empties the reused builder, then appends each selected label followed by a comma, so
         // only the current selection is listed.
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
        // Clears the flag on every item, item 0 included, which the caller then marks again.
        for (int i = 0; i < applyUseAdapter.getData().size(); i++) {
            applyUseAdapter.getData().get(i).setIssel(false);

        }
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_applyuse);
    }


    public void setData( ArrayList<BontanyFilterBean> applyUses){
        applyUseAdapter.setNewData(applyUses);
    }

    public interface ApplyUse {
        void setApplyUse(String applyUse,String designNumber);
    }

    ApplyUse applyUse;

    public void setApplyUse(ApplyUse applyUse) {
        this.applyUse = applyUse;
    }
}
