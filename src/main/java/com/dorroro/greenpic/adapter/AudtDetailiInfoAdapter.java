/*
 * Binds the pictures of an audit detail to rows that hold a thumbnail, a result block, and a
 * pending block with pass and refuse actions. Each picture's status string chooses what is shown:
 * "1" shows the passed result, "2" the rejection with its reasons, and any other value the pending
 * block. Taps are forwarded by adapter position to the ItemClick given through setItemClick. The
 * adapter never changes an item's status itself.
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
import com.dorroro.greenpic.bean.SHDetailBean;
import com.dorroro.greenpic.utils.ImageLoadUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class AudtDetailiInfoAdapter extends BaseQuickAdapter<SHDetailBean.DataBean.PicsBean, BaseViewHolder> {
    ItemClick itemClick;

    public AudtDetailiInfoAdapter() {
        super(R.layout.item_auditinfo);
    }

    @Override
    protected void convert(BaseViewHolder helper, SHDetailBean.DataBean.PicsBean item) {
        RoundedImageView imageView = helper.getView(R.id.itemImgView);
        ImageView playImg = helper.getView(R.id.itemPlay);
        LinearLayout done = helper.getView(R.id.itemAuditedLL);
        LinearLayout uncheck = helper.getView(R.id.itemAuditLL);
        TextView reason = helper.getView(R.id.itemReasonTv);
        TextView date = helper.getView(R.id.itemDateTv);
        TextView person = helper.getView(R.id.itemPersonTv);
        TextView state = helper.getView(R.id.itemStateTv);

        ImageLoadUtil.showImg(mContext, item.getUrl(), imageView);
        // The shared row layout carries a play icon, and pictures hide it.
        playImg.setVisibility(View.GONE);

        // The rejection text joins the examine text and the check message, each only if non-empty,
        // with a newline after the first. For example, "blurry" and "retake" give
        // "blurry\nretake", only "blurry" gives "blurry\n", and neither gives an empty string. It
        // is built for every status but shown only for status "2".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.getExamine())) {
            builder.append(item.getExamine());
            builder.append("\n");
        }
        if (!TextUtils.isEmpty(item.getCheckMsg())) {
            builder.append(item.getCheckMsg());
        }

        // getStatus() must not be null, since equals is called on it. Every branch sets both
        // blocks' visibility because recycled rows keep the previous item's state. The reviewer
        // named in the text is the fixed label passed to format, not a value from the item.
        if (item.getStatus().equals("1")) {
            //已通过
            uncheck.setVisibility(View.GONE);
            done.setVisibility(View.VISIBLE);
            state.setText("审核通过");
            reason.setText("由于平台图片库数量多，采用随机播放形式");
            date.setText("审核通过时间:" + item.getCheckTime());
            person.setText(String.format("该内容由%s审核通过", "绿图专家"));
        } else if (item.getStatus().equals("2")) {
            //已拒绝
            uncheck.setVisibility(View.GONE);
            done.setVisibility(View.VISIBLE);
            state.setText("驳回原因");
            reason.setText(builder.toString());
            date.setText("审核驳回时间：" + item.getCheckTime());
            person.setText(String.format("该内容由%s审核驳回", "绿图专家"));
        } else {
            //待审核
            uncheck.setVisibility(View.VISIBLE);
            done.setVisibility(View.GONE);
        }

        // Listeners are set again on each bind, replacing those of the row's previous item, and
        // each reads the adapter position at tap time. With no ItemClick set, taps are ignored.
        helper.setOnClickListener(R.id.itemRefluseTv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.AuditDisAgree(helper.getAdapterPosition());
                }
            }
        })
                .setOnClickListener(R.id.itemPassTv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.AuditAgree(helper.getAdapterPosition());
                        }
                    }
                })
                .setOnClickListener(R.id.itemAuditRe, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole-row action fires only while the status is exactly "0". Another
                        // value such as "3" still shows the pending block, but tapping the row
                        // does nothing.
                        if (item.getStatus().equals("0")) {
                            if (itemClick != null) {
                                itemClick.AuditAll(helper.getAdapterPosition());
                            }
                        }
                    }
                });
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Receives the row's adapter position for approve, reject, and the row action available at
     * status "0".
     */
    public interface ItemClick {
        void AuditAgree(int position);

        void AuditDisAgree(int position);

        void AuditAll(int position);
    }
}
