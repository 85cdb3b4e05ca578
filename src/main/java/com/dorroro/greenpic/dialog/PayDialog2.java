package com.dorroro.greenpic.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.utils.Constant;

/**
 * 开通会员的支付弹窗：PayDialog 的支付方式选择（0 支付宝，1 微信），再加余额抵扣开关。
 */
public class PayDialog2 extends PayDialog {

    Switch dialogSwitch;
    TextView dialogDKTv;
    Itemclick confimClick;

    public PayDialog2(Context mContext) {
        super(mContext);
        dialogSwitch = findViewById(R.id.dialogSwitch);
        dialogDKTv = findViewById(R.id.dialogDKTv);
        // The pay button of PayDialog reports the chosen row; the switch is added to it here.
        super.setItemClick(new PayDialog.Itemclick() {
            @Override
            public void pay(int selposition) {
                if (confimClick != null) {
                    confimClick.confimPay(selposition, dialogSwitch.isChecked() ? "0" : "1");
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_pay2);
    }

    /**
     * Shows the balance as last stored, then the dialog.
     */
    @Override
    public void showPopupWindow() {
        dialogDKTv.setText("余额 ¥" + Constant.getData("balance"));
        super.showPopupWindow();
    }

    public void setItemClick(Itemclick itemclick) {
        this.confimClick = itemclick;
    }

    /**
     * payMode is the row: 0 支付宝, 1 微信. deduction is "0" to pay from the balance first, "1"
     * not to, as the other order screens send it.
     */
    public interface Itemclick {
        void confimPay(int payMode, String deduction);
    }
}
