/*
 * Binds plant records to one of two card layouts chosen by each item's own type, then fills both
 * the same way through convertGrid. Each bind sets the names, an asset-font Latin name, the alias
 * row, a compressed image and a shadow. It also wires the detail button to ItemClick and shows a
 * phone icon that opens a CallPhoneDialog only for items flagged as having an ad.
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
import com.dorroro.greenpic.bean.BontanyBean;
import com.dorroro.greenpic.dialog.CallPhoneDialog;
import com.dorroro.greenpic.utils.ImageLoadUtil;
import com.dorroro.greenpic.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RandomBrowseAdapter extends BaseMultiItemQuickAdapter<BontanyBean, BaseViewHolder> {

    public static final int TYPE_HORIZONTAL = 1;
    public static final int TYPE_GRID = 2;

    public RandomBrowseAdapter(List<BontanyBean> data) {
        super(data);

        // TYPE_HORIZONTAL uses item_mycollect_grid and TYPE_GRID uses item_mycollect. Both layouts
        // must contain every view id that convertGrid looks up.
        addItemType(TYPE_HORIZONTAL, R.layout.item_mycollect_grid);
        addItemType(TYPE_GRID, R.layout.item_mycollect);

    }



    @Override
    public int getItemViewType(int position) {
        // Reads the type straight from the bean with no bounds check, so position must lie within
        // mData.
        return mData.get(position).getItemType();
    }

    @Override
    protected void convert(BaseViewHolder holder, BontanyBean bontanyBean) {
        // Both registered types take the same binding path, so only the inflated layout differs.
        // Any other type binds nothing.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case TYPE_HORIZONTAL:
                convertGrid(holder, bontanyBean);
                break;
            case TYPE_GRID:
                convertGrid(holder, bontanyBean);
                break;
            default:
                break;
        }
    }

    //网格显示
    protected void convertGrid(BaseViewHolder helper, BontanyBean item) {
        RoundedImageView imgView = helper.getView(R.id.itemImgView);
        TextView latinTv = helper.getView(R.id.itemLDNameTv);
        LinearLayout otherNameLayout = helper.getView(R.id.otherNameLL);
        LinearLayout itemLayout = helper.getView(R.id.itemLL);
        ImageView iconView = helper.getView(R.id.iconView);

        //设置别名显示隐藏
        if (item.getAlias() == null || item.getAlias().isEmpty()) {
            // INVISIBLE rather than GONE keeps the alias row's space, so the card layout does not
            // shift whether or not an alias exists.
            otherNameLayout.setVisibility(View.INVISIBLE);
        } else {
            otherNameLayout.setVisibility(View.VISIBLE);
        }

        //设置图片显示
        tfRegular = Typeface.createFromAsset(mContext.getAssets(), "fonts/timesi.ttf");
        latinTv.setTypeface(tfRegular);
        ImageLoadUtil.showYaSuoImage(mContext, item.getPic(), imgView);
        // The name fills both itemNameTv and itemTitleTv. The alias is written even when the row
        // above was hidden.
        helper.setText(R.id.itemNameTv, item.getName())
                .setText(R.id.itemTitleTv, item.getName())
                .setText(R.id.itemLDNameTv, item.getLatin())
                .setText(R.id.itemOtherNameTv, item.getAlias());

        UIUtils.setShadow(itemLayout, mContext);

        helper.setOnClickListener(R.id.itemDetailBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.goDetail(helper.getAdapterPosition());
                }
            }
        });

        //显示电话
        if (item.isHasAd()) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CallPhoneDialog callPhoneDialog = new CallPhoneDialog(mContext, item.getId());
                    callPhoneDialog.showPopupWindow();
                }
            });

        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    /**
     * Written by each convertGrid call and holds only the most recently created typeface.
     */
    Typeface tfRegular;
    ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void goDetail(int position);
    }
}
