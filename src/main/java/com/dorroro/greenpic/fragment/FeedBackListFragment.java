/*
 * Paged list of feedback items for one status string. Page 1 loads at start and on
 * pull-to-refresh, and load-more asks for the next page. The responses read the shared page
 * counter to decide whether to replace or append. Tapping an item opens the detail screen with its
 * id.
 */
package com.dorroro.greenpic.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.FeedBackDetailActivity;
import com.dorroro.greenpic.activity.FeedBackListActivity;
import com.dorroro.greenpic.activity.presenter.FeedBackListPresenter;
import com.dorroro.greenpic.activity.view.FeedBackListView;
import com.dorroro.greenpic.adapter.FeedBackListAdapter;
import com.dorroro.greenpic.base.BaseFragment;
import com.dorroro.greenpic.bean.FeedBackListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class FeedBackListFragment extends BaseFragment<FeedBackListView, FeedBackListPresenter> implements FeedBackListView {

    RecyclerView listRecy;
    SmartRefreshLayout smartLayout;
    FeedBackListAdapter feedBackListAdapter;
    String status = "";

    public FeedBackListFragment() {
    }

    /**
     * The status is also put in the arguments, so a copy re-created through the no-argument
     * constructor gets it back in initView.
     */
    public FeedBackListFragment(String status) {
        this.status = status;
        Bundle args = new Bundle();
        args.putString("status", status);
        setArguments(args);
    }

    /**
     * Pages count from 1. pageSize is both the request size and the threshold that ends load-more.
     */
    int page = 1;
    int pageSize = 20;

    @Override
    public void initView(View view) {
        super.initView(view);
        // A re-created fragment gets its status back from its arguments.
        status = getArguments().getString("status");
        listRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        feedBackListAdapter = new FeedBackListAdapter();
        listRecy.setAdapter(feedBackListAdapter);
        feedBackListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // bundle is an inherited field that is reused; each tap overwrites "id" before
                // jumping.
                bundle.putString("id", "" + feedBackListAdapter.getData().get(position).getId());
                jumpToActivityForBundle(FeedBackDetailActivity.class, bundle);
            }
        });
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; getListFail lowers it again if the
                // request fails.
                page++;
                mPresenter.getFeedBackList(status, page, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadData();
            }
        });
        reloadData();
    }

    private void reloadData() {
        page = 1;
        mPresenter.getFeedBackList(status, page, pageSize);
    }

    @Override
    protected FeedBackListPresenter createPresenter() {
        // The presenter needs the host to be a FeedBackListActivity, or the cast throws.
        return new FeedBackListPresenter((FeedBackListActivity) getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void getListSucc(FeedBackListBean feedBackListBean) {
        // Page 1 replaces the adapter data, e.g. after a refresh; any later page, e.g. 3, is
        // appended.
        if (page == 1) {
            smartLayout.finishRefresh();
            feedBackListAdapter.setNewData(feedBackListBean.getData().getList());
        } else {
            smartLayout.finishLoadMore();
            feedBackListAdapter.addData(feedBackListBean.getData().getList());
        }
        // A short page, e.g. 7 items when 20 were asked for, marks the end. A full page of exactly
        // 20 leaves load-more on, and the next request may come back empty.
        if (feedBackListBean.getData().getList().size()<pageSize) {
            smartLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getListFail() {
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
            // Rolling back means the next load-more asks for the same page again.
            page--;
        }
    }
}
