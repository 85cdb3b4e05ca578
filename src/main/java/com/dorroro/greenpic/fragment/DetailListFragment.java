/*
 * Shows one status-filtered list of ReleaseADBean entries, loaded page by page with
 * pull-to-refresh and load-more. The status arrives through the constructor and is kept in the
 * fragment arguments. initView sets up the adapter and refresh listener, then loads page 1 through
 * DetailListPresenter. Results arrive in the DetailListView callbacks getListSucc, getListFail and
 * applySucc. The page field is shared between request and callback and decides whether a result
 * replaces the list or extends it.
 */
package com.dorroro.greenpic.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.MyBontanyADDetailActivity;
import com.dorroro.greenpic.activity.MyReleaseADActivity;
import com.dorroro.greenpic.activity.presenter.DetailListPresenter;
import com.dorroro.greenpic.activity.view.DetailListView;
import com.dorroro.greenpic.adapter.DetailListAdapter;
import com.dorroro.greenpic.base.BaseFragment;
import com.dorroro.greenpic.bean.ReleaseADBean;
import com.dorroro.greenpic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class DetailListFragment extends BaseFragment<DetailListView, DetailListPresenter> implements DetailListView {


    RecyclerView listRecy;
    SmartRefreshLayout smartLayout;

    DetailListAdapter detailListAdapter;

    String status = "";
    int page = 1;
    int pageSize = 20;

    /**
     * Android re-creates fragments through the no-argument constructor, which is why status is
     * also stored in the arguments.
     */
    public DetailListFragment() {
    }

    public DetailListFragment(String status) {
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
        detailListAdapter = new DetailListAdapter();
        listRecy.setAdapter(detailListAdapter);
        detailListAdapter.setItemClick(new DetailListAdapter.ItemClick() {
            @Override
            public void goDetail(int position) {
                // The row's id is put into the bundle as a string, and the detail screen opens
                // with it.
                bundle.putString("id", detailListAdapter.getData().get(position).getId() + "");
                jumpToActivityForBundle(MyBontanyADDetailActivity.class, bundle);
            }

            @Override
            public void reUpDate(int position) {

                // Re-applying passes "0" with the row id; on success applySucc reloads from page
                // 1.
                mPresenter.reApply("0", detailListAdapter.getData().get(position).getId() + "");

            }
        });

        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and getListFail steps it back if the
                // request fails.
                page++;
                mPresenter.getReleaseAD(page, pageSize, status);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onReloadData();
            }
        });

        onReloadData();

    }

    //初始化页面
    private void onReloadData() {
        page = 1;
        mPresenter.getReleaseAD(page, pageSize, status);
    }


    @Override
    protected DetailListPresenter createPresenter() {
        // The hosting context must be a MyReleaseADActivity, or this cast throws
        // ClassCastException.
        return new DetailListPresenter((MyReleaseADActivity) getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_detaillist;
    }


    @Override
    public void getListSucc(ReleaseADBean bean) {
        // A page-1 response replaces the list and ends the refresh; any later page is appended and
        // ends load-more.
        if (page == 1) {
            smartLayout.finishRefresh();
            detailListAdapter.setNewData(bean.getData().getList());
        } else {
            smartLayout.finishLoadMore();
            detailListAdapter.addData(bean.getData().getList());
        }

        // A short page marks the end: with pageSize 20, a page of 7 items stops further load-more.
        if (bean.getData().getList().size() < pageSize) {
            smartLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getListFail() {
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
            // Rolling back lets the next load-more ask for the same page again: if page 3 fails,
            // page returns to 2, and the next pull requests 3.
            page--;
        }
    }

    @Override
    public void applySucc(String msg) {
        UIUtils.showToast(msg);
        onReloadData();

    }


}
