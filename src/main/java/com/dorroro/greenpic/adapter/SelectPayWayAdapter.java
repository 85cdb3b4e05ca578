/*
 * Binds payment-way rows with an icon, title, check icon and an action label, and reports taps on
 * the label and on the whole row as adapter positions through ItemClick. The label depends on both
 * the position and the item's addEdit flag: the first row uses authorization wording, every other
 * row uses add or modify wording. The adapter never changes selection itself; the listener gets
 * the position and must update the beans.
 */
package com.dorroro.greenpic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.ChoosePayWayBean;

public class SelectPayWayAdapter extends BaseQuickAdapter<ChoosePayWayBean, BaseViewHolder> {
    public interface ItemClick {
        void editInfo(int pos);

        void choose(int pos);
    }

    /**
     * May be null; both handlers check it before calling.
     */
    ItemClick itemClick;

    public SelectPayWayAdapter() {
        super(R.layout.item_selectpayway);
    }


    @Override
    protected void convert(BaseViewHolder helper, ChoosePayWayBean item) {
        ImageView checkImg = helper.getView(R.id.itemCheckImg);
        TextView editTv = helper.getView(R.id.itemEditTv);
        helper.setImageResource(R.id.itemImg, item.getImg());
        helper.setText(R.id.itemTitle, item.getTitle());
        if (item.isSel()) {
            checkImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_check));
        } else {
            checkImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_uncheck));
        }

        // Only position 0 gets the authorization labels, so reordering the list changes which item
        // shows them.
        if (helper.getAdapterPosition() == 0) {
            if (item.isAddEdit()) {
                editTv.setText("去授权");
            } else {
                editTv.setText("重新授权");
            }
        } else {
            if (item.isAddEdit()) {
                editTv.setText("去添加");
            } else {
                editTv.setText("去修改");
            }
        }

        helper.setOnClickListener(R.id.itemEditTv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    // The position is read at tap time rather than bind time so it stays right
                    // after moves; RecyclerView gives -1 if the row is being removed.
                    itemClick.editInfo(helper.getAdapterPosition());
                }
            }
        });
        helper.setOnClickListener(R.id.itemLL, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.choose(helper.getAdapterPosition());
                }
            }
        });
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }
}
