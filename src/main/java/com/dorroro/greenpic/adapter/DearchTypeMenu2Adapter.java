/*
 * Reuses DearchTypeMenu1Adapter's binding and then hides the cell at position 1 after every bind.
 */
package com.dorroro.greenpic.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.BontanyFilterBean;

/**
 * 筛选条件的两列网格：与 DearchTypeMenu1Adapter 相同，只是第 1 项是占位的空白项（让“不限”独占一行），
 * 不显示但保留位置。
 */
public class DearchTypeMenu2Adapter extends DearchTypeMenu1Adapter {

    @Override
    protected void convert(BaseViewHolder helper, BontanyFilterBean item) {
        super.convert(helper, item);
        // INVISIBLE rather than GONE keeps the cell's space; cells at other positions were made
        // visible again by super.
        if (helper.getAdapterPosition() == 1) {
            helper.getView(R.id.itemTitleTv).setVisibility(View.INVISIBLE);
        }
    }
}
