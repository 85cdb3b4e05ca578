/*
 * Inflates item_botany for each string in the list but binds nothing to it, so every row looks
 * exactly as the layout defines it.
 */
package com.dorroro.greenpic.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;

public class BotanyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BotanyAdapter() {
        super(R.layout.item_botany);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
