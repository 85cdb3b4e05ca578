/*
 * Shows paged search results in a two-column grid. The query arrives in the intent and is shown in
 * the text box, and each refresh or load-more sends the trimmed box text, page and page size to
 * the presenter. The presenter answers through getSearchDataSucc or getSearchDataFail, which use
 * the page field to tell a first page from a later one and end the matching pull gesture. Tapping
 * a result builds a statistics record and opens a web view on that item's detail page.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.SearchResultPresenter2;
import com.dorroro.greenpic.activity.view.SearchResultView2;
import com.dorroro.greenpic.adapter.SearchResultAdapter2;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.SearchResultBean2;
import com.dorroro.greenpic.bean.StatisticsBean;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SearchResultActivity2 extends BaseActivity<SearchResultView2, SearchResultPresenter2> implements SearchResultView2 {
    EditText searchContentEt;
    TextView searchSearchTv;
    RecyclerView listRecy;
    SmartRefreshLayout smartLayout;
    SearchResultAdapter2 searchResultAdapter;
    /**
     * Current page, counted from 1. onReload resets it to 1, onLoadMoreMethod raises it before the
     * request, and a failed request rolls it back.
     */
    int page = 1;
    int pageSize = 20;
    /**
     * Holds the query of the last reload, and that is the search term recorded in the statistics
     * when a result is opened. Text typed without pressing search is therefore not recorded.
     */
    String content = "";

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("搜索");
        content = getIntent().getStringExtra("content");
        searchContentEt.setText(content);

        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onLoadMoreMethod();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onReload();
            }
        });

        listRecy.setLayoutManager(new GridLayoutManager(this, 2));
        searchResultAdapter = new SearchResultAdapter2();
        listRecy.setAdapter(searchResultAdapter);
        // position indexes the adapter's current data, so it must refer to the same row the user
        // tapped in the list on screen.
        searchResultAdapter.setItemClick(new SearchResultAdapter2.ItemClick() {
            @Override
            public void goDetail(int position) {
                StatisticsBean bean = new StatisticsBean();
                bean.setBotanyId(searchResultAdapter.getData().get(position).getId() + "");
                bean.setBotanyName(searchResultAdapter.getData().get(position).getName());
                bean.setBotanyType("1");
                bean.setSearch(content);
                bean.setLx("3");
                bean.setNum("1");
                bean.setBotanyLx(searchResultAdapter.getData().get(position).getLxNames());


                // The detail URL is the web base URL plus a hash route carrying the item id and
                // the stored user id and token. For example, id 42 gives
                // ...#/pages/pro/view-web?id=42&userId=...&token=...
                String url = getString(R.string.web_base_url) + "#/pages/pro/view-web?id=" + searchResultAdapter.getData().get(position).getId() + String.format("&userId=%s&token=%s", Constant.getData("id"), Constant.getData("token"));
                bundle.putString("url", url);
                bundle.putParcelable("bean", bean);
                SearchResultActivity2.this.jumpToWebViewNoTitleForBundleActivity(bundle);
            }
        });
        // Runs the first search at once. If the intent text was empty, this only shows the prompt
        // and closes the refresh.
        onReload();

    }

    private void onLoadMoreMethod() {
        // An empty box must still end the load-more gesture, or its footer would keep spinning.
        if (searchContentEt.getText().toString().trim().isEmpty()) {
            UIUtils.showToast("请输入搜索内容");
            smartLayout.finishLoadMore();
            return;
        }
        // page is raised before the call, so the result handler sees a value above 1 and appends
        // instead of replacing.
        page++;
        mPresenter.searchData(searchContentEt.getText().toString().trim(), page, pageSize);
    }

    private void onReload() {
        if (searchContentEt.getText().toString().trim().isEmpty()) {
            UIUtils.showToast("请输入搜索内容");
            smartLayout.finishRefresh();
            return;
        }
        // Only a reload updates content, so the query recorded for statistics is always the one
        // from the last reload.
        content = searchContentEt.getText().toString().trim();
        page = 1;
        mPresenter.searchData(searchContentEt.getText().toString().trim(), page, pageSize);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_searchresult2;
    }

    @Override
    protected SearchResultPresenter2 createPresenter() {
        return new SearchResultPresenter2(this);
    }


    public void click(View view) {
        switch (view.getId()) {
            case R.id.searchSearchTv:
                onReload();
                break;
        }
    }

    @Override
    public void getSearchDataSucc(SearchResultBean2 bean) {
        // Page 1 replaces the list and later pages append. For example, after two load-mores page
        // is 3 and the rows are added at the end.
        if (page == 1) {
            smartLayout.finishRefresh();
            searchResultAdapter.setNewData(bean.getRows());
        } else {
            smartLayout.finishLoadMore();
            searchResultAdapter.addData(bean.getRows());
        }

        // A short page marks the end. With pageSize 20, a page of 7 rows turns off further
        // load-more, while exactly 20 rows leaves it on even if nothing follows.
        if (bean.getRows().size() < pageSize) {
            smartLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getSearchDataFail() {
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
            // Rolling page back makes the next load-more ask for the same page again instead of
            // skipping it.
            page--;
        }
    }
}
