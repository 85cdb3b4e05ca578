/*
 * Lists one status's items page by page through the presenter's getSHList, and opens a detail
 * screen for a tapped row. Refresh and the first load both go through onReload, which restarts at
 * page 1, while load-more raises page first. getSHListSucc and getSHListFail read page to choose
 * between replacing and appending rows and to roll back a failed load-more.
 */
package com.dorroro.greenpic.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.SHActivity;
import com.dorroro.greenpic.activity.SHDetailActivity;
import com.dorroro.greenpic.activity.presenter.SHPresenter;
import com.dorroro.greenpic.activity.view.SHView;
import com.dorroro.greenpic.adapter.SHAdapter;
import com.dorroro.greenpic.base.BaseFragment;
import com.dorroro.greenpic.bean.SHBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SHFragment extends BaseFragment<SHView, SHPresenter> implements SHView {
    RecyclerView listRecy;
    SmartRefreshLayout smartLayout;
    SHAdapter shAdapter;
    int page = 1;
    int pageSize = 20;
    String status = "";
    /**
     * The framework uses this no-argument form when it re-creates the fragment; status then comes
     * only from the arguments.
     */
    public SHFragment() {
    }

    public SHFragment(String status) {
        this.status = status;
        Bundle args = new Bundle();
        args.putString("status", status);
        setArguments(args);
    }
    @Override
    public void initView(View view) {
        super.initView(view);
        // A re-created fragment gets its status back from its arguments.
        status = getArguments().getString("status");
        listRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        shAdapter = new SHAdapter();
        listRecy.setAdapter(shAdapter);
        shAdapter.setItemClick(new SHAdapter.ItemClick() {
            @Override
            public void click(int position) {
                // The tapped row's materialoNo goes under the key id in the inherited bundle, next
                // to its botanyId and status.
                bundle.putString("id", shAdapter.getData().get(position).getMaterialoNo()+"");
                bundle.putString("botanyId", shAdapter.getData().get(position).getBotanyId()+"");
                bundle.putString("status", shAdapter.getData().get(position).getStatus());
                jumpToActivityForBundle(SHDetailActivity.class, bundle);
            }
        });
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onReload();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, so the reply sees a value above 1 and its
                // rows are appended.
                page++;
                mPresenter.getSHList(status, page, pageSize);
            }
        });
        onReload();
    }

    private void onReload() {
        page = 1;
        mPresenter.getSHList(status, page, pageSize);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_sh;
    }

    @Override
    protected SHPresenter createPresenter() {
        // The host must be SHActivity, or this cast throws ClassCastException.
        return new SHPresenter((SHActivity) getContext());
    }

    @Override
    public void getSHListSucc(SHBean bean) {
        if (page == 1) {
            smartLayout.finishRefresh();
            shAdapter.setNewData(bean.getData().getList());
        }else {
            smartLayout.finishLoadMore();
            shAdapter.addData(bean.getData().getList());
        }

        // Example: with pageSize 20, a 5-row reply stops further load-more.
        if (bean.getData().getList().size() < pageSize) {
            smartLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getSHListFail() {
        if (page == 1) {
            smartLayout.finishRefresh();
        }else {
            smartLayout.finishLoadMore();
            // Puts page back after a failed load-more, so the next attempt asks for the same page.
            page--;
        }
    }
}
