/*
 * Confirm-order screen for buying a quantity of one product. It shows unit price, quantity, a
 * balance-deduction switch, a shipping address and an agreement checkbox, then submits the order
 * through the presenter. initView reads the product and count from the intent and the stored
 * balance, computes totalPrice, and asks the presenter for the address list and the free-price
 * status. The presenter's callbacks either update views or chain to the next request: submit, then
 * pay data, then the JPay SDK. The text in orderCostTv is the state the buy button reads: "0"
 * submits at once, any other text opens PayDialog.
 */
package com.dorroro.greenpic.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.BotanyConfimOrderPresenter;
import com.dorroro.greenpic.activity.view.BotanyComfimOrderView;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.MyReceiveAddressBean;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.PriceFreeBean;
import com.dorroro.greenpic.bean.ProjectDetailBean;
import com.dorroro.greenpic.bean.WeChatPayBean;
import com.dorroro.greenpic.dialog.PayDialog;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.JPay;
import com.dorroro.greenpic.utils.UIUtils;

public class BotanyConfimOrderActivity extends BaseActivity<BotanyComfimOrderView, BotanyConfimOrderPresenter> implements BotanyComfimOrderView{

    /**
     * Stays 0 when no balance is stored, so turning deduction on then subtracts nothing.
     */
    double lessBalance = 0D;  //用户余额
    double totalPrice=0D;  //总价
    /**
     * Kept as the intent's string and parsed with Integer.parseInt in showViews, so a null or
     * non-numeric count throws there.
     */
    String count="";//购买数量

    TextView orderConfimCostTv;    //商品单价

    TextView tvVipFreeTag;    //vip是否可免费领取标签

    TextView orderConfimCostTvameTv;  //商品名称

    TextView orderOldCostTv;   //原价

    TextView orderDeductionMoneyTv;  //用户余额

    TextView orderdkTv;  //抵扣

    Switch orderDeduction; //抵扣开关

    TextView orderCostTv;  //总价

    Button orderBuyBtn;  //购买

    TextView orderContactTv;  //收货人

    TextView orderAddressTv; //收货地址

    LinearLayout orderAddressView;  //收货地址view

    TextView orderNoticeTv;  //点击查看须知

    CheckBox orderCheck;  //同意购买须知

    TextView orderCountTv;  //购买数量


    LinearLayout addAddressView; //添加收货地址

    LinearLayout bontantLL;

    LinearLayout bonatnyBnalceLL;

    LinearLayout bontanyLL2;

    LinearLayout bontanyLL3;

    RelativeLayout balancedkRe;

    PayDialog payDialog;

    ProjectDetailBean projectDetailBean;

    String receiveName=""; //收货人
    String receiverAddr=""; //收货地址
    String receiverMobile=""; //收货人电话
    /**
     * Sent as-is to subComfim. Only the switch listener changes it.
     */
    String deductionpay = "1"; //是否余额抵扣，0抵扣，默认1不抵扣

    /**
     * Set from the product's free flag being 1. It only decides whether tvVipFreeTag is shown in
     * getPriceFreeRes.
     */
    Boolean isFree = false; // 是否可以免费领取

