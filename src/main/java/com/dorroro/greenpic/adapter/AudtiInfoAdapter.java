/*
 * Displays the audit results of a submitted material's pictures, with no actions. Each row gets
 * its thumbnail, and its status string picks the texts shown. Status "1" and "2" fill the result
 * texts, naming the reviewer from getMemberName, while other values clear them. The visibility of
 * the result and pending blocks is left as the layout sets it.
 */
package com.dorroro.greenpic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.SubMaterialDetailBean;
import com.dorroro.greenpic.utils.ImageLoadUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class AudtiInfoAdapter extends BaseQuickAdapter<SubMaterialDetailBean.DataBean.PicsBean, BaseViewHolder> {

    public AudtiInfoAdapter() {
        super(R.layout.item_auditinfo);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubMaterialDetailBean.DataBean.PicsBean item) {
        RoundedImageView imageView = helper.getView(R.id.itemImgView);
        ImageView playImg = helper.getView(R.id.itemPlay);
        LinearLayout done = helper.getView(R.id.itemAuditedLL);
        TextView reason = helper.getView(R.id.itemReasonTv);
        TextView date = helper.getView(R.id.itemDateTv);
        TextView person = helper.getView(R.id.itemPersonTv);
        TextView state = helper.getView(R.id.itemStateTv);

        ImageLoadUtil.showImg(mContext, item.getUrl(), imageView);
        playImg.setVisibility(View.GONE);

        // The rejection text is the examine text, then a newline, then the check message, and each
        // part is skipped when empty. Only status "2" shows it.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.getExamine())) {
            builder.append(item.getExamine());
            builder.append("\n");
        }
        if (!TextUtils.isEmpty(item.getCheckMsg())) {
            builder.append(item.getCheckMsg());
        }

        // getStatus() must be non-null, because equals is called on it.
        if (item.getStatus().equals("1")) {
            //已通过
            state.setText("审核通过");
            reason.setText("由于平台图片库数量多，采用随机播放形式");
            date.setText("审核通过时间:" + item.getCheckTime());
            person.setText(String.format("该内容由%s审核通过", item.getMemberName()));
        } else if (item.getStatus().equals("2")) {
            //已拒绝
            state.setText("驳回原因");
            reason.setText(builder.toString());
            date.setText("审核驳回时间：" + item.getCheckTime());
            person.setText(String.format("该内容由%s审核驳回", item.getMemberName()));
        } else {
            //待审核
            state.setText("");
            reason.setText("");
            date.setText("");
            person.setText("");
        }
    }
}
