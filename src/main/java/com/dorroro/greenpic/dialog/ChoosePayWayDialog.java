/*
 * Shows a bottom popup for paying an order, with a two-row payment method list, the order total,
 * the stored balance, an agreement check box and a balance switch. The constructor binds views and
 * loads the two rows, with the first one selected. showData then fills in the amounts from the
 * caller's total and values read through Constant, and sets whether the VIP row shows. The confirm
 * button passes the chosen method and balance flag to the ItemClick callback only when the check
 * box is ticked.
 */
package com.dorroro.greenpic.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.OpenVIPActivity;
import com.dorroro.greenpic.adapter.SelectPayAdapter;
import com.dorroro.greenpic.bean.ChoosePayWayBean;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.UIUtils;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class ChoosePayWayDialog extends BasePopupWindow {
    Context mContext;
    SelectPayAdapter selectPayAdapter;
    RecyclerView payRecy;
    TextView dialogDKTv;
    TextView dialogTotalTv;
    Button dialogBtn;
    CheckBox dialogCheck;
    Switch dialogSwitch;

    ItemClick itemClick;

    /**
     * Index of the selected payment row. It starts at 0 to match the row created as selected.
     */
    int oldSelPosition = 0;

    String orderNo = "";

    double zk = 0;//抵扣
    double cost = 0; //总价格
    double banalce = 0;//余额

    public ChoosePayWayDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        mContext = context;
        bindView();
    }

    LinearLayout showOpenVIPLL;

    private void bindView() {
        dialogCheck = (CheckBox) findViewById(R.id.dialogCheck);
        dialogBtn = findViewById(R.id.dialogBtn);
        payRecy = findViewById(R.id.payRecy);
        dialogTotalTv = findViewById(R.id.dialogTotalTv);
        dialogDKTv = findViewById(R.id.dialogDKTv);
        dialogSwitch = (Switch) findViewById(R.id.dialogSwitch);
        showOpenVIPLL = findViewById(R.id.showOpenVIPLL);

        payRecy.setLayoutManager(new LinearLayoutManager(mContext));
        selectPayAdapter = new SelectPayAdapter();
        payRecy.setAdapter(selectPayAdapter);

        // Opens the VIP activity and closes this popup.
        findViewById(R.id.openVIPTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.jumpToActivity(mContext, OpenVIPActivity.class);
                dismiss();
            }
        });

        findViewById(R.id.orderNoticeTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.jumpToWebActivity(mContext, "购买须知", Constant.getData("purchaseGenerate"));
            }
        });

        dialogBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the agreement box ticked, only a toast shows. With it ticked, row 0 maps
                // to "2" and row 1 to "1", and a checked switch sends "0", otherwise "1". Nothing
                // is sent when no callback is set.
                if (dialogCheck.isChecked()) {
                    if (itemClick != null) {
                        itemClick.confimPay(oldSelPosition == 0 ? "2" : "1", dialogSwitch.isChecked() ? "0" : "1");
                    }
                } else {
                    UIUtils.showToast("请先同意购买须知");
                }
            }
        });

        dialogSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        // Two fixed rows, the first created selected so that it matches oldSelPosition = 0.
        ArrayList<ChoosePayWayBean> datas = new ArrayList<>();
        datas.add(new ChoosePayWayBean(R.mipmap.icon_wechatpay, true, "微信"));
        datas.add(new ChoosePayWayBean(R.mipmap.icon_ali, false, "支付宝"));
        selectPayAdapter.setNewData(datas);

        selectPayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unselects the stored row before selecting the tapped one, keeping exactly one
                // row selected. Tapping the same row leaves it selected.
                selectPayAdapter.getData().get(oldSelPosition).setSel(false);
                selectPayAdapter.getData().get(position).setSel(true);
                selectPayAdapter.notifyDataSetChanged();
                oldSelPosition = position;
            }
        });

        findViewById(R.id.dialogClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void translatePrice() {
        if (banalce - zk > cost) {
            dialogBtn.setText("确定支付 ¥0元");
        } else {
            String priceStr = UIUtils.setdouble(cost - banalce - zk);
            dialogBtn.setText(String.format("确定支付 ¥%s元", priceStr));
        }
    }

    public void showData(String orderNo, String content) {
        this.orderNo = orderNo;
        // Both values are parsed as doubles, so a non-numeric content or stored balance throws
        // NumberFormatException. The total label shows content as given, while the balance is
        // formatted through UIUtils.setdouble.
        cost = Double.parseDouble(content);
        banalce = Double.parseDouble(Constant.getData("balance"));

        dialogDKTv.setText("¥" + UIUtils.setdouble(Double.valueOf(banalce)));

        dialogTotalTv.setText("¥" + content);

        // A stored level of "0" shows the row offering VIP, and any other value hides it.
        if (Constant.getData("level").equals("0")) {
            //还没开通VIP
            showOpenVIPLL.setVisibility(View.VISIBLE);
        } else {
            showOpenVIPLL.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the method code and balance flag described at the confirm button.
     */
    public interface ItemClick {
        void confimPay(String strPayWay, String str_balance);
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_choosepayway);
    }
}
