/*
 * Shows one paged list of submitted materials, filtered by a status string. initView sets up the
 * list and the refresh/load-more container, then loads page 1. The presenter answers through
 * getLstSucc or getLstFail, which use the shared page counter to tell a refresh from a load-more.
 * Tapping an item opens its audit details.
 */
package com.dorroro.greenpic.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.AuditInfoActivity;
import com.dorroro.greenpic.activity.MySubMaterialActivity;
import com.dorroro.greenpic.activity.presenter.SubMaterialPresenter;
import com.dorroro.greenpic.activity.view.SubMaterialView;
import com.dorroro.greenpic.adapter.SubMaterialAdapter;
import com.dorroro.greenpic.base.BaseFragment;
import com.dorroro.greenpic.bean.SubMaterialLstBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SubMaterialFragment extends BaseFragment<SubMaterialView, SubMaterialPresenter> implements SubMaterialView {

    SubMaterialAdapter subMaterialAdapter;

    RecyclerView listRecy;

    SmartRefreshLayout smartLayout;

    String status = "";

    /**
     * The page last requested: 1 means the list is being replaced, and anything higher means rows
     * are being appended.
     */
    int page = 1;
    int pageSize = 20;

    public SubMaterialFragment() {
    }

    public SubMaterialFragment(String status) {
        this.status = status;
        Bundle args = new Bundle();
        args.putString("status", status);
        setArguments(args);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_submaterial;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // A re-created fragment gets its status back from its arguments.
        status = getArguments().getString("status");
        listRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        subMaterialAdapter = new SubMaterialAdapter();
        listRecy.setAdapter(subMaterialAdapter);
        subMaterialAdapter.setItemClick(new SubMaterialAdapter.ItemClick() {
            @Override
            public void detail(int position) {
                // The material number goes to AuditInfoActivity as a string under key "id". The
                // inherited bundle is reused, not renewed, so keys put there earlier stay in it.
                bundle.putString("id",subMaterialAdapter.getData().get(position).getMaterialoNo() + "");
                jumpToActivityForBundle(AuditInfoActivity.class,bundle);
            }
        });
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; getLstFail moves it back on failure, so
                // the next load-more retries the same page.
                page ++;
                mPresenter.getMyMaterialList(status,page,pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onReLoad();
            }
        });
        onReLoad();
    }

    /**
     * Resetting to page 1 makes getLstSucc replace the list instead of appending to it.
     */
    private void onReLoad(){
        page = 1;
        mPresenter.getMyMaterialList(status,page,pageSize);
    }

    @Override
    protected SubMaterialPresenter createPresenter() {
        // The cast means this fragment must be hosted by MySubMaterialActivity.
        return new SubMaterialPresenter((MySubMaterialActivity) getContext());
    }

    @Override
    public void getLstSucc(SubMaterialLstBean subMaterialLstBean) {
        if (page == 1){
            smartLayout.finishRefresh();
            subMaterialAdapter.setNewData(subMaterialLstBean.getData().getList());
        }else {
            smartLayout.finishLoadMore();
            subMaterialAdapter.addData(subMaterialLstBean.getData().getList());
        }
        // A short page ends paging: with 45 rows and pageSize 20, the pages return 20, 20 and 5,
        // and the third marks no more data. An empty first page does the same.
        if (subMaterialLstBean.getData().getList().size() < pageSize){
            smartLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getLstFail() {
        // A failed first page only stops the refresh indicator, and the rows already shown are
        // kept.
        if (page == 1){
            smartLayout.finishRefresh();
        }else {
            smartLayout.finishLoadMore();
            page --;
        }
    }
}
