/*
 * Lets a user pick a membership plan and pay for it. initView reads the stored profile and
 * membership values, wires a four-column plan grid and a PayDialog2, then asks VIPPresenter for
 * plans; getVIPDataSucc preselects the level-12 plan and hands the list to the adapter. The
 * selection lives in oldPosition, shared by the grid listener, the confirm button and the dialog
 * callback that calls openVIP. OpenVIPData forwards an order number for payment data, the
 * payment-info callbacks start the JPay flow, and its outcomes pass through handler before
 * toOrderView returns RESULT_OK.
 */
package com.dorroro.greenpic.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.VIPPresenter;
import com.dorroro.greenpic.activity.view.VIPView;
import com.dorroro.greenpic.adapter.ChoosePriceAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.VIPBean;
import com.dorroro.greenpic.bean.WeChatPayBean;
import com.dorroro.greenpic.dialog.PayDialog2;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.ImageLoadUtil;
import com.dorroro.greenpic.utils.JPay;
import com.dorroro.greenpic.utils.UIUtils;
import com.dorroro.greenpic.weights.RoundImageView;

/**
 * 开通会员页面
 */
public class OpenVIPActivity extends BaseActivity<VIPView, VIPPresenter> implements VIPView {

    RelativeLayout headRe;
    RoundImageView headImg;
    TextView userNameTv;
    ImageView vipImg;
    RecyclerView vipRecy;
    Button confimBtn;
    TextView isOpenVipTv;
    TextView textview2;
    TextView textview;
    TextView tvVipName;
    TextView tvVipTime;
    LinearLayout llContent;
    ImageView imgVip;
    /**
     * 是否开通VIP
     */
    boolean isVIP;
    /**
     * Created once in initView; its cost text is updated on every plan selection so the dialog
     * shows the chosen plan's money.
     */
    PayDialog2 payDialog;
    ChoosePriceAdapter choosePriceAdapter;

    /**
     * Index of the selected plan in choosePriceAdapter's data, or -1 when none; click refuses to
     * open the pay dialog while it is -1, and confimPay reads the plan at this index.
     */
    int oldPosition = -1;

