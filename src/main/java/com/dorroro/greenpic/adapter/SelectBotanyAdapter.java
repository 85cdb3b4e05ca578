/*
 * Binds a list of botany groups, each with a title, a select-all check icon, an optional collapse
 * arrow and a nested list of children drawn by SelectChildBotanyAdapter. convert builds a fresh
 * child adapter for each bound group and passes that adapter's selection and introduction
 * callbacks on to the one listener set through setChangeChooseBotany. Selection and collapse state
 * live on the DataBean and ChildrenBean items, so clicks flip those flags and then call
 * notifyDataSetChanged to redraw from them. Select-all copies the group's new flag onto every
 * child and reports the whole batch through chooseAllData.
 */
package com.dorroro.greenpic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.BotanyMenuBean;
import com.dorroro.greenpic.bean.ChooseBotanyBean;

import java.util.ArrayList;

public class SelectBotanyAdapter extends BaseQuickAdapter<BotanyMenuBean.DataBean, BaseViewHolder> {

    /**
     * Set only in the constructor; when false the arrow is GONE so the user cannot collapse a
     * group, though isHide still decides whether the child list shows.
     */
    boolean isShowHide = false;

    /**
     * Outward callbacks: chooseData and showIntrduce are relayed from the child adapter, while
     * chooseAllData comes from the group's own check icon.
     */
    public interface ChangeChooseBotany {
        void chooseAllData(ArrayList<ChooseBotanyBean> lst, boolean isSel);

        void chooseData(ChooseBotanyBean chooseBotanyBean);

        void showIntrduce(BotanyMenuBean.DataBean.ChildrenBean bean);
    }

    /**
     * May be null; every call site checks it first, so events are dropped until a listener is set.
     */
    ChangeChooseBotany changeChooseBotany;

    public SelectBotanyAdapter(boolean isShowHide) {
        super(R.layout.item_selectbotany);
        this.isShowHide = isShowHide;

    }

    @Override
    protected void convert(BaseViewHolder helper, BotanyMenuBean.DataBean item) {
        ImageView hideImg = helper.getView(R.id.itemHideImg);
        ImageView chooseImg = helper.getView(R.id.itemChooseImg);
        TextView titleTv = helper.getView(R.id.itemTitleTv);
        RecyclerView childRecy = helper.getView(R.id.itemRecy);
        helper.setText(R.id.itemTitleTv, item.getName());
        if (isShowHide) {
            hideImg.setVisibility(View.VISIBLE);
        } else {
            hideImg.setVisibility(View.GONE);
        }

        // A new child adapter is made on every bind, so child state has to stay in the beans
        // rather than in the adapter.
        SelectChildBotanyAdapter selectBotanyAdapter = null;
        // getChildren() is used without a null check here and in the click handler, so each group
        // needs a non-null list.
        if (item.getChildren().size() != 0) {
            childRecy.setNestedScrollingEnabled(false);
            selectBotanyAdapter = new SelectChildBotanyAdapter();
            childRecy.setLayoutManager(new LinearLayoutManager(mContext));
            childRecy.setAdapter(selectBotanyAdapter);
            selectBotanyAdapter.setNewData(item.getChildren());
            selectBotanyAdapter.setChangeChooseBotany(new SelectChildBotanyAdapter.ChangeChooseBotany() {
                @Override
                public void chooseData(ChooseBotanyBean chooseBotanyBean) {
                    if (changeChooseBotany != null) {
                        changeChooseBotany.chooseData(chooseBotanyBean);
                    }
                }

                @Override
                public void showIntrduce(BotanyMenuBean.DataBean.ChildrenBean bean) {
                    if (changeChooseBotany != null) {
                        changeChooseBotany.showIntrduce(bean);
                    }
                }
            });
        } else {
            // Clearing the adapter stops a recycled row from showing another group's children.
            childRecy.setAdapter(null);
        }

        // Effectively final copy for the lambda; it is null when the group has no children, which
        // is why the handler checks the size again before using it.
        SelectChildBotanyAdapter finalSelectBotanyAdapter = selectBotanyAdapter;
        //选择全部
        chooseImg.setOnClickListener(v -> {
            boolean isSel = item.isSel();
            item.setSel(!isSel);
            // The redraw happens on a later layout pass, after the loop below has set the child
            // flags, so the rebuilt child lists show the new state.
            notifyDataSetChanged();

            ArrayList<ChooseBotanyBean> chooseBotanyBeans = new ArrayList<>();
            if (item.getChildren().size() != 0) {
                // Example: toggling an unselected group with three children sets all three to
                // selected and reports three beans with choose true, plus isSel true.
                for (int i = 0; i < finalSelectBotanyAdapter.getData().size(); i++) {
                    finalSelectBotanyAdapter.getData().get(i).setSel(item.isSel());
                    ChooseBotanyBean chooseBotanyBean = new ChooseBotanyBean();
                    chooseBotanyBean.setId(finalSelectBotanyAdapter.getData().get(i).getId());
                    chooseBotanyBean.setName(finalSelectBotanyAdapter.getData().get(i).getName());
                    chooseBotanyBean.setChoose(item.isSel());

                    chooseBotanyBeans.add(chooseBotanyBean);
                }

                if (changeChooseBotany != null) {
                    changeChooseBotany.chooseAllData(chooseBotanyBeans, item.isSel());
                }
            }
        });

        //是否隐藏
        hideImg.setOnClickListener(v -> {
            // The rebind then hides or shows the child list and turns the arrow in the block at
            // the end of convert.
            boolean isHide = item.isHide();
            item.setHide(!isHide);
            notifyDataSetChanged();
        });

        // Icons and visibility are set from the bean on every bind, so a recycled row does not
        // keep an earlier group's look.
        if (item.isSel()) {
            chooseImg.setImageResource(R.mipmap.icon_check);
        } else {
            chooseImg.setImageResource(R.mipmap.icon_uncheck);
        }

        if (item.isHide()) {
            childRecy.setVisibility(View.GONE);
            // rotation animates to an absolute angle, so binding again in the same state does not
            // turn the arrow further.
            hideImg.animate().rotation(-180f);
        } else {
            childRecy.setVisibility(View.VISIBLE);
            hideImg.animate().rotation(0f);
        }
    }

    public void setChangeChooseBotany(ChangeChooseBotany changeChooseBotany) {
        this.changeChooseBotany = changeChooseBotany;
    }
}
