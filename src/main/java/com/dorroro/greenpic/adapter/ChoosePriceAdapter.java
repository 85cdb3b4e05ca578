/*
 * Shows each membership tier's remark and money, with the price formatted by UIUtils.setdouble
 * after a "¥" sign.
 */
package com.dorroro.greenpic.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.VIPBean;
import com.dorroro.greenpic.utils.UIUtils;

/**
 * 会员套餐：每格一个等级的名称和价格，选中的一格描绿边。The owner sets sel and redraws; taps go to the
 * OnItemClickListener.
 */
public class ChoosePriceAdapter extends BaseQuickAdapter<VIPBean.DataBean, BaseViewHolder> {

    public ChoosePriceAdapter() {
        super(R.layout.item_chooseprice);
    }

    @Override
    protected void convert(BaseViewHolder helper, VIPBean.DataBean item) {
        helper.setText(R.id.itemNameTv, item.getRemark())
                .setText(R.id.itemPriceTv, "¥" + UIUtils.setdouble(item.getMoney()));
        // Only the item's sel flag picks the background; the adapter keeps no selection of its
        // own.
        helper.getView(R.id.itemLL).setBackgroundResource(item.isSel() ? R.drawable.layouts2_green_stroke_15 : R.drawable.circle_gary_15);
    }
}
