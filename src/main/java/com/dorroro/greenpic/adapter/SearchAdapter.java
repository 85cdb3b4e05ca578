/*
 * Shows each search string as the only text of an item_search row, with no click handling of its
 * own.
 */
package com.dorroro.greenpic.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;

public class SearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchAdapter() {
        super(R.layout.item_search);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.itemTitle,item);
    }
}
