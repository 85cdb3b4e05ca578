/*
 * Binds feedback list entries to item_feedbacklist rows, giving each card a shadow and filling in
 * the content, reply state, submit time and a type label. Status and type arrive as string codes,
 * and convert maps them to fixed Chinese labels.
 */
package com.dorroro.greenpic.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.FeedBackListBean;
import com.dorroro.greenpic.utils.UIUtils;

public class FeedBackListAdapter extends BaseQuickAdapter<FeedBackListBean.DataBean.ListBean, BaseViewHolder> {


    public FeedBackListAdapter() {
        super(R.layout.item_feedbacklist);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackListBean.DataBean.ListBean item) {
        RelativeLayout itemRe = helper.getView(R.id.itemRe);
        UIUtils.setShadow(itemRe, mContext);
        // Status "0" shows the awaiting-reply label, and any other status value, not only "1",
        // shows the replied label. getStatus() must be non-null, or equals throws.
        helper.setText(R.id.itemContentTv, item.getContent())
                .setText(R.id.itemStateTv, item.getStatus().equals("0") ? "待回复" : "已回复")
                .setText(R.id.itemUpdateTimeTv, String.format("提交时间：%s", item.getCreateTime()));
        //0 首页反馈，1 苗木表反馈，2 苗木详情反馈，3其他
        TextView reType = (TextView) helper.getView(R.id.tv_type);
        // Type codes outside 0 to 2, for example "5", fall through to the "other" label in the
        // final else.
        if (item.getType().equals("0")) {
            reType.setText("首页反馈");
        } else if (item.getType().equals("1")) {
            reType.setText("苗木表反馈");
        } else if (item.getType().equals("2")) {
            reType.setText("苗木详情反馈");
        } else {
            reType.setText("其他");
        }
    }
}
