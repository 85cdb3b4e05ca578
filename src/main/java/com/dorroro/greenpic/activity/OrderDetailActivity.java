/*
 * Shows one order's details and offers the actions its status allows: cancel, pay, download or
 * view, request or cancel a refund, and confirm receipt. initView reads the order id from the
 * intent and asks the presenter for the order. getOrderDetailSucc stores the result in
 * orderDetailBean, and both setBtnState and click read its status code. Button actions go back to
 * the presenter, and its success callbacks reload the order, so the screen is rebuilt from fresh
 * data after each change. Payment goes through PayDialog and then JPay, whose results reach the UI
 * as messages 3, 4 and 5 on handler.
 */
package com.dorroro.greenpic.activity;

import android.Manifest;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.OrderDetailPresenter;
import com.dorroro.greenpic.activity.view.OrderDetailView;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.OrderDetailBean;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.WeChatPayBean;
import com.dorroro.greenpic.dialog.PayDialog;
import com.dorroro.greenpic.utils.JPay;
import com.dorroro.greenpic.utils.UIUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class OrderDetailActivity extends BaseActivity<OrderDetailView, OrderDetailPresenter> implements OrderDetailView, EasyPermissions.PermissionCallbacks {
    /**
     * Request code passed to EasyPermissions for the storage request. onPermissionsGranted and
     * onPermissionsDenied do not check it.
     */
    public static int ACCESS_DOWNLIAD=1;
    /**
     * id comes from the intent and is used for reloads. orderNo is filled only when the pay dialog
     * is opened, and the dialog's pay callback reads it back.
     */
    String id = "", orderNo = "";
    /**
     * This stays null until the first getOrderDetailSucc. click and setBtnState both dereference
     * it, so both depend on the detail having loaded.
     */
    OrderDetailBean orderDetailBean;


    TextView detailCostTv;
    TextView detailBtn1;
    TextView detailBtn2;
    LinearLayout linearlayout;
    TextView detailStateTv;
    TextView detailContactTv;
    TextView detailAddressTv;
    LinearLayout detailAddressView;
    TextView detailTitleTv;
    TextView detailTotalTv;
    TextView detailOldCostTv;
    TextView detaildkTv;
    TextView detailVIPdkTv;
    TextView detailTotalCounts;
    TextView detailLastCostTv;
    TextView detailNoTv;
    TextView detailCreateTimeTv;
    TextView detailPayTimeTv;
    RelativeLayout detailPayTimeRe;
    TextView detailCancelTimeTv;
    RelativeLayout detailCancelTimeRe;
    TextView textview;
    LinearLayout LL1;
    LinearLayout LL2;
    LinearLayout LL3;
    LinearLayout LL4;
    RelativeLayout detailKDNoRe;
    TextView detailKDNoTv;
    RelativeLayout detailKDCompanyRe;
    TextView detailKDCompanyTv;
    PayDialog payDialog;
    /**
     * Set just before the permission check, so downLoadFile can still read it when a grant arrives
     * later through onPermissionsGranted.
     */
    String downLoadUrl="";
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_orderdetail;
    }

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("订单详情");
        // getStringExtra returns null when the extra is missing, and that value is passed straight
        // to getOrderDetail.
        id = getIntent().getStringExtra("id");

        UIUtils.setShadow(LL1, this);
        UIUtils.setShadow(detailAddressView, this);
        UIUtils.setShadow(LL2, this);
        UIUtils.setShadow(LL3, this);
        UIUtils.setShadow(LL4, this);

        // The dialog is built once and reused. Its pay callback sends the chosen pay type together
        // with the orderNo stored the last time the dialog was opened.
        payDialog = new PayDialog(this);
        payDialog.setItemClick(new PayDialog.Itemclick() {
            @Override
            public void pay(int type) {
                mPresenter.getOrderPayData(orderNo, type);
            }
        });
        // The response arrives through getOrderDetailSucc, which fills the fields and sets up the
        // buttons.
        mPresenter.getOrderDetail(id);
    }

    /**
     * Each button's action depends on the status code. Every handled branch either sends the
     * presenter a new status or starts a flow, and then returns; unmatched statuses reach break
     * and do nothing. Example: at status "5", detailBtn1 sends "3" and detailBtn2 sends "1".
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.detailBtn1:   //待支付: 取消订单  待收货: 申请退款
                if (orderDetailBean.getData().getStatus().equals("0")) {
                    mPresenter.setOrderStatus(orderDetailBean.getData().getId() + "", "4");
                    return;
                }
                if (orderDetailBean.getData().getStatus().equals("5")) {
                    mPresenter.setOrderStatus(orderDetailBean.getData().getId() + "", "3");
                    return;
                }
                break;
            case R.id.detailBtn2://待支付: 立即支付  已完成: 去下载/去查看  待发货: 申请退款  退款中: 取消退款  待收货: 确认收货
                if (orderDetailBean.getData().getStatus().equals("0")) {
                    // orderNo must be stored before the dialog shows, because the dialog's pay
                    // callback reads this field and not the bean.
                    orderNo = orderDetailBean.getData().getNo();
                    // The amount is concatenated with an empty string because the dialog takes it
                    // as text.
                    payDialog.setPayCost(orderDetailBean.getData().getAliWxPay() + "");
                    payDialog.showPopupWindow();
                    return;
                }

                if (orderDetailBean.getData().getStatus().equals("1")) {
                    // Type "1" downloads the url after a permission check. Type "0" opens the url
                    // in a web view, passing the goods name along. Any other type does nothing,
                    // but the branch still returns.
                    if(orderDetailBean.getData().getLx().equals("1")){
                        downLoadUrl=orderDetailBean.getData().getUrl();
                        checkpresion();

                    }else if(orderDetailBean.getData().getLx().equals("0")){
                        jumpToWebViewActivity(orderDetailBean.getData().getUrl(), orderDetailBean.getData().getGoodName());
                    }
                    return;
                }

                // Status "2" sends "3", the same code detailBtn1 sends at status "5"; the status
                // list above setBtnState maps it to refund in progress.
                if (orderDetailBean.getData().getStatus().equals("2")) {
                    mPresenter.setOrderStatus(orderDetailBean.getData().getId() + "", "3");
                    return;
                }

                if (orderDetailBean.getData().getStatus().equals("3")) {
                    mPresenter.setOrderStatus(orderDetailBean.getData().getId() + "", "5");
                    return;
                }
                if (orderDetailBean.getData().getStatus().equals("5")) {
                    mPresenter.setOrderStatus(orderDetailBean.getData().getId() + "", "1");
                    return;
                }
                break;
        }
    }
    private void checkpresion() {
        // All three permissions must already be held for the download to start at once. Otherwise
        // EasyPermissions asks for them with the rationale text and reports back through the
        // PermissionCallbacks methods.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            downLoadFile();
        } else {
            EasyPermissions.requestPermissions(this, "下载文件需要本地存储权限", ACCESS_DOWNLIAD, perms);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the system result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied. Without this line neither callback runs.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    public void getOrderDetailSucc(OrderDetailBean bean) {
        // The bean must be stored before setBtnState runs, because that method reads it from the
        // field.
        orderDetailBean = bean;
        setBtnState();

        double total = bean.getData().getTotal();

        //地址信息
        if (bean.getData().getSendLx().equals("1")) {
            // The address block appears only for delivery type "1". For any other type the whole
            // container is hidden.
            detailAddressView.setVisibility(View.VISIBLE);
            detailContactTv.setText(bean.getData().getReceiveName() + " " + bean.getData().getReceiverMobile());
            detailAddressTv.setText(bean.getData().getReceiverAddr());
        } else {
            detailAddressView.setVisibility(View.GONE);
        }
        detailTitleTv.setText(bean.getData().getGoodName());
        detailTotalTv.setText("¥" + bean.getData().getTotal());
        // Both total lines show the same undiscounted total.
        detailOldCostTv.setText("¥" + bean.getData().getTotal());
        detailTotalCounts.setText(String.format("共%s件,合计", bean.getData().getQty()));

        double lastCost = 0;
        // A null, empty or zero discount string counts as no discount. The null and empty checks
        // come first so parseDouble never receives them; a non-numeric value would still make
        // parseDouble throw. Example: total 100 with discount "20" gives lastCost 80, shown as
        // "-¥20" and as "¥" plus setdouble(80).
        if (bean.getData().getUserDiscount() == null || bean.getData().getUserDiscount().isEmpty() || Double.parseDouble(bean.getData().getUserDiscount()) == 0) {
            lastCost = total;
            detaildkTv.setText("-¥0");
            detailLastCostTv.setText("¥" + UIUtils.setdouble(lastCost));
        } else {
            double userDiscount = Double.parseDouble(bean.getData().getUserDiscount());
            lastCost = total - userDiscount;
            detaildkTv.setText("-¥" + bean.getData().getUserDiscount());
            detailLastCostTv.setText("¥" + UIUtils.setdouble(lastCost));
        }
        // detailCostTv gets the same final amount, without the currency sign.
        detailCostTv.setText(UIUtils.setdouble(lastCost));

        detailNoTv.setText(bean.getData().getNo());
        detailCreateTimeTv.setText(bean.getData().getCreateTime());
        // An empty pay time or cancellation time hides its whole row.
        if (!bean.getData().getPayTime().isEmpty()) {
            detailPayTimeRe.setVisibility(View.VISIBLE);
            detailPayTimeTv.setText(bean.getData().getPayTime());
        } else {
            detailPayTimeRe.setVisibility(View.GONE);
        }
        if (!bean.getData().getCancellationTime().isEmpty()) {
            detailCancelTimeRe.setVisibility(View.VISIBLE);
            detailCancelTimeTv.setText(bean.getData().getCancellationTime());
        } else {
            detailCancelTimeRe.setVisibility(View.GONE);
        }

        // The courier company and tracking number rows are cleared as well as hidden, so a reload
        // that drops these values leaves no old text behind.
        if (bean.getData().getCompany() != null && !bean.getData().getCompany().isEmpty()) {
            detailKDCompanyRe.setVisibility(View.VISIBLE);
            detailKDCompanyTv.setText(bean.getData().getCompany());
        } else {
            detailKDCompanyRe.setVisibility(View.GONE);
            detailKDCompanyTv.setText("");
        }

        if (bean.getData().getOutno() != null && !bean.getData().getOutno().isEmpty()) {
            detailKDNoRe.setVisibility(View.VISIBLE);
            detailKDNoTv.setText(bean.getData().getOutno());
        } else {
            detailKDNoRe.setVisibility(View.GONE);
            detailKDNoTv.setText("");
        }
    }

    @Override
    public void changeOrderStateSucc(String msg) {
        // After any status change the order is fetched again. That reruns getOrderDetailSucc,
        // which rebuilds the buttons for the new status.
        UIUtils.showToast(msg);
        mPresenter.getOrderDetail(id);
    }

    @Override
    public void getPayInfoSucc(PayDataBean bean) {
        // The pay dialog closes before JPay starts. Alipay results are turned into handler codes:
        // 3 for success, 4 for error and 5 for cancel.
        payDialog.dismiss();
        JPay.getIntance(this).toPay(JPay.PayMode.ALIPAY, bean.getData().getPayInfo(), new JPay.JPayListener() {
            @Override
            public void onPaySuccess() {
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onPayError(int i, String s) {
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onPayCancel() {
                handler.sendEmptyMessage(5);
            }
        });
    }

    @Override
    public void getWeChatPayInfoSucc(WeChatPayBean bean) {
        payDialog.dismiss();
        // Same flow as getPayInfoSucc, but through toWeChatPay with the WeChat pay info.
        JPay.getIntance(this).toWeChatPay(JPay.PayMode.WXPAY, bean.getData().getPayInfo(), new JPay.JPayListener() {
            @Override
            public void onPaySuccess() {
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onPayError(int i, String s) {
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onPayCancel() {
                handler.sendEmptyMessage(5);
            }
        });
    }

    @Override
    public void donwloadSucc(String path) {
        UIUtils.showToast("下载成功，文件地址是"+path);
    }

    //订单状态 0待支付 1已完成 2待发货 3退款中 4已取消 5待收货 6退款成功
    private void setBtnState() {
        // Each status branch sets the state label, its colour, the amount caption in textview and
        // the buttons. Statuses "0" and "5" show both buttons; the others hide both through
        // setHideBtn and may then show detailBtn2 alone. An unknown status leaves state empty and
        // the buttons unchanged.
        String state = "";

        String orderState = orderDetailBean.getData().getStatus();
        if (orderState.equals("0")) {
            state = "待支付";
            detailBtn1.setText("取消订单");
            detailBtn2.setText("立即支付");
            detailBtn1.setVisibility(View.VISIBLE);
            detailBtn2.setVisibility(View.VISIBLE);
            detailStateTv.setTextColor(getResources().getColor(R.color.c_FF4E25));
            textview.setText("需付");
        }
        if (orderState.equals("1")) {
            state = "已完成";
            textview.setText("已付");
            setHideBtn();
            detailStateTv.setTextColor(getResources().getColor(R.color.c_B9B9B9));
            // For a completed order, type "1" gets a download button only when a url is present,
            // while type "0" always gets a view button.
            if (orderDetailBean.getData().getLx().equals("1")) {
                if(!orderDetailBean.getData().getUrl().isEmpty()){
                    detailBtn2.setVisibility(View.VISIBLE);
                    detailBtn2.setText("去下载");
                }
            } else if (orderDetailBean.getData().getLx().equals("0")) {
                detailBtn2.setVisibility(View.VISIBLE);
                detailBtn2.setText("去查看");
            }
        }

        if (orderState.equals("2")) {
            state = "待发货";
            textview.setText("已付");
            detailStateTv.setTextColor(getResources().getColor(R.color.c_FF4E25));
            setHideBtn();
            // An order awaiting shipment offers a refund for type "1" without a url, or for type
            // "2". In every other case both buttons stay hidden.
            if (orderDetailBean.getData().getLx().equals("1")) {
                if(orderDetailBean.getData().getUrl().isEmpty()){
                    detailBtn2.setVisibility(View.VISIBLE);
                    detailBtn2.setText("申请退款");
                }
            } else if (orderDetailBean.getData().getLx().equals("2")) {
                detailBtn2.setVisibility(View.VISIBLE);
                detailBtn2.setText("申请退款");
            }

        }

        if (orderState.equals("3")) {
            state = "退款中";
            textview.setText("已付");
            detailStateTv.setTextColor(getResources().getColor(R.color.c_FF4E25));
            setHideBtn();
            detailBtn2.setVisibility(View.VISIBLE);
            detailBtn2.setText("取消退款");
        }

        if (orderState.equals("4")) {
            state = "已取消";
            linearlayout.setVisibility(View.GONE);
            textview.setText("订单金额");
            detailStateTv.setTextColor(getResources().getColor(R.color.c_B9B9B9));
            setHideBtn();
        }

        if (orderState.equals("5")) {
            state = "待收货";
            textview.setText("已付");
            detailStateTv.setTextColor(getResources().getColor(R.color.c_FF4E25));
            detailBtn1.setText("申请退款");
            detailBtn2.setText("确认收货");
            detailBtn1.setVisibility(View.VISIBLE);
            detailBtn2.setVisibility(View.VISIBLE);
        }

        if (orderState.equals("6")) {
            state = "退款成功";
            linearlayout.setVisibility(View.GONE);
            textview.setText("订单金额");
            detailStateTv.setTextColor(getResources().getColor(R.color.c_90BE7E));
            setHideBtn();
        }
        // The label is applied once, at the end. The status codes are distinct strings, so at most
        // one branch has set it.
        detailStateTv.setText(state);
    }

    private void setHideBtn() {
        detailBtn1.setVisibility(View.GONE);
        detailBtn2.setVisibility(View.GONE);
    }



    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        downLoadFile();
    }

    private void downLoadFile(){
        // The saved file path comes back through donwloadSucc.
        mPresenter.downLoadFile(downLoadUrl);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        UIUtils.showToast("您拒绝的本地数据储存权限");
    }

    /**
     * The handler is created on the activity's construction thread, the main thread, so
     * handleMessage runs there whatever thread JPay reports on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    // Each result is shown after a 500 ms delay, through a fresh Handler on the
                    // same thread. On success the order is reloaded by the bean's id, so the
                    // status and buttons update.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.showToast("支付成功");
                            mPresenter.getOrderDetail(orderDetailBean.getData().getId() + "");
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
