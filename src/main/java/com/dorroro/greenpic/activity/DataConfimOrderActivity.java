/*
 * Runs the confirm-order screen for one data item. The item is read from the launching intent and
 * its price is shown. The user can deduct stored balance from that price, pick a receiver address
 * and submit the order through the presenter. Presenter callbacks drive the rest of the flow: the
 * address list fills the address row, a price-free result may drop the cost to zero, a confirmed
 * order leads to a pay-data request, and that pay data starts an Alipay or WeChat payment through
 * JPay. The text in orderCostTv also serves as state: "0" lets the buy button submit directly, and
 * any other value opens the pay dialog first.
 */
package com.dorroro.greenpic.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.DataConfimPresenter;
import com.dorroro.greenpic.activity.view.DatConfimView;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.ConfimOrderBean;
import com.dorroro.greenpic.bean.DataDetailBean;
import com.dorroro.greenpic.bean.MyReceiveAddressBean;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.PriceFreeBean;
import com.dorroro.greenpic.bean.WeChatPayBean;
import com.dorroro.greenpic.dialog.PayDialog;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.JPay;
import com.dorroro.greenpic.utils.UIUtils;

public class DataConfimOrderActivity extends BaseActivity<DatConfimView, DataConfimPresenter> implements DatConfimView {
    LinearLayout itemRe;
    TextView orderElectronicNoticeTv;
    TextView orderContactTv;
    TextView orderAddressTv;
    TextView orderTitleTv;
    TextView orderTotalTv;
    TextView orderDeductionMoneyTv;
    Switch orderDeduction;
    TextView orderOldCostTv;
    TextView orderdkTv;
    TextView orderNoticeTv;
    CheckBox orderCheck;
    TextView orderCostTv;

    TextView tvVipFreeTag;
    Button orderBuyBtn;
    RadioGroup orderRG;
    RadioButton orderElectronicRB;
    LinearLayout orderAddressView;
    LinearLayout addAddressView;
    LinearLayout cardView;
    LinearLayout LL1;
    LinearLayout LL2;
    LinearLayout LL3;
    LinearLayout LL4;
    RelativeLayout balancedkRe;
    RelativeLayout chooseAddressRe;

