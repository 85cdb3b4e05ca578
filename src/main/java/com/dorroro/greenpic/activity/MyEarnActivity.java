/*
 * Shows the user's earnings: a header with the balance and a paged list of earning records inside
 * a pull-to-refresh layout. Pulling down or resuming reloads page 1 and replaces the list, while
 * pulling up requests the next page and appends it. Replies come back through getDataSucc or
 * getDataFail. The loadingMore and reloadPending flags keep a reload asked for during a load-more
 * from being lost; it runs once that reply has been handled. onResume also fetches the user data,
 * whose balance getuserData formats into the header.
 */
package com.dorroro.greenpic.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.MyEarnPresenter;
import com.dorroro.greenpic.activity.view.MyEarnView;
import com.dorroro.greenpic.adapter.EarnAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.EarnBean;
import com.dorroro.greenpic.bean.UserBean;
import com.dorroro.greenpic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MyEarnActivity extends BaseActivity<MyEarnView, MyEarnPresenter> implements MyEarnView {
    ImageView backImg;
    RelativeLayout headRe;
    TextView earnTotalTv;
    TextView withDrawTv;
    RecyclerView earnRecy;
    SmartRefreshLayout smartLayout;
    /**
     * page is the 1-based page last requested. pageSize is both the size asked of the presenter
     * and the threshold that detects the last page.
     */
    int page = 1;
    int pageSize = 20;
    boolean loadingMore;
    /**
     * Set when a reload is asked for while loadingMore is true. Whichever reply ends that
     * load-more, success or failure, clears it and runs the reload.
     */
    boolean reloadPending;
    EarnAdapter earnAdapter;
    @Override
    public void initView() {
        super.initView();
        hideBaseToolBar();
        // Gives the header a top margin equal to the status bar height, since the base toolbar is
        // hidden.
        int statusHeight = UIUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) headRe.getLayoutParams();
        lps.topMargin = statusHeight;
        headRe.setLayoutParams(lps);
        earnRecy.setLayoutManager(new LinearLayoutManager(this));
        earnAdapter = new EarnAdapter();
        earnRecy.setAdapter(earnAdapter);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. getDataSucc reads loadingMore to
                // decide whether to append or replace.
                loadingMore = true;
                page ++;
                mPresenter.loadData(page,pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onReload();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen starts again from page 1. If a load-more is still pending,
        // the reload is deferred through reloadPending instead.
        onReload();
        mPresenter.getUserData();
    }

    /**
     * Resetting to page 1 makes getDataSucc replace the list instead of appending. A reload asked
     * for while load-more is pending runs after that reply.
     */
    private void onReload() {
        if (loadingMore){
            reloadPending = true;
            return;
        }
        page = 1;
        mPresenter.loadData(page,pageSize);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myearn;
    }

    @Override
    protected MyEarnPresenter createPresenter() {
        return new MyEarnPresenter(this);
    }
    /**
     * The view binder calls this only for backImg and withDrawTv. Any other id falls through the
     * switch with no effect.
     */
    public void click(View view){
        switch (view.getId()){
            case R.id.backImg:
                finish();
                break;
            case R.id.withDrawTv:
                jumpToActivity(WithDrawActivity.class);
                break;
        }
    }

    @Override
    public void getDataSucc(EarnBean bean) {
        // A refresh reply ends the refresh and replaces the data. A load-more reply ends
        // load-more and appends.
        if (!loadingMore){
            smartLayout.finishRefresh();
            earnAdapter.setNewData(bean.getData().getList());
        }else {
            loadingMore = false;
            smartLayout.finishLoadMore();
            earnAdapter.addData(bean.getData().getList());
        }
        // A short page marks the end of the list. With pageSize 20, a reply of 7 records, or an
        // empty one, stops further load-more. Exactly 20 leaves load-more on, so the next pull may
        // return an empty page. This check runs for refresh replies too.
        if (bean.getData().getList().size() < pageSize){
            smartLayout.finishLoadMoreWithNoMoreData();
        }
        if (reloadPending){
            reloadPending = false;
            onReload();
        }
    }

    /** A failed page is asked again by the next load-more; a reload that waited for it runs now. */
    @Override
    public void getDataFail() {
        if (loadingMore){
            loadingMore = false;
            // Undoing the increment from onLoadMore makes the next pull ask for the same page
            // again. For example, a failed request for page 3 leaves page at 2, and the next
            // load-more asks for 3.
            page --;
            smartLayout.finishLoadMore();
        }else {
            smartLayout.finishRefresh();
        }
        if (reloadPending){
            reloadPending = false;
            onReload();
        }
    }

    @Override
    public void getuserData(UserBean userBean) {
        // Builds the balance text as a currency sign at 12dp followed by the balance at 18dp, both
        // white. The balance string is appended exactly as the data returns it.
        SpanUtils.with(earnTotalTv)
                .append("¥")
                .setFontSize(12,true)
                .setForegroundColor(Color.parseColor("#ffffff"))
                .append(userBean.getData().getBalance())
                .setFontSize(18,true)
                .setForegroundColor(Color.parseColor("#ffffff"))
                .create();
       // The fetched user data is also passed to UIUtils.saveUserData after the header has been
       // updated.
       UIUtils.saveUserData(userBean);
    }
}