    @Override
    public void initView() {
        super.initView();
        hideBaseToolBar();
        // Pushes the header below the status bar by using the bar height as top margin; the cast
        // requires headRe to sit in a RelativeLayout.
        int navBarHeight = UIUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headRe.getLayoutParams();
        params.topMargin = navBarHeight;
        headRe.setLayoutParams(params);
        // Defaults to false when the caller passed no extra, which shows the non-member icon and
        // an empty expiry text.
        isVIP = getIntent().getBooleanExtra("isVIP", false);

        payDialog = new PayDialog2(this);
        payDialog.setItemClick(new PayDialog2.Itemclick() {
            @Override
            public void confimPay(int payMode, String password) {
                // Reads level and id from the plan at oldPosition; the dialog is only shown after
                // click has checked that a selection exists.
                mPresenter.openVIP(choosePriceAdapter.getData().get(oldPosition).getLevel(), payMode, password, choosePriceAdapter.getData().get(oldPosition).getId());
            }
        });

        choosePriceAdapter = new ChoosePriceAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        vipRecy.setLayoutManager(gridLayoutManager);
        vipRecy.setAdapter(choosePriceAdapter);
        choosePriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the previous selection first so at most one plan carries the selected
                // flag; notifyDataSetChanged then redraws every item.
                if (oldPosition != -1) {
                    choosePriceAdapter.getData().get(oldPosition).setSel(false);
                }
                choosePriceAdapter.getData().get(position).setSel(true);
                choosePriceAdapter.notifyDataSetChanged();
                payDialog.setPayCost(choosePriceAdapter.getData().get(position).getMoney() + "");
                oldPosition = position;
                // Empty tips fall back to the vipnotice string for the notice text, but
                // addReamrkView still gets the raw tips.
                if (TextUtils.isEmpty(choosePriceAdapter.getData().get(position).getTips())) {
                    textview2.setText(getResources().getString(R.string.vipnotice));
                } else {
                    textview2.setText(choosePriceAdapter.getData().get(position).getTips());
                }
                textview.setText(choosePriceAdapter.getData().get(position).getRemark() + "的尊享特权：");
                addReamrkView(choosePriceAdapter.getData().get(position).getTips());
                setIcon(choosePriceAdapter.getData().get(position).getId());
            }
        });


        // Picture and nickname come from Constant's stored values, not from the intent.
        ImageLoadUtil.showImg(this, Constant.getData("image"), headImg);
        userNameTv.setText(Constant.getData("nickname"));
        if (isVIP) {
            String invalidTime = Constant.getData("invalidTime");
            isOpenVipTv.setText("到期时间:" + invalidTime);
            vipImg.setImageResource(R.mipmap.icon_isvip);
        } else {
            isOpenVipTv.setText("");
            vipImg.setImageResource(R.mipmap.icon_unvip);
        }
        // The grid is filled only in getVIPDataSucc; until then the adapter has no items to tap.
        mPresenter.getVIPdata();


        //会员等级315月度，318半年，316年度, 317企业年度
        String number = Constant.getData("number");
        // An empty stored number means non-member; a non-empty number outside the four listed
        // codes still shows the expiry line and member background but leaves the name text as laid
        // out.
        if (TextUtils.isEmpty(number)) {
            tvVipName.setBackgroundResource(R.drawable.shap_no_vip_15_bg);
            tvVipName.setText("非会员");
            tvVipTime.setVisibility(View.GONE);

        } else {
            String invalidTime = Constant.getData("invalidTime");
            tvVipTime.setText("到期时间:" + invalidTime);
            tvVipTime.setVisibility(View.VISIBLE);
            tvVipName.setBackgroundResource(R.drawable.shap_vip_15_bg);
            if ("315".equals(number)) {
                tvVipName.setText("月度VIP");

            } else if ("318".equals(number)) {
                tvVipName.setText("半年VIP");


            } else if ("316".equals(number)) {
                tvVipName.setText("年度VIP");


            } else if ("317".equals(number)) {
                tvVipName.setText("企业年度VIP");

            }
        }


    }

    /**
     * Rebuilds the perks list from tips text, one row per newline-separated line; for "a\nb\nc"
     * three rows get backgrounds 1, 2 and 3, and rows past the seventh reuse background 1. Empty
     * text returns before removeAllViews, so the rows of the earlier plan stay.
     */
    private void addReamrkView(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        llContent.removeAllViews();
        String[] split = s.split("\n");


        for (int i = 0; i < split.length; i++) {
            LayoutInflater from = LayoutInflater.from(this);
            // Inflating with a null parent drops the item root's layout parameters; addView then
            // gives the row llContent's defaults.
            View view = from.inflate(R.layout.layout_select_vip_reamk_item, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            ImageView img = view.findViewById(R.id.img);
            tv_name.setText(split[i]);

            switch (i) {
                case 0:
                    img.setBackgroundResource(R.mipmap.bg_select_vip_1);

                    break;
                case 1:
                    img.setBackgroundResource(R.mipmap.bg_select_vip_2);

                    break;
                case 2:
                    img.setBackgroundResource(R.mipmap.bg_select_vip_3);

                    break;
                case 3:
                    img.setBackgroundResource(R.mipmap.bg_select_vip_4);

                    break;
                case 4:
                    img.setBackgroundResource(R.mipmap.bg_select_vip_5);

                    break;
                case 5:
                    img.setBackgroundResource(R.mipmap.bg_select_vip_6);

                    break;
                case 6:
                    img.setBackgroundResource(R.mipmap.bg_select_vip_7);

                    break;
                default:
                    img.setBackgroundResource(R.mipmap.bg_select_vip_1);

                    break;


            }

            llContent.addView(view);
        }


    }

    /**
     * Picks the large plan image by plan id; only ids 1, 2, 3 and 12 are mapped, and any other id
     * leaves the previous image in place.
     */
    private void setIcon(int id) {
        switch (id) {
            case 1:
                imgVip.setBackgroundResource(R.mipmap.bg_vip_1);

                break;
            case 2:
                imgVip.setBackgroundResource(R.mipmap.bg_vip_2);

                break;
            case 3:
                imgVip.setBackgroundResource(R.mipmap.bg_vip_3);

                break;
            case 12:
                imgVip.setBackgroundResource(R.mipmap.bg_vip_4);

                break;
        }
    }


    /**
     * Handles the three views bound to this method: either back image finishes the activity, and
     * confirm opens the pay dialog only once a plan is selected.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.backImg2:
            case R.id.backImg: {
                finish();
            }
            break;
            case R.id.confimBtn: {
                if (oldPosition == -1) {
                    UIUtils.showToast("请选择会员种类");
                    return;
                }
                payDialog.showPopupWindow();
            }
            break;
        }

    }


    @Override
    protected VIPPresenter createPresenter() {
        return new VIPPresenter(this);
    }

    /**
     * Preselects the first plan whose level is 12, filling dialog cost, notice, heading, perks and
     * image just as a tap would. If no plan has level 12, nothing is selected and oldPosition
     * keeps its earlier value. The flag is set on the beans before setNewData, so the grid draws
     * the selection at once.
     */
    @Override
    public void getVIPDataSucc(VIPBean vipBean) {
        for (int i = 0; i < vipBean.getData().size(); i++) {
            int level = vipBean.getData().get(i).getLevel();
            if (level == 12) {
                oldPosition = i;
                vipBean.getData().get(i).setSel(true);
                payDialog.setPayCost(vipBean.getData().get(i).getMoney() + "");
                if (TextUtils.isEmpty(vipBean.getData().get(i).getTips())) {
                    textview2.setText(getResources().getString(R.string.vipnotice));
                } else {
                    textview2.setText(vipBean.getData().get(i).getTips());
                }
                textview.setText(vipBean.getData().get(i).getRemark() + "的尊享特权：");
                addReamrkView(vipBean.getData().get(i).getTips());
                setIcon(vipBean.getData().get(i).getId());
                break;
            }
        }
        choosePriceAdapter.setNewData(vipBean.getData());

    }

    @Override
    public void OpenVIPData(String orderNumber, int payMode) {
        mPresenter.getOrderPayData(orderNumber, payMode);
    }

    @Override
    public void getPayInfoSucc(PayDataBean addOrderBean) {
        // A flag of "0" starts the Alipay flow with payInfo; any other flag shows payInfo as a
        // toast and closes the page through toOrderView with RESULT_OK.
        if (addOrderBean.getData().getFlag().equals("0")) {
            JPay.getIntance(OpenVIPActivity.this).toPay(JPay.PayMode.ALIPAY, addOrderBean.getData().getPayInfo(), new JPay.JPayListener() {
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

        } else {
            UIUtils.showToast(addOrderBean.getData().getPayInfo());
            toOrderView();
        }
    }

    @Override
    public void getWeChatPayInfoSucc(WeChatPayBean weChatPayBean) {
        // Same flow as getPayInfoSucc but for WeChat pay; a flag other than "0" closes the page
        // without a toast.
        if (weChatPayBean.getData().getFlag().equals("0")) {
            JPay.getIntance(OpenVIPActivity.this).toWeChatPay(JPay.PayMode.WXPAY, weChatPayBean.getData().getPayInfo(), new JPay.JPayListener() {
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
        } else {
            toOrderView();
        }
    }

    /**
     * Moves the JPay callbacks onto this handler's thread: 3 for success, 4 for error, 5 for
     * cancel. Each toast is posted a further 500 ms later, and only success then calls
     * toOrderView.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            UIUtils.showToast("支付成功");
                            toOrderView();
                        }
                    }, 500);

                    break;
                case 4:
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            UIUtils.showToast("支付失败");
                        }
                    }, 500);
                    break;
                case 5:
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            UIUtils.showToast("取消支付");
                        }
                    }, 500);

                    break;
            }
        }
    };

    /**
     * Dismisses the pay dialog if it is showing, stores "1" under the level key, and finishes with
     * RESULT_OK and an empty intent; this runs after payment success and whenever the flag is not
     * "0".
     */
    private void toOrderView() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        Constant.setData("level", "1");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_openvip;
    }



}
