/*
 * Lists area entries in a single-column popup. A tap passes the entry's name and its id as text to
 * the ItemClick callback and then closes the popup. setAreaData replaces the list; with no
 * callback set, a tap does nothing and the popup stays open.
 */
package com.dorroro.greenpic.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.adapter.AreaAdapter;
import com.dorroro.greenpic.bean.SceneBean;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 地区的选择
 */

public class AreaDialog extends BasePopupWindow {

    AreaAdapter areaAdapter;
    RecyclerView areaRecy;

    public interface ItemClick
    {
        void area(String content,String id);
    }
    ItemClick itemClick;

    public void setItemClick(ItemClick itemClick)
    {
        this.itemClick=itemClick;
    }
    public AreaDialog(Context context) {
        super(context);
        // Passes null so no background drawable is set behind the popup content.
        setBackground(null);
        bindView();
    }

    private void bindView() {
        areaRecy=findViewById(R.id.areaRecy);
        areaRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        areaAdapter=new AreaAdapter();
        areaRecy.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                  if (itemClick!=null)
                  {
                      // Appending an empty string turns the id into text, so an id of 12 arrives
                      // as "12"; dismiss runs only inside the null check.
                      itemClick.area(areaAdapter.getData().get(position).getName(),areaAdapter.getData().get(position).getId()+"");
                      dismiss();
                  }
            }
        });

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_area);
    }

    public void setAreaData(ArrayList<SceneBean.DataBean.ChildrenBean> strings)
    {
       areaAdapter.setNewData(strings);
    }
}
