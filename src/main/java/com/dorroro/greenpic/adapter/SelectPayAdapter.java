/*
 * Binds payment-method rows with an icon resource, a title and a check icon taken from the item's
 * sel flag; it has no click handling, so callers change the beans and redraw.
 */
package com.dorroro.greenpic.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.ChoosePayWayBean;

public class SelectPayAdapter extends BaseQuickAdapter<ChoosePayWayBean, BaseViewHolder> {

    public SelectPayAdapter() {
        super(R.layout.item_selectpay);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoosePayWayBean item) {
        helper.setImageResource(R.id.itemIconImg,item.getImg());
        helper.setText(R.id.itemTitle,item.getTitle());
        if (item.isSel()) {
            helper.setImageResource(R.id.itemCheckImg,R.mipmap.icon_check);
        } else {
            helper.setImageResource(R.id.itemCheckImg,R.mipmap.icon_uncheck);
        }
    }
}
