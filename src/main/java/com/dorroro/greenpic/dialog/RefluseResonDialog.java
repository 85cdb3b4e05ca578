/*
 * A bottom popup that lists reject reasons. setData keeps the beans and hands their labels to the
 * adapter in the same order. A tap maps the row position back to its bean and passes that bean's
 * value and label to the ItemClick the screen set. The cancel text only dismisses the popup.
 */
package com.dorroro.greenpic.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.adapter.SearchAdapter;
import com.dorroro.greenpic.bean.RefluseReasonBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 驳回原因选择：审核不通过时从列表里点一个原因。The dialog stays open after a choice; the screen
 * closes it once the server has taken the reject.
 */
public class RefluseResonDialog extends BasePopupWindow {

    RecyclerView reasonRecy;
    SearchAdapter reasonAdapter;
    /**
     * Starts empty, and setData replaces it with the bean's own list. Row positions index straight
     * into this list, so it must stay in the order the labels were added.
     */
    List<RefluseReasonBean.DataBean> reasons = new ArrayList<>();

    public RefluseResonDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        reasonRecy = findViewById(R.id.reasonRecy);
        reasonRecy.setLayoutManager(new LinearLayoutManager(context));
        reasonAdapter = new SearchAdapter();
        reasonRecy.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener set, a tap does nothing. Either way the dialog stays open.
                if (itemClick != null) {
                    // Position indexes reasons directly. This lines up only because setData built
                    // the labels from reasons in the same order: tapping row 1 passes the
                    // dictValue and dictLabel of reasons.get(1).
                    itemClick.chooseReason(reasons.get(position).getDictValue(), reasons.get(position).getDictLabel());
                }
            }
        });
        findViewById(R.id.dialogCancelTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_refluse_reason);
    }

    /**
     * Lists the reasons by their label.
     */
    public void setData(RefluseReasonBean bean) {
        reasons = bean.getData();
        ArrayList<String> labels = new ArrayList<>();
        for (RefluseReasonBean.DataBean reason : reasons) {
            labels.add(reason.getDictLabel());
        }
        // Replaces the rows shown, so a second setData drops the earlier list.
        reasonAdapter.setNewData(labels);
    }

    ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * reasonId is the reason's dictValue, reasonName its dictLabel.
     */
    public interface ItemClick {
        void chooseReason(String reasonId, String reasonName);
    }
}
