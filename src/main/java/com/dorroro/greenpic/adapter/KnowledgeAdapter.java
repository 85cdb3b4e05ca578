/*
 * Fills item_knowledge rows from project list entries with a title, an optional brief and a
 * compressed image loaded through ImageLoadUtil. Taps on the buy button and on the whole card go
 * to the ItemClick registered with setItemClick. Each callback passes the holder's adapter
 * position read at click time, not an index captured at bind time.
 */
package com.dorroro.greenpic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.ProjectBean;
import com.dorroro.greenpic.utils.ImageLoadUtil;
import com.dorroro.greenpic.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class KnowledgeAdapter extends BaseQuickAdapter<ProjectBean.DataBean.ListBean, BaseViewHolder> {


    public KnowledgeAdapter() {
        super(R.layout.item_knowledge);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean.DataBean.ListBean item) {
        Button buyBtn = (Button) helper.getView(R.id.loginBtn);
        RelativeLayout itemRe = helper.getView(R.id.itemRe);
        UIUtils.setShadow(itemRe, mContext);
        helper.setText(R.id.itemTitleTv, item.getName());
        // Listeners are set again on every bind. Reading getAdapterPosition inside onClick keeps
        // the index right after the holder is recycled or the rows shift.
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.buy(helper.getAdapterPosition());
                }
            }
        });

        itemRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.detail(helper.getAdapterPosition());
                }
            }
        });
        // A blank brief is written as empty text so that a recycled row does not keep the previous
        // item's brief.
        if (TextUtils.isEmpty(item.getGoodsBrief())) {
            helper.setText(R.id.itemTitleTv1, "");
        } else {
            helper.setText(R.id.itemTitleTv1, item.getGoodsBrief());
        }
        RoundedImageView itemImgView = (RoundedImageView) helper.getView(R.id.itemImgView);
        ImageLoadUtil.showYaSuoImage(mContext, item.getGoodsPic(), itemImgView);

    }

    /**
     * Stays null until setItemClick is called, and taps are ignored while it is null.
     */
    ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Both callbacks receive the adapter position of the tapped row. buy comes from the button
     * with id loginBtn, and detail comes from the card itself.
     */
    public interface ItemClick {
        void buy(int index);

        void detail(int index);
    }
}
