/*
 * Shows collected plant entries in item_mycollect rows with a picture, the name (written to two
 * views), the Latin name in a font loaded from assets, and the alias. The detail button reports
 * the click-time adapter position to the ItemClick set through setItemClick.
 */
package com.dorroro.greenpic.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.CollectBean;
import com.dorroro.greenpic.utils.ImageLoadUtil;
import com.dorroro.greenpic.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyCollectAdapter extends BaseQuickAdapter<CollectBean.DataBean.ListBean, BaseViewHolder> {


    public MyCollectAdapter() {
        super(R.layout.item_mycollect);
    }


    @Override
    protected void convert(BaseViewHolder helper, CollectBean.DataBean.ListBean item) {
        RoundedImageView itemImgView = (RoundedImageView) helper.getView(R.id.itemImgView);
        TextView itemLDNameTv = helper.getView(R.id.itemLDNameTv);
        LinearLayout linearLayout = helper.getView(R.id.itemLL);
        UIUtils.setShadow(linearLayout, mContext);
        // The typeface is created from the asset on every bind and stored in tfRegular, which the
        // next bind overwrites. Only the Latin-name view uses it.
        tfRegular = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/timesi.ttf");
        itemLDNameTv.setTypeface(tfRegular);
        ImageLoadUtil.showImg(mContext, item.getPic(), itemImgView);
        // itemTitleTv and itemNameTv both receive getName().
        helper.setText(R.id.itemTitleTv, item.getName())
                .setText(R.id.itemNameTv, item.getName())
                .setText(R.id.itemLDNameTv, item.getLatin())
                .setText(R.id.itemOtherNameTv, item.getAlias());
        helper.setOnClickListener(R.id.itemDetailBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.click(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * itemClick stays null until setItemClick is called, and detail taps are ignored while it is
     * null.
     */
    ItemClick itemClick;
    Typeface tfRegular;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * click receives the adapter position of the row whose detail button was tapped.
     */
    public interface ItemClick {
        void click(int index);
    }
}
