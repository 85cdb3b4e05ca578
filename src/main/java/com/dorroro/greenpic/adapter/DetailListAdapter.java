/*
 * Binds one published ad per row from its status. The status picks the state label, whether the
 * reapply button shows, and whether the start-to-end period row shows. The reapply and detail taps
 * report the row's current position through ItemClick.
 */
package com.dorroro.greenpic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.ReleaseADBean;
import com.dorroro.greenpic.utils.UIUtils;

/**
 * 我发布的植物广告：行与首页广告列表相同（item_mainadlist，没有图片），标题为植物名。Status "0" 审核中,
 * "1" 已驳回 (with reapply), "2" 已通过; reapply and detail taps go back through ItemClick.
 */
public class DetailListAdapter extends BaseQuickAdapter<ReleaseADBean.DataBean.ListBean, BaseViewHolder> {

    public DetailListAdapter() {
        super(R.layout.item_mainadlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReleaseADBean.DataBean.ListBean item) {
        LinearLayout linearLayout = helper.getView(R.id.itemLL);
        LinearLayout linearlayout3 = helper.getView(R.id.linearlayout3);
        TextView reApplyTv = helper.getView(R.id.itemReApplyTv);
        // UIUtils.setShadow is applied to the row container on every bind.
        UIUtils.setShadow(linearLayout, mContext);
        // The head icon is hidden because these rows have no picture.
        helper.getView(R.id.itemHeadIconView).setVisibility(View.GONE);
        helper.setText(R.id.itemTitleTv, item.getBotanyName())
                .setText(R.id.itemStateTv, "0".equals(item.getStatus()) ? "审核中" : ("1".equals(item.getStatus()) ? "已驳回" : "已通过"))
                .setText(R.id.itemPriceTv, "￥" + item.getPrice())
                .setText(R.id.itemAddTimeTv, item.getCreateTime());
        // Only rejected ads ("1") show the reapply button.
        reApplyTv.setVisibility("1".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        // The period row needs a status other than "1" and a non-empty start time. Example: start
        // S and end E give "S 至 E".
        if (!"1".equals(item.getStatus()) && item.getStartTime() != null && !item.getStartTime().isEmpty()) {
            linearlayout3.setVisibility(View.VISIBLE);
            helper.setText(R.id.itemDuringTv, String.format("%s 至 %s", item.getStartTime(), item.getEndTime()));
        } else {
            linearlayout3.setVisibility(View.GONE);
        }
        reApplyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    // The position is read at tap time, so it stays current after the list
                    // changes.
                    itemClick.reUpDate(helper.getAdapterPosition());
                }
            }
        });
        helper.setOnClickListener(R.id.itemDetailTv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.goDetail(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Optional; when it is null, the reapply and detail taps do nothing.
     */
    ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void goDetail(int position);

        void reUpDate(int position);
    }
}
