/*
 * Binds order records to item_order rows, turning each order's status code string into a status
 * label, a status colour, and the text and visibility of two action buttons. The status is
 * captured at bind time and checked again inside the click listeners, so each button tap reaches
 * the ItemClick method that matches what the row shows. Every callback receives the holder's
 * adapter position at tap time, not the item, so the host looks the order up itself. Taps do
 * nothing until setItemClick installs a listener.
 */
package com.dorroro.greenpic.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.OrderBean;
import com.dorroro.greenpic.utils.UIUtils;

public class OrderAdapter extends BaseQuickAdapter<OrderBean.DataBean.ListBean, BaseViewHolder> {

    public OrderAdapter() {
        super(R.layout.item_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean.ListBean item) {
        RelativeLayout cardView = helper.getView(R.id.itemCV);
        TextView stateTv = helper.getView(R.id.itemStateTv);
        TextView cancelTv = helper.getView(R.id.itemCancelTv);
        TextView payTv = helper.getView(R.id.itemPayTv);

        UIUtils.setShadow(cardView, mContext);
        // The order number and total are placed into fixed prefixes with String.format; a null
        // value prints as the text "null".
        helper.setText(R.id.itemNoTv, String.format("订单编号：%s", item.getNo()))
                .setText(R.id.itemTitleTv, item.getGoodName())
                .setText(R.id.itemPriceTv, String.format("¥ %s", item.getTotal()));

        // status is compared with equals, so a null status throws here. A code outside "0" to "6"
        // matches no branch, which leaves the label empty and the buttons with whatever text and
        // visibility the recycled view last had.
        String status = item.getStatus();
        String state = "";
        if (status.equals("0")){//待支付
            state = "待支付";
            cancelTv.setText("取消订单");
            payTv.setText("立即支付");
            cancelTv.setVisibility(View.VISIBLE);
            payTv.setVisibility(View.VISIBLE);
            stateTv.setTextColor(mContext.getResources().getColor(R.color.c_FF4E25));
        }else if (status.equals("1")){//已完成
            state = "已完成";
            // Both buttons are hidden first so that only the view button chosen below can appear.
            // For lx "1" it shows only when the URL is non-empty, for lx "0" it always shows, and
            // for any other lx the row has no buttons.
            setHideBtn(cancelTv, payTv);
            stateTv.setTextColor(mContext.getResources().getColor(R.color.c_B9B9B9));

            //下载
            if (item.getLx().equals("1")){
                if (!item.getUrl().isEmpty()){
                    payTv.setVisibility(View.VISIBLE);
                    payTv.setText("去查看");
                }

            }else if (item.getLx().equals("0")){
                payTv.setVisibility(View.VISIBLE);
                payTv.setText("去查看");
            }
        }else if (status.equals("2")){//待发货

            state = "待发货";
            stateTv.setTextColor(mContext.getResources().getColor(R.color.c_FF4E25));
            // Same hide-then-reveal pattern: the refund button shows for lx "1" only when the URL
            // is empty, and for lx "2" always. A null lx or URL throws at these checks.
            setHideBtn(cancelTv, payTv);

            //下载
            if (item.getLx().equals("1")){
                if (item.getUrl().isEmpty()){
                    payTv.setVisibility(View.VISIBLE);
                    payTv.setText("申请退款");
                }
            }else if (item.getLx().equals("2")){
                payTv.setVisibility(View.VISIBLE);
                payTv.setText("申请退款");
            }

        }else if (status.equals("3")){//退款中

             state = "退款中";
            stateTv.setTextColor(mContext.getResources().getColor(R.color.c_FF4E25));
            setHideBtn(cancelTv, payTv);
            // After both buttons are hidden, only payTv comes back, so this row offers a single
            // cancel-refund action.
            payTv.setVisibility(View.VISIBLE);
            payTv.setText("取消退款");

        }else if (status.equals("4")){//已取消

             state = "已取消";
            stateTv.setTextColor(mContext.getResources().getColor(R.color.c_B9B9B9));
            setHideBtn(cancelTv, payTv);

        }else if (status.equals("5")){//待收货

             state = "待收货";
            stateTv.setTextColor(mContext.getResources().getColor(R.color.c_FF4E25));
            // Along with "0", this status keeps both buttons visible, with cancelTv repurposed for
            // a refund request.
            cancelTv.setText("申请退款");
            payTv.setText("确认收货");
            cancelTv.setVisibility(View.VISIBLE);
            payTv.setVisibility(View.VISIBLE);

        }else if (status.equals("6")){//退款成功

             state = "退款成功";
            stateTv.setTextColor(mContext.getResources().getColor(R.color.c_90BE7E));
            setHideBtn(cancelTv, payTv);

        }

        stateTv.setText(state);

        // Listeners are set again on every bind so they capture this row's status and item. The
        // position is read when the tap happens, and getAdapterPosition can return
        // RecyclerView.NO_POSITION (-1) while the row is being removed.
        helper.setOnClickListener(R.id.itemCV, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null){
                    itemClick.goDetail(helper.getAdapterPosition());
                }
            }
        });

        // The cancel button's action depends on the captured status: "0" cancels the order, "5"
        // requests a refund, and any other status ignores the tap.
        helper.setOnClickListener(R.id.itemCancelTv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status.equals("0")){//取消订单
                    if (itemClick != null){
                        itemClick.cancel(helper.getAdapterPosition());
                    }
                }else if (status.equals("5")){//申请退款
                    if (itemClick != null){
                        itemClick.applyRefund(helper.getAdapterPosition());
                    }
                }
            }
        });

        // The pay button repeats the bind-time checks. For status "1", a tap downloads only when
        // lx is "1" and a URL exists, and opens the content when lx is "0". Status "2" requests a
        // refund without checking lx, and statuses "4" and "6" have no action.
        helper.setOnClickListener(R.id.itemPayTv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status.equals("0")){//去支付
                    if (itemClick != null){
                        itemClick.pay(helper.getAdapterPosition());
                    }
                }else if (status.equals("1")){//去查看

                    if (item.getLx().equals("1")){
                            if (!item.getUrl().isEmpty()){
                                if (itemClick != null){
                                    itemClick.download(helper.getAdapterPosition());
                                }
                             }
                    }else if (item.getLx().equals("0")){
                        if (itemClick != null){
                            itemClick.watchContent(helper.getAdapterPosition());
                        }
                    }




                }else if (status.equals("2")){//申请退款

                    if (itemClick != null){
                        itemClick.applyRefund(helper.getAdapterPosition());
                    }
                }else if (status.equals("3")){//取消退款

                    if (itemClick != null){
                        itemClick.cancelRefund(helper.getAdapterPosition());
                    }

                }else if (status.equals("5")){//确认收货

                    if (itemClick != null){
                        itemClick.confimReceive(helper.getAdapterPosition());
                    }

                }
            }
        });


    }

    /**
     * GONE rather than INVISIBLE, so hidden buttons take up no space in the row.
     */
    private void setHideBtn(TextView cancelTv, TextView payTv) {
        cancelTv.setVisibility(View.GONE);
        payTv.setVisibility(View.GONE);
    }




    /**
     * Null until setItemClick is called, and every click path checks it before use.
     */
    ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Each method receives the tapped row's adapter position. Which one fires depends on the order
     * status checked in the listeners above.
     */
    public interface ItemClick{
        void goDetail(int position);
        void cancel(int position);
        void pay(int position);
        void applyRefund(int position);//申请退款
        void confimReceive(int position);//确认收货
        void cancelRefund(int position);//取消退款

        void download(int position);
        void watchContent(int position);
    }
}
