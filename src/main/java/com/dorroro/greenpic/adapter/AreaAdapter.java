/*
 * Shows the children of a SceneBean data entry as a list, writing each child's name into the row's
 * itemAreaTv text view. It sets no click handling of its own.
 */
package com.dorroro.greenpic.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.SceneBean;

public class AreaAdapter extends BaseQuickAdapter<SceneBean.DataBean.ChildrenBean, BaseViewHolder> {

    public AreaAdapter() {
        super(R.layout.item_area);
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneBean.DataBean.ChildrenBean item) {
        helper.setText(R.id.itemAreaTv,item.getName());
    }
}
