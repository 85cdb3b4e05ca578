/*
 * Shows a paged list of ad entries for the id passed in the launching intent, with pull-to-refresh
 * and load-more. initView sets up the refresh layout and the adapter, then requests page 1 through
 * the presenter. The presenter answers through getBotanyADSuscc or getBotanyADFail. The page field
 * is shared state: the listeners change it before each request, and the callbacks read it to
 * decide whether to replace or append data and whether to end a refresh or a load-more.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.BotanyADListPresenter;
import com.dorroro.greenpic.activity.view.BotanyADListView;
import com.dorroro.greenpic.adapter.BotanyadAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.BotanyADBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

//植物广告列表
public class BotanyADListActivity extends BaseActivity<BotanyADListView, BotanyADListPresenter> implements BotanyADListView {

    RecyclerView listRecy;
    SmartRefreshLayout smartLayout;
    RelativeLayout rl_ztset;
    /**
     * One-based page number; it moves up before a load-more request and goes back to 1 on refresh.
     */
    int page = 1;
    /**
     * Rows asked for per page; a reply shorter than this marks the list as complete.
     */
    int pageSize = 15;
    BotanyadAdapter botanyadAdapter;

    @Override
    public void initView() {
        super.initView();
        // The listeners below capture this id and reuse it for every page request.
        String id = getIntent().getStringExtra("id");
        setActivityTitle("广告列表");
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so the callbacks see the page being loaded; a failure
                // lowers it again.
                page++;
                mPresenter.queryBotanyAD(id, page, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting page to 1 makes the reply replace the list instead of appending to it.
                page = 1;
                mPresenter.queryBotanyAD(id, page, pageSize);

            }
        });
        botanyadAdapter = new BotanyadAdapter();
        listRecy.setLayoutManager(new LinearLayoutManager(this));
        listRecy.setAdapter(botanyadAdapter);
        botanyadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's id is turned into a string by concatenation and passed to the
                // detail screen in bundle.
                bundle.putString("id", "" + botanyadAdapter.getData().get(position).getId());
                jumpToActivityForBundle(MyBontanyADDetailActivity.class, bundle);
            }
        });
        // The first load uses page 1 from the field's initial value.
        mPresenter.queryBotanyAD(id, page, pageSize);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_botanyadlist;
    }

    @Override
    protected BotanyADListPresenter createPresenter() {
        return new BotanyADListPresenter(this);
    }

    @Override
    public void getBotanyADSuscc(BotanyADBean botanyADBean) {
        // page still holds the value set before the request, so 1 means the first load or a
        // refresh.
        if (page == 1) {
            smartLayout.finishRefresh();
            // A first page always replaces the data; rl_ztset is hidden when it has items and
            // shown when it is empty.
            if (botanyADBean.getData().getList().size() > 0) {
                rl_ztset.setVisibility(View.GONE);
            } else {
                rl_ztset.setVisibility(View.VISIBLE);
            }
            botanyadAdapter.setNewData(botanyADBean.getData().getList());
        } else {
            smartLayout.finishLoadMore();
            botanyadAdapter.addData(botanyADBean.getData().getList());
        }
        // With pageSize 15, a reply of 9 items turns load-more off. A reply of exactly 15 leaves
        // it on, so one more request may come back empty.
        if (botanyADBean.getData().getList().size() < pageSize) {
            smartLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getBotanyADFail() {
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
            // A failed load-more restores the previous page number, so the next attempt asks for
            // the same page again.
            page--;
        }
    }

}
