/*
 * Binds search results to a list row or a grid card, depending on each result's item type. Both
 * binders load the compressed image, apply an asset font, and show a phone icon that opens a
 * CallPhoneDialog only for items flagged as having an ad. In the list row the Latin name sits
 * under the title. The grid card repeats the name, shows the alias only when present, and gives
 * the Latin name its own field. Neither binder sets a detail tap handler.
 */
package com.dorroro.greenpic.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.HandBotanyBean;
import com.dorroro.greenpic.dialog.CallPhoneDialog;
import com.dorroro.greenpic.utils.ImageLoadUtil;
import com.dorroro.greenpic.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SearchResultAdapter extends BaseMultiItemQuickAdapter<HandBotanyBean.RowsBean, BaseViewHolder> {

    public static final int TYPE_HORIZONTAL = 1;
    public static final int TYPE_GRID = 2;

    public SearchResultAdapter(List<HandBotanyBean.RowsBean> data) {
        super(data);

        addItemType(TYPE_HORIZONTAL, R.layout.item_searchresult);
        addItemType(TYPE_GRID, R.layout.item_searchresult_grid);
    }

    @Override
    public int getItemViewType(int position) {
        // Guards against an empty or stale list. An out-of-range position, such as 5 with three
        // items, reports TYPE_HORIZONTAL instead of throwing.
        if (mData == null || mData.isEmpty() || position <0 || position >= mData.size()) return TYPE_HORIZONTAL;
        return  mData.get(position).getItemType();
    }

    @Override
    protected void convert(BaseViewHolder holder, HandBotanyBean.RowsBean resultItemBean) {
        int itemViewType = holder.getItemViewType();
        // A type other than the two registered ones binds nothing and leaves the recycled views as
        // they were.
        switch (itemViewType) {
            case TYPE_HORIZONTAL:
                convertLinear(holder, resultItemBean);
                break;
            case TYPE_GRID:
                convertGrid(holder, resultItemBean);
                break;
            default:
                break;
        }
    }

    //线性显示
    protected void convertLinear(BaseViewHolder holder, HandBotanyBean.RowsBean item) {
        // A null item returns before any view is touched, so the row keeps its previous content.
        if (item == null) return;

        ImageView imgView = holder.getView(R.id.itemImg);
        TextView aliasNameTv = holder.getView(R.id.aliasNameTv);

        // In the list layout, aliasNameTv holds the Latin name, which is why the asset typeface is
        // applied to it below.
        holder.setText(R.id.itemTitleTv, item.getName())
                .setText(R.id.aliasNameTv, item.getLatin());
        ImageLoadUtil.showYaSuoImage(mContext, item.getPic(), imgView);

        tfRegular = Typeface.createFromAsset(mContext.getAssets(), "fonts/timesi.ttf");
        aliasNameTv.setTypeface(tfRegular);

        ImageView iconView = holder.getView(R.id.iconView);
        //显示电话
        if (item.isHasAd()){
            iconView.setVisibility(View.VISIBLE);
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getId is joined with an empty string to produce the String id the dialog
                    // takes.
                    CallPhoneDialog callPhoneDialog = new CallPhoneDialog(mContext, item.getId() + "");
                    callPhoneDialog.showPopupWindow();
                }
            });

        }else {
            iconView.setVisibility(View.GONE);
        }
    }

    //网格显示
    protected void convertGrid(BaseViewHolder holder, HandBotanyBean.RowsBean item) {
        if (item == null) return;

        LinearLayout itemLayout = holder.getView(R.id.itemLL);
        UIUtils.setShadow(itemLayout, mContext);

        RoundedImageView imgView = holder.getView(R.id.itemImg);
        TextView aliasNameTv = holder.getView(R.id.aliasNameTv);

        // In the grid layout, aliasNameTv repeats the name and the alias goes to itemOtherNameTv
        // instead.
        holder.setText(R.id.itemTitleTv, item.getName())
                .setText(R.id.aliasNameTv, item.getName());
        ImageLoadUtil.showYaSuoImage(mContext, item.getPic(), imgView);

        // Loaded on every bind and kept in the shared field, then applied to the Latin-name view
        // further down.
        tfRegular = Typeface.createFromAsset(mContext.getAssets(), "fonts/timesi.ttf");

        //设置别名显示隐藏
        if (item.getAlias() == null || item.getAlias().isEmpty()) {
            // The alias text is written only in the shown branch, so a hidden row may still hold
            // an earlier item's alias.
            holder.setVisible(R.id.otherNameLL, false);
        } else {
            holder.setVisible(R.id.otherNameLL, true);
            TextView itemOtherNameTv =  holder.getView(R.id.itemOtherNameTv);
            itemOtherNameTv.setText(item.getAlias());
        }

        TextView latinTv = holder.getView(R.id.itemLDNameTv);
        latinTv.setTypeface(tfRegular);
        // A null Latin name leaves the field empty.
        latinTv.setText( item.getLatin());


        ImageView iconView = holder.getView(R.id.iconView);
        //显示电话
        if (item.isHasAd()){
            // Visibility is set in both branches on each bind so a recycled card does not keep an
            // earlier item's icon.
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
    /**
     * Overwritten by each bind; it holds only the last typeface created.
     */
    Typeface tfRegular;

}
