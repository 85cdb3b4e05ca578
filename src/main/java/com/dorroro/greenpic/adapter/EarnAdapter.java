/*
 * Shows each earnings record. The type tells a withdrawal from income, and that choice sets the
 * title fallback, the money sign and whether a state label appears.
 */
package com.dorroro.greenpic.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.EarnBean;

/**
 * 收益明细：每行一笔收益（+金额）或提现（-金额，带审核状态），及其说明和时间。
 */
public class EarnAdapter extends BaseQuickAdapter<EarnBean.DataBean.ListBean, BaseViewHolder> {

    public EarnAdapter() {
        super(R.layout.item_earn);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarnBean.DataBean.ListBean item) {
        // Type "1" is a withdrawal; any other type, null included, counts as income and gets no
        // state text.
        boolean withdraw = "1".equals(item.getType());
        // An empty or null remark falls back to 提现 or 收益 by type.
        String title = item.getRemark() == null || item.getRemark().isEmpty() ? (withdraw ? "提现" : "收益") : item.getRemark();
        String state = "";
        if (withdraw) {
            // For withdrawals, status "0" is 审核中, "1" is 已到账 and anything else is 未通过.
            state = "0".equals(item.getStatus()) ? "审核中" : ("1".equals(item.getStatus()) ? "已到账" : "未通过");
        }
        // Example: a withdrawal of money "50" shows "-50", and income of "50" shows "+50".
        helper.setText(R.id.itemTitleTv, title)
                .setText(R.id.itemMoneyTv, (withdraw ? "-" : "+") + item.getMoney())
                .setText(R.id.itemStateTv, state)
                .setText(R.id.itemTimeTv, item.getCreateTime());
    }
}
