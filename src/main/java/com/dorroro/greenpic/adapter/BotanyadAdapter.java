/*
 * Fills each ad row from its bean through BaseQuickAdapter.convert. The address is the non-empty
 * parts of addr1 to addr3, and the call icon gets its own listener that dials the row's phone
 * through CallPhoneHelper.
 */
package com.dorroro.greenpic.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.BotanyADBean;
import com.dorroro.greenpic.utils.CallPhoneHelper;

/**
 * 植物广告列表：每行一条广告的联系人、电话、地区和内容，点电话图标拨号。A tap elsewhere on the row goes
 * to the OnItemClickListener.
 */
public class BotanyadAdapter extends BaseQuickAdapter<BotanyADBean.DataBean.ListBean, BaseViewHolder> {

    public BotanyadAdapter() {
        super(R.layout.item_botanyad);
    }

    @Override
    protected void convert(BaseViewHolder helper, BotanyADBean.DataBean.ListBean item) {
        // The address text is built by join, so missing parts leave no extra spaces.
        helper.setText(R.id.itemNameTv, item.getName())
                .setText(R.id.itemPhoneTv, item.getPhone())
                .setText(R.id.itemAddressTv, join(item.getAddr1(), item.getAddr2(), item.getAddr3()))
                .setText(R.id.itemContentTv, item.getDetail());
        // The listener is set on every bind, so a recycled row always dials the phone of its
        // current item.
        helper.setOnClickListener(R.id.itemCallImg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to Activity, so the adapter must be used with an activity
                // context.
                CallPhoneHelper.getInstance().call(item.getPhone(), (Activity) mContext);
            }
        });
    }

    /**
     * The non-empty parts, one space apart.
     */
    private static String join(String... parts) {
        // Example: "A", null, "", "C" gives "A C"; if every part is null or empty the result is
        // "".
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                if (builder.length() > 0) {
                    builder.append(" ");
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
