/*
 * Lists the user's advertisement submissions in item_mainadlist rows: cover image, title, review
 * state, price, creation time and, when one is set, the placement period. Rows rejected in review
 * show a reapply link, and every row has a detail link. Both links report the click-time adapter
 * position to the ItemClick registered through setItemClick.
 */
package com.dorroro.greenpic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.MainADBean;
import com.dorroro.greenpic.utils.ImageLoadUtil;
import com.dorroro.greenpic.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class MainAdListAdapter extends BaseQuickAdapter<MainADBean.DataBean.ListBean, BaseViewHolder> {

    public MainAdListAdapter() {
        super(R.layout.item_mainadlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainADBean.DataBean.ListBean item) {
        LinearLayout linearLayout = helper.getView(R.id.itemLL);
        RoundedImageView itemHeadIconView = (RoundedImageView) helper.getView(R.id.itemHeadIconView);
        LinearLayout linearlayout3 = (LinearLayout) helper.getView(R.id.linearlayout3);
        TextView reApplyTv = (TextView) helper.getView(R.id.itemReApplyTv);
        TextView detailTv = (TextView) helper.getView(R.id.itemDetailTv);
        UIUtils.setShadow(linearLayout, mContext);
        // The state label maps status "0" to in review and "1" to rejected. Any other value, not
        // only "2", shows passed.
        ImageLoadUtil.showImg(mContext, item.getPic(), itemHeadIconView);
        //状态: 0:审核中,1:已驳回,2:已通过
        helper.setText(R.id.itemTitleTv, item.getTitle())
                .setText(R.id.itemStateTv, item.getStatus().equals("0") ? "审核中" : (item.getStatus().equals("1") ? "已驳回" : "已通过"))
                .setText(R.id.itemPriceTv, "￥" + item.getPrice())
                .setText(R.id.itemAddTimeTv, item.getCreateTime());
        // Rejected rows ("1") show the reapply link and always hide the period block. Other rows
        // show the period block only when startTime is non-null and non-empty, so an empty
        // startTime hides it even if endTime is set. Every branch sets both visibilities because a
        // recycled row may still carry the previous item's state.
        if (item.getStatus().equals("1")) {
            reApplyTv.setVisibility(View.VISIBLE);
            linearlayout3.setVisibility(View.GONE);
        } else {
            reApplyTv.setVisibility(View.GONE);
            //投放时间
            if (item.getStartTime() != null && !item.getStartTime().isEmpty()) {
                linearlayout3.setVisibility(View.VISIBLE);
                helper.setText(R.id.itemDuringTv, String.format("%s 至 %s", item.getStartTime(), item.getEndTime()));
            }else{
                linearlayout3.setVisibility(View.GONE);
            }
        }
        // This listener is attached even when the link is gone. A gone view receives no taps, so
        // only rejected rows can trigger reUpDate.
        reApplyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.reUpDate(helper.getAdapterPosition());
                }
            }
        });

        detailTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.goDetail(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Stays null until setItemClick is called, and taps are dropped while it is null.
     */
    ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * reUpDate fires from the reapply link and goDetail fires from the detail link. Both receive
     * the row's adapter position at the moment of the tap.
     */
    public interface ItemClick {
        void reUpDate(int index);

        void goDetail(int index);

    }

}
