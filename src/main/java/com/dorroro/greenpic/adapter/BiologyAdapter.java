/*
 * Renders filter options as a list of text labels whose look follows each BontanyFilterBean's
 * pressable and selected flags. Taps are reported by adapter position to an ItemClick given
 * through setItemClick. The adapter never changes those flags, so a new look appears only after
 * rows are bound again.
 */
package com.dorroro.greenpic.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.BontanyFilterBean;

public class BiologyAdapter extends BaseQuickAdapter<BontanyFilterBean, BaseViewHolder> {
    ItemClick itemClick;

    public BiologyAdapter() {
        super(R.layout.item_menu1);
    }

    @Override
    protected void convert(BaseViewHolder helper, BontanyFilterBean item) {
        final TextView view = helper.getView(R.id.itemTitleTv);
        view.setText(item.getDictLabel());
        // The position is read at tap time, so changes to the list after binding still report the
        // current index. With no listener set, a tap does nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.click(helper.getAdapterPosition());
                }
            }
        });

        // Rows at adapter positions 1 and 2 are made INVISIBLE, so they keep their space but show
        // no label and take no taps. Every other row is set VISIBLE again for views recycled from
        // those rows.
        if (helper.getAdapterPosition() == 1 || helper.getAdapterPosition() == 2) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        // Each branch sets the enabled state, padding, background and text colour together,
        // because recycled rows keep a previous item's settings. A non-pressable item gets grey
        // c_B5B5B5 text and bottom padding dp15, whatever its selected flag.
        if (!item.isCanPress()) {
            view.setEnabled(false);
            view.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.dp9), 0, (int) mContext.getResources().getDimension(R.dimen.dp15));
            view.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_unchoose2));
            view.setTextColor(mContext.getResources().getColor(R.color.c_B5B5B5));
        } else {
            view.setEnabled(true);
            // A selected, pressable item gets the choose2 background, white text and bottom
            // padding dp13. An unselected one gets unchoose2, c_626262 text and dp15.
            if (item.isIssel()) {
                view.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.dp9), 0, (int) mContext.getResources().getDimension(R.dimen.dp13));
                view.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_choose2));
                view.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                view.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.dp9), 0, (int) mContext.getResources().getDimension(R.dimen.dp15));
                view.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_unchoose2));
                view.setTextColor(mContext.getResources().getColor(R.color.c_626262));
            }
        }
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Called with the tapped label's adapter position.
     */
    public interface ItemClick {
        void click(int position);
    }
}
