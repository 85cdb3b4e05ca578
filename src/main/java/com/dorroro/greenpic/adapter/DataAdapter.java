/*
 * Shows one string per row as the title and reports taps on the row body and on the buy button
 * through an optional ItemClick listener.
 */
package com.dorroro.greenpic.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;

/**
 * 数据商品列表：行与知识商品相同（item_knowledge），标题为该项文字；点行看详情，点购买按钮购买。
 */
public class DataAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DataAdapter() {
        super(R.layout.item_knowledge);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.itemTitleTv, item);
        // Listeners are set on every bind, so recycled rows report their current position.
        helper.setOnClickListener(R.id.itemRe, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    // The position is read at tap time and stays current after inserts or
                    // removals; it can be RecyclerView.NO_POSITION while a row is being removed.
                    itemClick.detail(helper.getAdapterPosition());
                }
            }
        });
        helper.setOnClickListener(R.id.loginBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.buy(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Optional; if no listener is set, taps on the row and the button do nothing.
     */
    ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void detail(int position);

        void buy(int position);
    }
}
