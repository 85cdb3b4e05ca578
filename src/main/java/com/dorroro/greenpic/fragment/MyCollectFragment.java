/*
 * Shows one category's collected items in a two-column grid, paged through the presenter's
 * getMyCollect. initView wires pull-to-refresh and load-more to the presenter, then loads page 1.
 * Replies come back through getDataSucc or getDataFail, which read page to choose between
 * replacing and appending rows and to undo a failed load-more. Tapping an item opens a web page
 * for it.
 */
package com.dorroro.greenpic.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.MyCollectActivity;
import com.dorroro.greenpic.activity.presenter.MyCollectFPresenter;
import com.dorroro.greenpic.activity.view.MyCollectFView;
import com.dorroro.greenpic.adapter.MyCollectAdapter;
import com.dorroro.greenpic.base.BaseFragment;
import com.dorroro.greenpic.bean.CollectBean;
import com.dorroro.greenpic.utils.Constant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MyCollectFragment extends BaseFragment<MyCollectFView, MyCollectFPresenter> implements MyCollectFView {
    String categoryId = "";
    RecyclerView listRecy;
    SmartRefreshLayout smartLayout;
    MyCollectAdapter myCollectAdapter;
    int page = 1;
    int pageSize = 20;
    /**
     * The framework uses this no-argument form when it re-creates the fragment; categoryId then
     * comes only from the arguments.
     */
    public MyCollectFragment() {
    }

    public MyCollectFragment(String categoryId) {
        this.categoryId = categoryId;
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        setArguments(args);
    }
    @Override
    public void initView(View view) {
        super.initView(view);
        // A re-created fragment gets its categoryId back from its arguments.
        categoryId = getArguments().getString("categoryId");
        listRecy.setLayoutManager(new GridLayoutManager(getContext(), 2));
        myCollectAdapter = new MyCollectAdapter();
        listRecy.setAdapter(myCollectAdapter);

        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reload();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, so getDataSucc sees a value above 1 and
                // appends the rows.
                page++;
                mPresenter.getMyCollect(categoryId, page, pageSize);
            }
        });
        myCollectAdapter.setItemClick(new MyCollectAdapter.ItemClick() {
            @Override
            public void click(int position) {
                // Builds the URL from the web_base_url resource and the tapped item's botany id,
                // then adds the stored id and token values as the userId and token parameters.
                String url = getString(R.string.web_base_url) + "#/pages/pro/view-web?id="+myCollectAdapter.getData().get(position).getBotanyId()+String.format("&userId=%s&token=%s", Constant.getData("id"), Constant.getData("token"));
                jumpToWebViewNoTitleActivity(url);
            }
        });
        reload();
    }

    private void reload() {
        page = 1;
        mPresenter.getMyCollect(categoryId, page, pageSize);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mycollect;
    }

    @Override
    protected MyCollectFPresenter createPresenter() {
        // The host must be MyCollectActivity, or this cast throws ClassCastException.
        return new MyCollectFPresenter((MyCollectActivity) getContext());
    }

    @Override
    public void getDataSucc(CollectBean bean) {
        if (page == 1) {
            smartLayout.finishRefresh();
            myCollectAdapter.setNewData(bean.getData().getList());
        }else {
            smartLayout.finishLoadMore();
            myCollectAdapter.addData(bean.getData().getList());
        }

        // Example: with pageSize 20, a 7-row reply ends paging, while a full 20-row reply keeps
        // load-more on.
        if (bean.getData().getList().size() < pageSize) {
            smartLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getDataFail() {
        if (page == 1) {
            smartLayout.finishRefresh();
        }else {
            smartLayout.finishLoadMore();
            // Restores page after a failed load-more, so a retry asks for the same page: page 3
            // fails, page drops back to 2, and the next load-more asks for 3 again.
            page--;
        }
    }
}