    DataDetailBean dataDetailBean;
    /**
     * Stored account balance, parsed in setViews. It stays 0 when no balance is stored.
     */
    double lessBalance = 0;
    /**
     * The item price, copied in setViews. The cost shown with deduction off is based on this
     * value.
     */
    double totalPrice = 0;
    /**
     * Request codes that onActivityResult matches to tell a chosen address apart from a newly
     * added one.
     */
    public static int CHOOSEADDRESS = 1;
    public static int ADDADDRESS = 2;
    String deductionpay = "1";//是否抵扣：0（抵扣） 1（不抵扣）
    /**
     * Delivery mode. The electronic radio button sets "2", which hides the address section and
     * blanks the receiver fields before submission. When the mode is "1", buying requires a
     * receiver name.
     */
    String sendLX = "2";
    String receiveName = "";//收货人姓名
    String receiverAddr = "";//收货人地址
    String receiverMobile = "";//收货人手机号码
    PayDialog payDialog;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dataconfimorder;
    }

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("确认订单");
        UIUtils.setShadow(cardView, this);
        UIUtils.setShadow(LL1, this);
        UIUtils.setShadow(LL2, this);
        UIUtils.setShadow(LL3, this);
        UIUtils.setShadow(LL4, this);
        UIUtils.setShadow(addAddressView, this);
        UIUtils.setShadow(orderAddressView, this);
        // The activity must be started with a "dataDetailBean" parcelable extra, because the next
        // line dereferences it at once.
        dataDetailBean = getIntent().getParcelableExtra("dataDetailBean");
        isFree = dataDetailBean.getData().getFree() == 1;
        //配送方式选择
        orderRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                int checkid = radioGroup.getCheckedRadioButtonId();
                if (checkid == R.id.orderElectronicRB) {
                    sendLX = "2";
                    chooseAddressRe.setVisibility(View.GONE);
                    orderElectronicNoticeTv.setText("温馨提示：支付后请在我的订单中查看详情");
                }
            }
        });
        orderDeduction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Switching deduction on sets deductionpay to "0" and recomputes the cost.
                // translatePirce does not read deductionpay, so the order of these two steps makes
                // no difference.
                translatePirce(b);
                if (b)
                    deductionpay = "0";
                else
                    deductionpay = "1";
            }
        });
        payDialog = new PayDialog(this);
        payDialog.setItemClick(new PayDialog.Itemclick() {
            @Override
            public void pay(int type) {
                // With delivery "2" the receiver fields are blanked, so no address is submitted
                // even when one is shown. The payment code sent is derived from type: 0 gives "2",
                // and any other value gives "1".
                if (sendLX.equals("2")) {
                    receiveName = "";//收货人姓名
                    receiverAddr = "";//收货人地址
                    receiverMobile = "";//收货人手机号码
                }
                mPresenter.subComfim(dataDetailBean.getData().getId(), receiveName, receiverAddr, receiverMobile, "0", deductionpay,
                        type == 0 ? "2" : "1", sendLX, type);
            }
        });
        // setViews reads dataDetailBean and isFree, so it has to run after both are set.
        setViews();
        // The address list arrives asynchronously through getaddressSucc.
        mPresenter.getAddressList();
    }

    private boolean isFree = false;

    private void setViews() {
        // INVISIBLE keeps the tag's layout space, so the row does not shift when the tag toggles.
        tvVipFreeTag.setVisibility(isFree ? View.VISIBLE : View.INVISIBLE);
        String balance = Constant.getData("balance");
        // For example, a stored "12.5" shows "¥12.5", while "12" shows "¥12.0" because a double is
        // concatenated into the string. parseDouble throws NumberFormatException on text that is
        // not numeric.
        if (!balance.isEmpty()) {
            lessBalance = Double.parseDouble(balance);
            orderDeductionMoneyTv.setText("¥" + lessBalance);
        }
        totalPrice = dataDetailBean.getData().getPrice();
        orderTotalTv.setText("￥" + dataDetailBean.getData().getPrice());//合计
        orderOldCostTv.setText("￥" + dataDetailBean.getData().getPrice());//原价
        orderCostTv.setText(UIUtils.setdouble(totalPrice));//实际花费
        orderTitleTv.setText(dataDetailBean.getData().getName());
        // The result lands in getPriceFreeRes, which may replace the cost text set above with "0".
        mPresenter.getPriceFree(dataDetailBean.getData().getId() + "");//获取价格（是否你是VIP）
    }

    /**
     * Worked example with a price of 30. A balance of 10 shows "-¥10.0", sets the cost to
     * setdouble(20) and re-requests the price-free check. A balance of 50, or exactly 30, shows
     * "-¥30.0" and sets the cost to "0" without re-requesting. Turning deduction off hides the
     * row, restores the full price and re-requests the check, which can set the cost back to "0".
     */
    private void translatePirce(boolean ischeck) {
        if (ischeck) {
            balancedkRe.setVisibility(View.VISIBLE);
            double price = dataDetailBean.getData().getPrice();
            if (price > lessBalance) {
                orderdkTv.setText("-¥" + lessBalance);
                double cost = totalPrice - lessBalance;
                orderCostTv.setText(UIUtils.setdouble(cost));
                mPresenter.getPriceFree(dataDetailBean.getData().getId() + "");//获取价格（是否你是VIP）
            } else {
                orderdkTv.setText("-¥" + price);
                orderCostTv.setText("0");
            }
        } else {
            balancedkRe.setVisibility(View.GONE);
            orderdkTv.setText("");
            orderCostTv.setText(UIUtils.setdouble(totalPrice));
            mPresenter.getPriceFree(dataDetailBean.getData().getId() + "");//获取价格（是否你是VIP）
        }
    }

    /**
     * Dispatches the four bound click targets by view id.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.addAddressView:
                jumpToActivityForResult(AddAddressActivity.class, ADDADDRESS);
                break;
            case R.id.orderAddressView:
                // isChooseAddress asks the address screen to return a choice, which comes back
                // through onActivityResult with CHOOSEADDRESS.
                bundle.putBoolean("isChooseAddress", true);
                jumpToActivityBundleForResult(MyReactiveAddressActivity.class, bundle, CHOOSEADDRESS);
                break;
            case R.id.orderBuyBtn:
                // Checks run in this order: agreement first, then an address when delivery is "1",
                // then the cost.
                if (!orderCheck.isChecked()) {
                    UIUtils.showToast("请先同意用户购买须知");
                    return;
                }
                if (sendLX.equals("1") && receiveName.isEmpty()) {
                    UIUtils.showToast("请先选择收货地址");
                    return;
                }
                // This compares the exact string, so only a literal "0" takes the direct path.
                // That text comes from a full deduction or a price-free code of 201. Any other
                // text, including setdouble output, goes through the pay dialog.
                if (orderCostTv.getText().toString().trim().equals("0")) {
                    if (sendLX.equals("2")) {
                        receiveName = "";//收货人姓名
                        receiverAddr = "";//收货人地址
                        receiverMobile = "";//收货人手机号码
                    }
                    // Sends payment code "2" and type 0, the same values the dialog sends when
                    // type is 0.
                    mPresenter.subComfim(dataDetailBean.getData().getId(), receiveName, receiverAddr, receiverMobile, "0", deductionpay,
                            "2", sendLX, 0);
                } else {
                    // The dialog shows the cost, and its pay(type) callback in initView submits
                    // the order.
                    payDialog.setPayCost(orderCostTv.getText().toString().trim());
                    payDialog.showPopupWindow();
                }
                break;
            case R.id.orderNoticeTv:
                jumpToWebViewActivity(Constant.getData("purchaseData"), "购买须知");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A CHOOSEADDRESS result requires a "bean" extra holding an address. Any result that is
        // not OK reloads the list, and the reload replaces an earlier non-default choice with the
        // default address.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSEADDRESS) {
                Parcelable parcelable = data.getParcelableExtra("bean");
                MyReceiveAddressBean.DataBean bean = (MyReceiveAddressBean.DataBean) parcelable;
                orderContactTv.setText(bean.getName() + " " + bean.getPhone());
                orderAddressTv.setText(bean.getAddress() + bean.getDetailAddress());

                receiveName = bean.getName();//收货人姓名
                receiverAddr = bean.getAddress() + bean.getDetailAddress();//收货人地址
                receiverMobile = bean.getPhone();//收货人手机号码
            } else if (requestCode == ADDADDRESS)
                mPresenter.getAddressList();
        } else {
            mPresenter.getAddressList();
        }
    }

    @Override
    protected DataConfimPresenter createPresenter() {
        return new DataConfimPresenter(this);
    }

    @Override
    public void getaddressSucc(MyReceiveAddressBean bean) {
        // An empty list clears the receiver fields, so buying with delivery "1" is blocked until
        // an address exists.
        if (bean.getData().size() != 0) {
            addAddressView.setVisibility(View.GONE);
            orderAddressView.setVisibility(View.VISIBLE);
            showAddress(bean);
        } else {
            addAddressView.setVisibility(View.VISIBLE);
            orderAddressView.setVisibility(View.GONE);
            addAddressView.setVisibility(View.VISIBLE);
            orderAddressView.setVisibility(View.GONE);
            orderContactTv.setText("");
            orderAddressTv.setText("");

            receiveName = "";//收货人姓名
            receiverAddr = "";//收货人地址
            receiverMobile = "";//收货人手机号码
        }
    }

    @Override
    public void confimOrderSucc(ConfimOrderBean bean, int type) {
        // The dialog's type, or 0 from the zero-cost path, is passed on unchanged together with
        // the order data.
        mPresenter.getOrderPayData(bean.getData(), type);
    }

    @Override
    public void getPayInfoSucc(PayDataBean bean) {
        // Flag "0" starts Alipay with the returned pay info. Any other flag shows the server
        // message and goes to the order list. The payment callbacks post messages 3, 4 and 5 to
        // handler rather than updating the UI directly.
        if (bean.getData().getFlag().equals("0")) {
            JPay.getIntance(DataConfimOrderActivity.this).toPay(JPay.PayMode.ALIPAY, bean.getData().getPayInfo(), new JPay.JPayListener() {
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
            UIUtils.showToast(bean.getMsg());
            toOrderView();
        }
    }

    @Override
    public void getWeChatPayInfoSucc(WeChatPayBean bean) {
        // Same flow for WeChat, except that a flag other than "0" goes to the order list without a
        // toast.
        if (bean.getData().getFlag().equals("0")) {
            JPay.getIntance(this).toWeChatPay(JPay.PayMode.WXPAY, bean.getData().getPayInfo(), new JPay.JPayListener() {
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
        } else
            toOrderView();
    }

    @Override
    public void getPriceFreeRes(PriceFreeBean bean) {
        // The tag is first reset from isFree. Code 201 then forces the cost to "0" and hides the
        // tag, and any other code leaves the cost from setViews or translatePirce in place.
        tvVipFreeTag.setVisibility(isFree ? View.VISIBLE : View.INVISIBLE);
        if (bean.getCode() == 201) {
            orderCostTv.setText("0");
            tvVipFreeTag.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The pay dialog is dismissed first so its window closes along with the activity. finish then
     * removes this screen from the back stack.
     */
    private void toOrderView() {
        if (payDialog != null && payDialog.isShowing())
            payDialog.dismiss();
        jumpToActivity(MyOrderActivity.class);
        finish();
    }

    private void showAddress(MyReceiveAddressBean bean) {
        //默认地址为1的，展现地址默认为1的地址
        int defaultposition = 0;
        // The first entry flagged "1" wins; flags "0","1","1" pick index 1. If no entry is
        // flagged, index 0 is used. getaddressSucc guarantees the list is not empty.
        for (int i = 0; i < bean.getData().size(); i++) {
            if (bean.getData().get(i).getIsDefault().equals("1")) {
                defaultposition = i;
                break;
            }
        }

        orderContactTv.setText(bean.getData().get(defaultposition).getName() + " " +
                bean.getData().get(defaultposition).getPhone());
        orderAddressTv.setText(bean.getData().get(defaultposition).getAddress() +
                bean.getData().get(defaultposition).getDetailAddress());

        receiveName = bean.getData().get(defaultposition).getName();//收货人姓名
        receiverAddr = bean.getData().get(defaultposition).getAddress() +
                bean.getData().get(defaultposition).getDetailAddress();//收货人地址
        receiverMobile = bean.getData().get(defaultposition).getPhone();//收货人手机号码
    }

    /**
     * Built with the no-argument constructor while the activity is being created, so it is bound
     * to that thread's looper. Message 3 means success, 4 means error and 5 means cancel. Each one
     * shows its toast after 500 ms through a new Handler, and only success goes on to the order
     * list.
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
            }
        }
    };
}
