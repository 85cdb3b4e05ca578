/*
 * Bottom popup for picking a payment method and confirming. bindView builds a two-entry list that
 * keeps one entry selected, and setPayCost fills in the pay button's label. oldSelPosition tracks
 * the selection, and the pay button passes it to Itemclick.pay.
 */
package com.dorroro.greenpic.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.adapter.SelectPayAdapter;
import com.dorroro.greenpic.bean.ChoosePayWayBean;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 支付选择弹窗
 */

public class PayDialog extends BasePopupWindow {
   Context mContext;
    public PayDialog(Context mContext) {
        super(mContext);
        setPopupGravity(Gravity.BOTTOM);
        this.mContext=mContext;
        bindView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_pay);
    }

    RecyclerView payRecy;
    Button payBtn;
   SelectPayAdapter selectPayAdapter;

    private void bindView(){
        payRecy=findViewById(R.id.payRecy);
        payBtn=findViewById(R.id.payBtn);
        findViewById(R.id.dialogClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        payRecy.setLayoutManager(new LinearLayoutManager(mContext));
        selectPayAdapter=new SelectPayAdapter();
        payRecy.setAdapter(selectPayAdapter);
       ArrayList<ChoosePayWayBean> data=new ArrayList<>();
       // The first entry starts selected to match oldSelPosition's initial 0; a different starting
       // entry would need that field changed too.
       data.add(new ChoosePayWayBean(R.mipmap.icon_ali,true,"支付宝"));
       data.add(new ChoosePayWayBean(R.mipmap.icon_wechatpay,false,"微信"));
       selectPayAdapter.setNewData(data);
       selectPayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // The old entry is cleared before the new one is set, so a tap on the current entry
               // leaves it selected.
               selectPayAdapter.getData().get(oldSelPosition).setSel(false);
               selectPayAdapter.getData().get(position).setSel(true);
               selectPayAdapter.notifyDataSetChanged();
               oldSelPosition=position;
           }
       });


        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemclick!=null){
                    // Sends the list index, 0 or 1 in the order the entries are added. The dialog
                    // stays open, and taps before setItemClick do nothing.
                    itemclick.pay(oldSelPosition);
                }
            }
        });


    }

    public void setPayCost(String str){
        // For example, "12.50" shows 确定支付 ¥12.50元; the string is inserted exactly as given.
        payBtn.setText("确定支付 ¥"+str+"元");
    }
    int oldSelPosition=0;

   Itemclick itemclick;
    public void setItemClick(Itemclick itemclick){
       this.itemclick=itemclick;
    }

   public interface Itemclick{
        public void pay(int selposition);
    }
}
