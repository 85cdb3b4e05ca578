/*
 * Binds the children of one botany group as rows with a name, a check icon and an introduction
 * link. Tapping a row flips the ChildrenBean's sel flag, reports a new ChooseBotanyBean holding
 * id, name and the new flag, then redraws; tapping the link passes the bean on unchanged. The
 * parent adapter makes one instance per group and installs the listener.
 */
package com.dorroro.greenpic.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.BotanyMenuBean;
import com.dorroro.greenpic.bean.ChooseBotanyBean;

public class SelectChildBotanyAdapter extends BaseQuickAdapter<BotanyMenuBean.DataBean.ChildrenBean, BaseViewHolder> {

    public interface ChangeChooseBotany {
        void chooseData(ChooseBotanyBean chooseBotanyBean);

        void showIntrduce(BotanyMenuBean.DataBean.ChildrenBean bean);
    }

    /**
     * May be null; both handlers check it, so taps still toggle selection even with no listener.
     */
    ChangeChooseBotany changeChooseBotany;

    public SelectChildBotanyAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, BotanyMenuBean.DataBean.ChildrenBean item) {
        helper.setText(R.id.itemTitleTv, item.getName());
        ImageView chooseImg = helper.getView(R.id.itemChooseImg);

        helper.setOnClickListener(R.id.intrduceTv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeChooseBotany != null) {
                    changeChooseBotany.showIntrduce(item);
                }
            }
        });

        //选择
        helper.setOnClickListener(R.id.itemRe, v -> {
            boolean isSel = item.isSel();
            // The flag is flipped before the bean is built, so choose reports the state after the
            // tap, e.g. unselected becomes choose true.
            item.setSel(!isSel);

            if (changeChooseBotany != null) {
                ChooseBotanyBean chooseBotanyBean = new ChooseBotanyBean();
                chooseBotanyBean.setId(item.getId());
                chooseBotanyBean.setName(item.getName());
                chooseBotanyBean.setChoose(item.isSel());
                changeChooseBotany.chooseData(chooseBotanyBean);
            }
            notifyDataSetChanged();
        });

        // The icon is drawn from the bean on each bind, which is why the click handler redraws
        // after changing it.
        if (item.isSel()) {
            chooseImg.setImageResource(R.mipmap.icon_check);
        } else {
            chooseImg.setImageResource(R.mipmap.icon_uncheck);
        }

    }

    public void setChangeChooseBotany(ChangeChooseBotany changeChooseBotany) {
        this.changeChooseBotany = changeChooseBotany;
    }
}