    /**
     * The intent must carry a projectDetailBean, since getData is called on it at once. A stored
     * balance that is not numeric makes parseDouble throw.
     */
    @Override
    public void initView() {
        super.initView();
        setActivityTitle("确认订单");
        UIUtils.setShadow(bontantLL,this);
        UIUtils.setShadow(bonatnyBnalceLL,this);
        UIUtils.setShadow(addAddressView,this);
        UIUtils.setShadow(orderAddressView,this);
        UIUtils.setShadow(bontanyLL2,this);
        UIUtils.setShadow(bontanyLL3,this);
        String balance= Constant.getData("balance");
        projectDetailBean =  getIntent().getParcelableExtra("projectDetailBean");
        count=getIntent().getStringExtra("count");
        isFree = projectDetailBean.getData().getFree() == 1; // 是否可以免费领取

        if(!balance.isEmpty())
        {
            lessBalance = Double.parseDouble(balance);
            orderDeductionMoneyTv.setText("¥"+lessBalance);
        }
        // Must run after count and projectDetailBean are read, because it parses count and reads
        // the product's price.
        showViews();
        orderDeduction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                translatePirce(b);
                if (b)
                    deductionpay = "0";
                else
                    deductionpay = "1";
            }
        });
        payDialog=new PayDialog(this);
        // Dialog position 0 sends pay type "2" and any other position sends "1". The position is
        // also passed on so buyProSucc can ask for the matching pay data.
        payDialog.setItemClick(new PayDialog.Itemclick() {
            @Override
            public void pay(int position) {
                mPresenter.subComfim(projectDetailBean.getData().getId(),count,
                        receiveName,receiverAddr,receiverMobile, position==0?"2":"1",deductionpay,"0",
                        position);
            }
        });
        showWaitingDialog("加载中...");
        mPresenter.getAddressList();//请求用户地址列表
    }

    /**
     * totalPrice is count times unit price, e.g. count "3" at price 20 gives 60. The free-price
     * request sent at the end may later overwrite the shown amount with "0".
     */
    private void showViews() {
        orderCountTv.setText("数量: x"+count);
        orderConfimCostTvameTv.setText(projectDetailBean.getData().getName());
        totalPrice = Integer.parseInt(count) * projectDetailBean.getData().getPrice();
        orderConfimCostTv.setText("¥"+projectDetailBean.getData().getPrice());
        orderOldCostTv.setText("¥"+projectDetailBean.getData().getPrice());
        orderCostTv.setText(UIUtils.setdouble(totalPrice));
        mPresenter.getPriceFree(projectDetailBean.getData().getId()+""); //请求价格免费接口
    }

    /**
     * With deduction on and total 60 against balance 25, it shows -¥25.0 and 35 due, then asks for
     * free status again because the free response may need to force "0". With total 20 against
     * balance 50, it shows -¥20.0 and "0" due with no new request. Turning the switch off restores
     * the full total and asks again.
     */
    private void translatePirce(boolean isChecked) {
        if(isChecked)   //开启余额选项
        {
            balancedkRe.setVisibility(View.VISIBLE);  //显示余额抵扣选项
            double cutMoney =0D;
            if(totalPrice>lessBalance)  //余额不够
            {
                orderdkTv.setText("-¥"+lessBalance);
                cutMoney = totalPrice - lessBalance;
                orderCostTv.setText(UIUtils.setdouble(cutMoney));  //总价等于 总价格减余额
                mPresenter.getPriceFree(projectDetailBean.getData().getId()+""); //再次刷新当前免费情况
            }
            else  //够抵扣
            {
                orderdkTv.setText("-¥"+totalPrice);
                // Exactly "0" is the text the buy button treats as nothing to pay.
                orderCostTv.setText("0");   //总价等于0
            }

        }
        else
        {
            balancedkRe.setVisibility(View.GONE);  //不显示余额抵扣选项
            orderdkTv.setText("");
            orderCostTv.setText(UIUtils.setdouble(totalPrice));
            mPresenter.getPriceFree(projectDetailBean.getData().getId()+""); //再次刷新当前免费情况
        }
    }


    /**
     * Only the four views bound with a click listener reach this method.
     */
    public void click(View v)
    {
       switch (v.getId())
       {
           case R.id.addAddressView: //添加收货地址
               jumpToActivityForResult(AddAddressActivity.class,ADDADDRESS);
               break;
           case R.id.orderAddressView: //收货地址
               // The bundle is inherited. The chosen address comes back under CHOOSEADDRESS and is
               // read in onActivityResult.
               bundle.putBoolean("isChooseAddress",true);
               jumpToActivityBundleForResult(MyReactiveAddressActivity.class,bundle,CHOOSEADDRESS);
               break;
           case R.id.orderNoticeTv:
               // The page URL is read from stored data under "purchaseBotany".
               jumpToWebViewActivity(Constant.getData("purchaseBotany"),"购买须知");
               break;
           case R.id.orderBuyBtn:
               // Checks run in this order: agreement first, then receiver name, then the amount
               // due.
               if(! orderCheck.isChecked())
               {
                    UIUtils.showToast("请先同意用户购买须知");
                    return;
               }
               if(receiveName.isEmpty())
               {
                    UIUtils.showToast("请先选择收货地址");
                    return;
               }
               // Compares the shown text with exactly "0", which is what translatePirce and
               // getPriceFreeRes write when nothing is due.
               if(!orderCostTv.getText().toString().trim().equals("0"))
               {
                   payDialog.setPayCost(orderCostTv.getText().toString().trim());
                   payDialog.showPopupWindow();
               }
               else  //应付金额为0, 直接提交订单
               {
                   // When nothing is due, it submits with pay type "2" and position 0, the same
                   // values as picking the first dialog item.
                   mPresenter.subComfim(projectDetailBean.getData().getId(),count,
                           receiveName,receiverAddr,receiverMobile,"2",deductionpay,"0",0);
               }
               break;
       }
    }

    /**
     * A non-OK result from either child screen also reloads the address list, so the shown address
     * is always re-derived from the server's list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK)
        {
            if (requestCode == CHOOSEADDRESS)
            {
                MyReceiveAddressBean.DataBean dataBean= data.getParcelableExtra("bean");
                orderContactTv.setText(dataBean.getName() + " " + dataBean.getPhone());   //收货人, 收货人电话
                // Area and detail are joined without a separator, and that same string is sent as
                // receiverAddr.
                orderAddressTv.setText(dataBean.getAddress() + dataBean.getDetailAddress()); //收货地址
                receiveName = dataBean.getName();
                receiverAddr= dataBean.getAddress() + dataBean.getDetailAddress();
                receiverMobile= dataBean.getPhone();
            }else if(requestCode==ADDADDRESS)  //添加地址
            {
                mPresenter.getAddressList();//请求用户地址列表
            }
        }else{  //重新请求地址
            mPresenter.getAddressList();//请求用户地址列表
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_botanyconfimorder;
    }

    @Override
    protected BotanyConfimOrderPresenter createPresenter() {
        return new BotanyConfimOrderPresenter(this);
    }

    /**
     * Request codes that onActivityResult uses to tell the address picker apart from the
     * add-address screen.
     */
    public static int CHOOSEADDRESS =1;
    public static int ADDADDRESS =2;

    @Override
    public void getaddressSucc(MyReceiveAddressBean res) {
        if(res.getData().size()!=0)
        {
            addAddressView.setVisibility(View.GONE); //隐藏添加收货地址按钮
            orderAddressView.setVisibility(View.VISIBLE);///显示收货地址
            showAddress(res);
        }else {
            addAddressView.setVisibility(View.VISIBLE);  //显示添加收货地址按钮
            orderAddressView.setVisibility(View.GONE);///隐藏收货地址
            orderContactTv.setText("");
            orderAddressTv.setText("");
            receiveName="";
            receiverAddr="";
            receiverMobile="";
        }
    }

    // 显示默认地址, 没有默认地址时显示第一个
    private void showAddress(MyReceiveAddressBean res) {
        // This local count shadows the field. It picks the first entry whose isDefault is "1",
        // else index 0. For flags "0", "1", "1" it picks index 1.
        int count=0;
        for(int i=0;i<res.getData().size();i++)
        {
            if(res.getData().get(i).getIsDefault().equals("1"))
            {
                count=i;
                break;
            }
        }
        orderContactTv.setText(res.getData().get(count).getName() + " " + res.getData().get(count).getPhone());  //收货人, 收货人电话
        orderAddressTv.setText(res.getData().get(count).getAddress() + res.getData().get(count).getDetailAddress()); //收货地址
        receiveName= res.getData().get(count).getName();
        receiverAddr= res.getData().get(count).getAddress() + res.getData().get(count).getDetailAddress();
        receiverMobile= res.getData().get(count).getPhone();
    }

    @Override
    public void buyProSucc(String payNo, int position) {
        mPresenter.getOrderPayData(payNo,position); //请求支付数据
    }

    @Override
    public void getPayInfoSucc(PayDataBean res) {
        if (res.getData().getFlag().equals("0")) {
            JPay.getIntance(this).toPay(JPay.PayMode.ALIPAY, res.getData().getPayInfo(), new JPay.JPayListener() {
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
        } else {
            UIUtils.showToast(res.getMsg());
            toOrderView();
        }
    }

    @Override
    public void getWeChatPayInfoSucc(WeChatPayBean res) {
        // Same as the Alipay path but through WeChat, and a non-"0" flag goes to the order list
        // without a toast.
        if (res.getData().getFlag().equals("0")) {
            JPay.getIntance(this).toWeChatPay(JPay.PayMode.WXPAY, res.getData().getPayInfo(), new JPay.JPayListener() {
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
        } else {
            toOrderView();
        }
    }

    // 价格免费接口数据返回
    @Override
    public void getPriceFreeRes(PriceFreeBean res) {
        tvVipFreeTag.setVisibility(isFree ? View.VISIBLE : View.INVISIBLE);
        if (res.getCode() == 201) {
            // 免费, 应付金额为0
            orderCostTv.setText("0");
            tvVipFreeTag.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Created while the activity is built, so it runs on that thread's looper. Each code shows its
     * toast after 500 ms, and only success (3) leaves this screen.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.showToast("支付成功");
                            toOrderView();
                        }
                    }, 500);

                    break;
                case 4:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.showToast("支付失败");

                        }
                    }, 500);
                    break;
                case 5:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.showToast("取消支付");
                        }
                    }, 500);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Dismisses the pay dialog if it is showing, then finishes this screen so Back from the order
     * list does not return to a paid or abandoned order.
     */
    private void toOrderView() {
        if(payDialog!=null&&payDialog.isShowing())
            payDialog.dismiss();
        jumpToActivity(MyOrderActivity.class);   //跳转到我的订单
        finish();
    }
}
