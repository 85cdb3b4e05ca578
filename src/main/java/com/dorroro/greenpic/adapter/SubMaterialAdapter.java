/*
 * Binds submitted-material rows: a shadowed card with botany name, creation time, a review status
 * label and a thumbnail, plus a detail link reported as an adapter position through ItemClick.
 * Status codes "0", "1" and "2" pick the pending, passed and rejected labels, and type "0" loads
 * the pic field while any other type loads url.
 */
package com.dorroro.greenpic.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.SubMaterialLstBean;
import com.dorroro.greenpic.utils.ImageLoadUtil;
import com.dorroro.greenpic.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class SubMaterialAdapter extends BaseQuickAdapter<SubMaterialLstBean.DataBean.ListBean, BaseViewHolder> {

    public SubMaterialAdapter() {
        super(R.layout.item_submaterial);
    }

    public interface ItemClick {
        void detail(int pos);
    }

    /**
     * May be null; the detail handler checks it before calling.
     */
    ItemClick itemClick;

    @Override
    protected void convert(BaseViewHolder helper, SubMaterialLstBean.DataBean.ListBean bean) {
        RoundedImageView headIconView = helper.getView(R.id.itemHeadIconView);
        UIUtils.setShadow((RelativeLayout) helper.getView(R.id.itemRe),mContext);
        // Status and type below are compared by calling equals on the returned values, so both
        // must be non-null.
        helper.setText(R.id.itemTitleTv, bean.getBotanyName())
                .setText(R.id.itemAddTimeTv, bean.getCreateTime());
        //0:待审核，1:通过，2：驳回
        if (bean.getStatus().equals("0")) {
            helper.setText(R.id.itemStateTv,"待审核");
        } else if (bean.getStatus().equals("1")) {
            helper.setText(R.id.itemStateTv,"已通过");
        } else if (bean.getStatus().equals("2")) {
            helper.setText(R.id.itemStateTv,"已驳回");
        }
        // Type "0" loads from pic; every other value, unexpected ones included, loads from url.
        if (bean.getType().equals("0")) {
            ImageLoadUtil.showImg(mContext,bean.getPic(),headIconView);
        } else {
            ImageLoadUtil.showImg(mContext,bean.getUrl(),headIconView);
        }

        helper.setOnClickListener(R.id.itemDetailTv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick!=null){
                    // The position is read when tapped, so it matches the item even if rows moved
                    // after binding.
                    itemClick.detail(helper.getAdapterPosition());
                }
            }
        });
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }
}
