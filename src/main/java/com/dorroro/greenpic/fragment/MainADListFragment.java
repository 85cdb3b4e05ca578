/*
 * Shows a paged list of ads filtered by a status string, requesting pages of 20 from the presenter
 * and receiving results through the view callbacks. The page counter is the shared state: a
 * refresh or a successful reapply resets it to 1, load-more increments it, and the success and
 * failure callbacks read it to decide whether to replace or append the list and which spinner to
 * stop. initView creates the adapter and issues the first request, so the callbacks depend on it
 * having run.
 */
package com.dorroro.greenpic.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.MainADDetailActivity;
import com.dorroro.greenpic.activity.MyReleaseADActivity;
import com.dorroro.greenpic.activity.presenter.MainADListPresenter;
import com.dorroro.greenpic.activity.view.MainADListView;
import com.dorroro.greenpic.adapter.MainAdListAdapter;
import com.dorroro.greenpic.base.BaseFragment;
import com.dorroro.greenpic.bean.MainADBean;
import com.dorroro.greenpic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MainADListFragment extends BaseFragment<MainADListView,MainADListPresenter> implements MainADListView {


    RecyclerView listRecy;
    SmartRefreshLayout smartLayout;

    MainAdListAdapter mainAdListAdapter;
    String status = "";
    int page = 1;
    int pageSize = 20;
    public MainADListFragment() {
    }

    /**
     * The status is also put into the arguments so that a fragment re-created by the system
     * through the empty constructor can recover it in initView.
     */
    public MainADListFragment(String status) {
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
        mainAdListAdapter = new MainAdListAdapter();
        listRecy.setAdapter(mainAdListAdapter);
        mainAdListAdapter.setItemClick(new MainAdListAdapter.ItemClick() {
            @Override
            public void goDetail(int position) {
                bundle.putString("id",mainAdListAdapter.getData().get(position).getId()+"");
                bundle.putBoolean("isHide",false);
                jumpToActivityForBundle(MainADDetailActivity.class,bundle);
            }

            @Override
            public void reUpDate(int position) {
                // Asks the presenter to reapply the tapped ad by its id; the success path lands in
                // applySucc.
                mPresenter.reApply("0",mainAdListAdapter.getData().get(position).getId()+"");
            }
        });
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) { //加载更多
                // The page is advanced before the request is sent; getListFail rolls it back if
                // the request fails.
                page++;
                mPresenter.getReleaseAD(page, pageSize, status);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {    //刷新
                onReloadData();
            }
        });

        onReloadData();
    }

    private void onReloadData(){
        page = 1;
        mPresenter.getReleaseAD(page, pageSize, status);
    }


    @Override
    protected MainADListPresenter createPresenter() {
        // The host context is cast to MyReleaseADActivity, so hosting this fragment in any other
        // activity throws ClassCastException here.
        return new MainADListPresenter((MyReleaseADActivity)getContext());
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mainadlist;
    }

    @Override
    public void getListSucc(MainADBean bean) {
        // Page 1 means a first load or refresh, so the list is replaced; any later page is
        // appended to what is already shown.
        if (page == 1){
            smartLayout.finishRefresh();
            mainAdListAdapter.setNewData(bean.getData().getList());
        }else{
            smartLayout.finishLoadMore();
            mainAdListAdapter.addData(bean.getData().getList());
        }
        // A short page marks the end of the data: with pageSize 20, a response of 7 items stops
        // further load-more.
        if (bean.getData().getList().size() < pageSize){
            smartLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getListFail() {
        if (page == 1){
            smartLayout.finishRefresh();
        }else{
            smartLayout.finishLoadMore();
            // Undoing the increment from onLoadMore lets the next load-more request the same page
            // again.
            page--;
        }
    }

    @Override
    public void applySucc(String message) {
        UIUtils.showToast(message);
        // Reloading from page 1 makes the list reflect the reapplied ad.
        onReloadData();
    }
}
