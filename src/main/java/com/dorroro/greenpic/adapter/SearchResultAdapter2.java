/*
 * Binds search results to item_mycollect cards showing the name, an alias row, the Latin name in
 * an asset font, a compressed image and a shadow. Tapping the detail button or anywhere else on
 * the card calls the same goDetail callback with the row's adapter position. A phone icon that
 * opens a CallPhoneDialog appears only for items flagged as having an ad.
 */
package com.dorroro.greenpic.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.SearchResultBean2;
import com.dorroro.greenpic.dialog.CallPhoneDialog;
import com.dorroro.greenpic.utils.ImageLoadUtil;
import com.dorroro.greenpic.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class SearchResultAdapter2 extends BaseQuickAdapter<SearchResultBean2.RowsBean, BaseViewHolder> {

    public SearchResultAdapter2() {
        super(R.layout.item_mycollect);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean2.RowsBean item) {
        LinearLayout itemLayout = helper.getView(R.id.itemLL);
        LinearLayout otherNameLayout = helper.getView(R.id.otherNameLL);
        TextView latinTv = helper.getView(R.id.itemLDNameTv);
        ImageView iconView = helper.getView(R.id.iconView);

        //设置别名显示隐藏
        if (item.getAlias() == null || item.getAlias().isEmpty()) {
            // INVISIBLE keeps the alias row's space so the card does not shift, and the alias text
            // is still written below even when null.
            otherNameLayout.setVisibility(View.INVISIBLE);
        } else {
            otherNameLayout.setVisibility(View.VISIBLE);
        }

        // A new typeface is created from the asset on every bind and stored in the shared field.
        tfRegular = Typeface.createFromAsset(mContext.getAssets(), "fonts/timesi.ttf");
        latinTv.setTypeface(tfRegular);

        RoundedImageView imgView = helper.getView(R.id.itemImgView);

        UIUtils.setShadow(itemLayout, mContext);

        ImageLoadUtil.showYaSuoImage(mContext, item.getPic(), imgView);
        // The name fills both itemNameTv and itemTitleTv.
        helper.setText(R.id.itemNameTv, item.getName())
                .setText(R.id.itemTitleTv, item.getName())
                .setText(R.id.itemLDNameTv, item.getLatin())
                .setText(R.id.itemOtherNameTv, item.getAlias());

        helper.setOnClickListener(R.id.itemDetailBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.goDetail(helper.getAdapterPosition());
                }
            }
        });
        // The whole card gets a second listener so a tap outside the button also opens the detail.
        // A tap on the button itself is handled by the button's own listener.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.goDetail(helper.getAdapterPosition());
                }
            }
        });
        //显示电话
        if (item.isHasAd()){
            // Visibility is set in both branches because holders are recycled, so an item without
            // an ad does not keep an earlier item's visible icon.
            iconView.setVisibility(View.VISIBLE);
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CallPhoneDialog callPhoneDialog = new CallPhoneDialog(mContext, item.getId() + "");
                    callPhoneDialog.showPopupWindow();
                }
            });

        }else {
            iconView.setVisibility(View.GONE);
        }
    }
    Typeface tfRegular;
    /**
     * Null until setItemClick is called; both tap handlers skip the callback while it is unset.
     */
    ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void goDetail(int position);
    }

}
