/*
 * Confirms the purchase of one knowledge item passed in through the intent, shows its price, and
 * lets a switch deduct stored balance. The text in orderCostTv is the working total:
 * translatePirce and getPriceFreeRes rewrite it, and the buy click reads it back to choose between
 * submitting directly and opening PayDialog. From the dialog, subConfim leads to buyProSucc, which
 * asks the presenter for payment data. The Alipay or WeChat callback then hands that data to JPay,
 * whose results return through handler as message codes.
 */
package com.dorroro.greenpic.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.KnowLedgeConfimPresenter;
import com.dorroro.greenpic.activity.view.KnowLedgeConfimView;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.KnowLedgeDetailBean;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.PriceFreeBean;
import com.dorroro.greenpic.bean.WeChatPayBean;
import com.dorroro.greenpic.dialog.PayDialog;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.JPay;
import com.dorroro.greenpic.utils.UIUtils;

public class KnowLedgeConfimOrderActivity extends BaseActivity<KnowLedgeConfimView,KnowLedgeConfimPresenter> implements KnowLedgeConfimView {
    TextView orderCostTv;
    TextView tvVipFreeTag;
    Button orderBuyBtn;
    TextView orderTitleTv;
    TextView orderTotalTv;
    TextView orderDeductionMoneyTv;
    Switch orderDeduction;
    TextView orderOldCostTv;
    TextView orderdkTv;
    TextView orderVIPdkTv;
    TextView orderNoticeTv;
    CheckBox orderCheck;
    ImageView openVIPBtn;
    RelativeLayout openVIPRe;
    LinearLayout LL1;
    LinearLayout LL2;
    LinearLayout LL3;
    LinearLayout LL4;
    RelativeLayout balancedkRe;
    KnowLedgeDetailBean knowLedgeDetailBean;
    /**
     * Holds the balance read in setViews; it stays 0 when no balance is stored.
     */
    double lessBalance=0;
    double totalPrice=0;
    /**
     * Deduction flag sent with every subConfim: "1" while the switch is off and "0" while it is
     * on.
     */
    String deductionpay="1";
    private boolean isFree=false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_knowledgeconfimorder;
    }

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("确认订单");
        // The dialog must exist before setItemClick below and before any buy click shows it.
        payDialog=new PayDialog(this);

        UIUtils.setShadow(LL1,this);
        UIUtils.setShadow(LL2,this);
        UIUtils.setShadow(LL3,this);
        UIUtils.setShadow(LL4,this);

        payDialog.setItemClick(new PayDialog.Itemclick() {
            @Override
            public void pay(int payitem) {
                // Pay item 0 is sent as "2" and any other item as "1". The raw payitem is also
                // passed on so that buyProSucc can hand it to getOrderPayData.
                mPresenter.subConfim(knowLedgeDetailBean.getData().getId(),"3"
                        ,payitem==0?"2":"1",deductionpay,payitem);
            }
        });
        // The bean is read after the dialog callback is registered but before setViews, which uses
        // it throughout, so the intent must carry this extra.
        knowLedgeDetailBean=getIntent().getParcelableExtra("knowLedgeDetailBean");
        isFree = knowLedgeDetailBean.getData().getFree() == 1;

        setViews();
    }

    private void setViews(){
        tvVipFreeTag.setVisibility(isFree ? View.VISIBLE : View.INVISIBLE);
        totalPrice=knowLedgeDetailBean.getData().getPrice();
        orderTitleTv.setText(knowLedgeDetailBean.getData().getName());
        orderTotalTv.setText("￥"+knowLedgeDetailBean.getData().getPrice());
        orderOldCostTv.setText("￥"+knowLedgeDetailBean.getData().getPrice());
        orderCostTv.setText(knowLedgeDetailBean.getData().getPrice()+"");

        // An empty stored balance leaves lessBalance at 0 and the deduction label unchanged. A
        // non-numeric value makes parseDouble throw.
        String lessTemp= Constant.getData("balance");
        if(!lessTemp.isEmpty()){
            lessBalance=Double.parseDouble(lessTemp);
            orderDeductionMoneyTv.setText("¥"+lessBalance);
        }

        orderDeduction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                translatePirce(isChecked);
                if(isChecked){
                    deductionpay="0";
                }else{
                    deductionpay="1";
                }
            }
        });

       // Asked once at startup so that a free price can set the cost to zero. translatePirce asks
       // again because it overwrites orderCostTv.
       mPresenter.getPriceFree(knowLedgeDetailBean.getData().getId()+"");
    }

    /**
     * Example with price 50 and balance 20: the deduction reads -¥20.0 and the cost reads 30, as
     * formatted by setdouble. With price 10 and the same balance, the deduction is capped at
     * -¥10.0 and the cost is the literal "0". The free-price check is repeated only in the
     * partial-deduction and switch-off cases.
     */
    private void translatePirce(boolean isCheck){
        if(isCheck){
            balancedkRe.setVisibility(View.VISIBLE);
            double diff;
            double cost1=knowLedgeDetailBean.getData().getPrice();
            if(cost1>lessBalance){
                orderdkTv.setText("-¥"+lessBalance);
                diff = totalPrice-lessBalance;
                orderCostTv.setText(UIUtils.setdouble(diff));
                mPresenter.getPriceFree(knowLedgeDetailBean.getData().getId()+"");
            }else {
                orderdkTv.setText("-¥"+cost1);
                orderCostTv.setText("0");
            }
        }else{
            balancedkRe.setVisibility(View.GONE);
            orderdkTv.setText("");
            orderCostTv.setText(UIUtils.setdouble(totalPrice));
            mPresenter.getPriceFree(knowLedgeDetailBean.getData().getId()+"");
        }
    }

    public void click(View view){
        switch (view.getId()){
            case R.id.openVIPBtn://成为会员
                jumpToActivity(OpenVIPActivity.class);
                break;
            case R.id.orderBuyBtn://购买
                // Buying requires the notice checkbox. Only the exact text "0" in orderCostTv
                // skips the dialog; it submits with "0", "2" and pay item 0.
                if(orderCheck.isChecked()){
                    //费用
                    String cost_all=orderCostTv.getText().toString().trim();
                    if(!cost_all.equals("0")){//需要余额支付 或在线支付
                        payDialog.setPayCost(orderCostTv.getText().toString().trim());
                        payDialog.showPopupWindow();
                    }else{//余额直接支付
                        mPresenter.subConfim(knowLedgeDetailBean.getData().getId(),
                                "0","2",deductionpay,0);
                    }
                }else{
                    UIUtils.showToast("请先同意用户购买须知");
                }
                break;
            case R.id.orderNoticeTv://购买须知
                jumpToWebViewActivity(Constant.getData("purchaseInstructions"),"购买须知");
                break;
        }
    }

    @Override
    protected KnowLedgeConfimPresenter createPresenter() {
        return new KnowLedgeConfimPresenter(this);
    }

    PayDialog payDialog;
    /*支付*/
    @Override
    public void buyProSucc(String orderId,int payitem) {
        // payitem is the choice made in the dialog, or 0 when click takes the direct path.
        mPresenter.getOrderPayData(orderId,payitem);
    }

    /**
     * The handler is created on the main thread, so JPay results sent as 3 (success), 4 (error)
     * and 5 (cancel) are handled there. Each case waits 500 ms before its toast, and only success
     * moves on to the order list.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 3://支付成功
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.showToast("支付成功");
                            toOrderView();
                        }
                    },500);
                    break;
                case 4://支付失败
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.showToast("支付失败");
                        }
                    },500);
                    break;
                case 5://取消支付
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.showToast("取消支付");
                        }
                    },500);
                    break;
            }
        }
    };

    //支付回调
    @Override
    public void getPayInfoSucc(PayDataBean data) {
        // Only flag "0" starts an Alipay payment through JPay. Any other flag shows the response
        // message and goes straight to the order list.
        if(data.getData().getFlag().equals("0")) {
            JPay.getIntance(this).toPay(JPay.PayMode.ALIPAY, data.getData().getPayInfo(), new JPay.JPayListener() {
                @Override
                public void onPaySuccess() {
                    handler.sendEmptyMessage(3);
                }
                @Override
                public void onPayError(int error_code, String message) {
                    handler.sendEmptyMessage(4);
                }
                @Override
                public void onPayCancel() {
                    handler.sendEmptyMessage(5);
                }
            });
        }else {
            //全额抵扣成功
            UIUtils.showToast(data.getMsg());
            toOrderView();
        }
    }

    @Override
    public void getWeChatPayInfoSucc(WeChatPayBean data) {
        // Works like getPayInfoSucc but for WeChat, except that the branch for a flag other than
        // "0" shows no message.
        if(data.getData().getFlag().equals("0")) {
            JPay.getIntance(this).toWeChatPay(JPay.PayMode.WXPAY, data.getData().getPayInfo(), new JPay.JPayListener() {
                @Override
                public void onPaySuccess() {
                    handler.sendEmptyMessage(3);
                }
                @Override
                public void onPayError(int error_code, String message) {
                    handler.sendEmptyMessage(4);
                }
                @Override
                public void onPayCancel() {
                    handler.sendEmptyMessage(5);
                }
            });
        }else {
            //全额抵扣成功
            toOrderView();
        }
    }

    @Override
    public void getPriceFreeRes(PriceFreeBean data) {
        // The tag is first reset from isFree. When the response code is 201, the tag is hidden and
        // the cost is forced to "0"; any other code leaves the cost text unchanged.
        tvVipFreeTag.setVisibility(isFree ? View.VISIBLE : View.INVISIBLE);
        if (data.getCode() == 201) {
            orderCostTv.setText("0");
            tvVipFreeTag.setVisibility(View.INVISIBLE);
        }
    }

    private void toOrderView(){
        // Closes the pay dialog if it is still open, then finishes after opening the order list,
        // so Back does not return to this order screen.
        if(payDialog!=null && payDialog.isShowing())
            payDialog.dismiss();
        jumpToActivity(MyOrderActivity.class);
        finish();
    }
}
