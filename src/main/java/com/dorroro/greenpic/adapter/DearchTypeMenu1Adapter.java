/*
 * Binds one filter option per cell. The text comes from dictLabel, and the cell's look and enabled
 * state come from the item's canPress and issel flags. A tap passes the position to ItemClick.
 */
package com.dorroro.greenpic.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.BontanyFilterBean;

/**
 * 筛选条件的一列（单列列表）：选中的项绿底白字，不可选的项灰字且不响应点击。Taps go to ItemClick with the
 * row's position; the owning dialog keeps issel and canPress.
 */
public class DearchTypeMenu1Adapter extends BaseQuickAdapter<BontanyFilterBean, BaseViewHolder> {
    /**
     * Optional; with none set, taps are ignored.
     */
    ItemClick itemClick;

    public DearchTypeMenu1Adapter() {
        super(R.layout.item_menu1);
    }

    @Override
    protected void convert(BaseViewHolder helper, BontanyFilterBean item) {
        TextView view = helper.getView(R.id.itemTitleTv);
        view.setText(item.getDictLabel());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.click(helper.getAdapterPosition());
                }
            }
        });
        // Visibility is reset on each bind because cells are recycled and DearchTypeMenu2Adapter
        // hides one of them.
        view.setVisibility(View.VISIBLE);
        // A disabled view gets no clicks, so ItemClick only hears options that can be pressed.
        view.setEnabled(item.isCanPress());
        // The selected look needs both flags; an issel option that cannot be pressed is drawn
        // unselected with grey text.
        if (item.isCanPress() && item.isIssel()) {
            view.setBackgroundResource(R.mipmap.icon_choose2);
            view.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            view.setBackgroundResource(R.mipmap.icon_unchoose2);
            // Unselected options use darker text when pressable and lighter text when not.
            view.setTextColor(mContext.getResources().getColor(item.isCanPress() ? R.color.c_626262 : R.color.c_B5B5B5));
        }
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void click(int position);
    }
}
