package com.dorroro.greenpic.dialog;

import android.content.Context;

import com.dorroro.greenpic.bean.MainADFeeBean;

/**
 * 发布广告的支付弹窗：ChoosePayWayDialog 本身（微信/支付宝、余额抵扣、购买须知），金额取自广告费用。
 * Its ItemClick reports the pay way ("2" 微信, "1" 支付宝) and the deduction ("0" 抵扣, "1" 不抵扣).
 */
public class RelasePayDialog extends ChoosePayWayDialog {

    public RelasePayDialog(Context context) {
        super(context);
    }

    /**
     * Shows the fee of the chosen period; the price must be a number.
     */
    public void showData(MainADFeeBean bean) {
        showData("", bean.getData().getPrice());
    }
}
