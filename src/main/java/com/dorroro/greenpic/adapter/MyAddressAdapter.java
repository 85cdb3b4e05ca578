/*
 * Shows the user's saved addresses in item_myaddress rows with the name, phone, full address and a
 * default marker. Four tap targets each report the click-time adapter position to the ItemClick
 * set through setItemClick: edit, delete, the default marker and the whole row. The adapter
 * changes no data itself, so the host must update the list and refresh it.
 */
package com.dorroro.greenpic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.MyReceiveAddressBean;
import com.dorroro.greenpic.utils.UIUtils;

public class MyAddressAdapter extends BaseQuickAdapter<MyReceiveAddressBean.DataBean, BaseViewHolder> {

    public MyAddressAdapter() {
        super(R.layout.item_myaddress);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyReceiveAddressBean.DataBean item) {
        RelativeLayout itemRe = helper.getView(R.id.itemRe);
        UIUtils.setShadow(itemRe, mContext);
        ImageView itemIsDefaultImg = helper.getView(R.id.itemIsDefaultImg);
        // The region part and the detail part are joined with no separator. For example, "City A"
        // plus "Road 1" shows as "City ARoad 1".
        helper.setText(R.id.itemNameTv, item.getName())
                .setText(R.id.itemMobileTv, item.getPhone())
                .setText(R.id.itemAddressTv, item.getAddress() + item.getDetailAddress());
        // Only isDefault "1" draws the checked icon, and any other value draws the unchecked one.
        // A null isDefault throws at equals.
        if (item.getIsDefault().equals("1")) {
            itemIsDefaultImg.setImageResource(R.mipmap.icon_check);
        } else {
            itemIsDefaultImg.setImageResource(R.mipmap.icon_uncheck);
        }
        // The holder's setOnClickListener calls are chained. A tap on a clickable child such as
        // itemEditLL, itemDeleteLL or itemIsDefaultImg is consumed by that child, and taps
        // elsewhere on itemRe go to chooseItem.
        helper.setOnClickListener(R.id.itemEditLL, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.setEditAddress(helper.getAdapterPosition());
                }
            }
        })
                .setOnClickListener(R.id.itemRe, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.chooseItem(helper.getAdapterPosition());
                        }
                    }
                })
                .setOnClickListener(R.id.itemDeleteLL, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.setDeleteAddress(helper.getAdapterPosition());
                        }
                    }
                }).setOnClickListener(R.id.itemIsDefaultImg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.setDefaultAddress(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Stays null until setItemClick is called, and each listener checks it, so taps are ignored
     * until then.
     */
    ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Each method receives the adapter position of the tapped row. The host looks up the address
     * at that position in the adapter's data.
     */
    public interface ItemClick {
        void setEditAddress(int index);

        void setDeleteAddress(int index);

        void setDefaultAddress(int index);

        void chooseItem(int index);

    }
}
