/*
 * Bottom popup with two lists of filter entries, a vertical list on the left and a two-column grid
 * on the right, both filled by setData. Each list keeps one tracked entry in oldPosition or
 * oldmenuPosition, and entry 0 is the default. Picking any other entry counts as one choice in
 * leftCount or rightCount, and setTotalChooseCount shows the sum in typeCountTv. On dismiss, the
 * labels of the two tracked entries and the count text go to the DearchType listener.
 */
package com.dorroro.greenpic.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.adapter.DearchTypeMenu1Adapter;
import com.dorroro.greenpic.adapter.DearchTypeMenu2Adapter;
import com.dorroro.greenpic.app.MyApp;
import com.dorroro.greenpic.bean.BontanyFilterBean;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 搜索类型选择框
 */

public class DearchTypePop extends BasePopupWindow {
   Context mContext;
    public DearchTypePop(Context mContext) {
        super(mContext);
        setPopupGravity(Gravity.BOTTOM);
        // mContext must be set before bindView, which builds both layout managers from it.
        this.mContext=mContext;
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dearchType!=null){
                    // Reads getData() at the stored positions, so both lists need entries by the
                    // time the popup closes. With an empty list this throws
                    // IndexOutOfBoundsException.
                    dearchType.setDismissChoose(dearchTypeMenu1Adapter.getData().get(oldPosition).getDictLabel(),
                            dearchTypeMenu2Adapter.getData().get(oldmenuPosition).getDictLabel(),typeCountTv.getText().toString());
                }
            }
        });
        bindView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_dearchtype);
    }


    RecyclerView popMenu1Recy,popMenu2Recy;
    DearchTypeMenu1Adapter dearchTypeMenu1Adapter;
    DearchTypeMenu2Adapter dearchTypeMenu2Adapter;
    LinearLayout linearlayout;
    TextView typeCountTv;
    private void bindView(){
        typeCountTv=findViewById(R.id.typeCountTv);
        linearlayout=findViewById(R.id.linearlayout);
        popMenu1Recy=findViewById(R.id.popMenu1Recy);
        popMenu2Recy=findViewById(R.id.popMenu2Recy);

        popMenu1Recy.setLayoutManager(new LinearLayoutManager(mContext));
        dearchTypeMenu1Adapter=new DearchTypeMenu1Adapter();
        popMenu1Recy.setAdapter(dearchTypeMenu1Adapter);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearlayout.getLayoutParams();
        // Integer division comes first: a MyApp.H of 1000 gives 333 * 2 = 666 pixels.
        layoutParams.height = MyApp.H / 3 * 2;
        linearlayout.setLayoutParams(layoutParams);

        dearchTypeMenu1Adapter.setItemClick(new DearchTypeMenu1Adapter.ItemClick() {
            @Override
            public void click(int position) {
                // The count is set before the selection is resolved; the re-tap branch below may
                // override it.
                if (position==0){
                    leftCount=0;
                }else {
                    leftCount=1;
                }
                setTotalChooseCount();
                // Clears the previously tracked entry up front, so each branch below only has to
                // set the new one.
                dearchTypeMenu1Adapter.getData().get(oldPosition).setIssel(false);
                // A tap on a different entry selects it, and any entry other than 0 also clears
                // entry 0. For example, with old 0 and a tap on 3, entry 3 is set, entry 0 is
                // cleared and leftCount is 1, so the label reads "+1" while the right list is at
                // its default.
                if (oldPosition!=position){
                    if (position==0){
                        dearchTypeMenu1Adapter.getData().get(oldPosition).setIssel(false);
                        dearchTypeMenu1Adapter.getData().get(position).setIssel(true);
                    }else {
                        dearchTypeMenu1Adapter.getData().get(position).setIssel(true);
                        dearchTypeMenu1Adapter.getData().get(0).setIssel(false);
                    }
                }else {
                    // A tap on the tracked entry again keeps entry 0 selected, while any other
                    // entry toggles back to entry 0.
                    if (position==0){
                        dearchTypeMenu1Adapter.getData().get(0).setIssel(true);
                    }else {
                        for (int i=0;i<dearchTypeMenu1Adapter.getData().size();i++){
                            dearchTypeMenu1Adapter.getData().get(i).setCanPress(true);
                        }
                        if (dearchTypeMenu1Adapter.getData().get(0).isIssel()){
                            leftCount=1;
                            setTotalChooseCount();
                            dearchTypeMenu1Adapter.getData().get(position).setIssel(true);
                            dearchTypeMenu1Adapter.getData().get(0).setIssel(false);
                        }else {
                            leftCount=0;
                            setTotalChooseCount();
                            dearchTypeMenu1Adapter.getData().get(position).setIssel(false);
                            dearchTypeMenu1Adapter.getData().get(0).setIssel(true);
                        }
                    }
                }
                dearchTypeMenu1Adapter.notifyDataSetChanged();
                // Stores 0 whenever entry 0 ended up selected, otherwise the tapped position; the
                // next tap and onDismiss both read it.
                oldPosition=dearchTypeMenu1Adapter.getData().get(0).isIssel()?0:position;
            }
        });


        popMenu2Recy.setLayoutManager(new GridLayoutManager(mContext,2));
        dearchTypeMenu2Adapter=new DearchTypeMenu2Adapter();
        popMenu2Recy.setAdapter(dearchTypeMenu2Adapter);
        // Same selection rules as the left list, applied to the right grid with rightCount and
        // oldmenuPosition.
        dearchTypeMenu2Adapter.setItemClick(new DearchTypeMenu2Adapter.ItemClick() {
            @Override
            public void click(int menuPosition) {
                if (menuPosition==0){
                    rightCount=0;
                }else {
                    rightCount=1;
                }
                setTotalChooseCount();
                dearchTypeMenu2Adapter.getData().get(oldmenuPosition).setIssel(false);
                if (oldmenuPosition!=menuPosition){
                    if (menuPosition==0){
                        dearchTypeMenu2Adapter.getData().get(oldmenuPosition).setIssel(false);
                        dearchTypeMenu2Adapter.getData().get(menuPosition).setIssel(true);
                    }else {
                        dearchTypeMenu2Adapter.getData().get(menuPosition).setIssel(true);
                        dearchTypeMenu2Adapter.getData().get(0).setIssel(false);
                    }
                }else {
                    if (menuPosition==0){
                        dearchTypeMenu2Adapter.getData().get(0).setIssel(true);
                    }else {
                        for (int i=0;i<dearchTypeMenu2Adapter.getData().size();i++){
                            dearchTypeMenu2Adapter.getData().get(i).setCanPress(true);
                        }
                        if (dearchTypeMenu2Adapter.getData().get(0).isIssel()){
                            rightCount=1;
                            setTotalChooseCount();
                            dearchTypeMenu2Adapter.getData().get(menuPosition).setIssel(true);
                            dearchTypeMenu2Adapter.getData().get(0).setIssel(false);
                        }else {
                            rightCount=0;
                            setTotalChooseCount();
                            dearchTypeMenu2Adapter.getData().get(menuPosition).setIssel(false);
                            dearchTypeMenu2Adapter.getData().get(0).setIssel(true);
                        }
                    }
                }
                dearchTypeMenu2Adapter.notifyDataSetChanged();
                oldmenuPosition=dearchTypeMenu2Adapter.getData().get(0).isIssel()?0:menuPosition;
            }
        });

    }

    /**
     * Each count is only ever 0 or 1, so typeCountTv shows "", "+1" or "+2".
     */
    int leftCount=0;
    int rightCount=0;
    private void setTotalChooseCount(){
        int total=leftCount+rightCount;
        if (total>0){
            typeCountTv.setText("+"+total);
        }else {
            typeCountTv.setText("");
        }
    }
    /**
     * Replaces both lists without resetting oldPosition or oldmenuPosition, so each new list must
     * be long enough for the stored index.
     */
    public void setData(ArrayList<BontanyFilterBean> menu1data,ArrayList<BontanyFilterBean> menu2data){
        dearchTypeMenu1Adapter.setNewData(menu1data);
        dearchTypeMenu2Adapter.setNewData(menu2data);
    }

    public interface DearchType{
        /**
         * Receives the tracked left and right labels and the current count text, which is "" when
         * neither list has a choice.
         */
        public void setDismissChoose(String leftChoose,String rightChoose,String choosecount);
    }
    DearchType dearchType;

    public void setDearchType(DearchType dearchType){
       this.dearchType=dearchType;
    }

    int oldPosition=0;
    int oldmenuPosition=0;
}
