/*
 * Shows a centered popup that loads a paged list of ad items for a type id into a vertical list
 * inside a pull-to-refresh layout. The constructor sends the first request for page 1 with 5
 * items. Pulling down resets page to 1, and loading more increments it. queryBotanyAD runs the
 * call on an io thread and hands the result on the main thread to getBotanyADSuscc, which replaces
 * the list for page 1 and appends otherwise. The page field is read by both result handlers to
 * choose refresh or load-more handling.
 */
package com.dorroro.greenpic.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.adapter.CallPhoneDialogAdapter;
import com.dorroro.greenpic.api.ApiRetrofit;
import com.dorroro.greenpic.bean.BotanyADBean;
import com.dorroro.greenpic.factory.ApiErrorHelper;
import com.dorroro.greenpic.factory.BaseSubscriber;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import razerdp.basepopup.BasePopupWindow;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 弹窗提醒
 */

public class CallPhoneDialog extends BasePopupWindow {

    LinearLayout ll_content;
    CallPhoneDialogAdapter botanyadAdapter;
    RecyclerView listRecy;
    SmartRefreshLayout smartLayout;
    RelativeLayout rl_ztset;

    /**
     * page counts from 1; pageSize is both the request size and the threshold for spotting the
     * last page.
     */
    int page = 1;
    int pageSize = 5;
    String id = "";

    public CallPhoneDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        bindView();
    }

    public CallPhoneDialog(Context context, String typeId) {
        super(context);
        // Concatenating with an empty string turns a null typeId into the text "null".
        id = "" + typeId;
        setPopupGravity(Gravity.CENTER);
        bindView();
    }

    private void bindView() {
        listRecy = findViewById(R.id.listRecy);
        smartLayout = findViewById(R.id.smartLayout);
        rl_ztset = findViewById(R.id.rl_ztest);

        //设置recycleview
        botanyadAdapter = new CallPhoneDialogAdapter();
        listRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        listRecy.setAdapter(botanyadAdapter);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                queryBotanyAD(id, page, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                queryBotanyAD(id, page, pageSize);
            }
        });

        //网络请求
        queryBotanyAD(id, page, pageSize);
    }

    /**
     * 获取botanyAD
     */
    public void queryBotanyAD(String typeId, int page, int pageSize) {
        ApiRetrofit.getInstance().getBotanyAD(typeId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BotanyADBean>(getContext()) {
                    @Override
                    public void onNext(BotanyADBean botanyADBean) {
                        getBotanyADSuscc(botanyADBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed first page only ends the refresh spinner. A failed later page
                        // ends the load-more spinner and steps the page field back by one, so the
                        // next load-more asks for the same page again.
                        if (page == 1) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                            CallPhoneDialog.this.page--;
                        }
                        ApiErrorHelper.handleCommonError(context_, e);
                    }
                });
    }

    /**
     * 获取botanyAD
     */
    public void getBotanyADSuscc(BotanyADBean botanyADBean) {
        //finish刷新
        if (page == 1) {
            smartLayout.finishRefresh();
            // On page 1, an empty list shows the empty-state view and clears the current items.
            if (botanyADBean.getData().getList().size() > 0) {
                rl_ztset.setVisibility(View.GONE);
            } else {
                rl_ztset.setVisibility(View.VISIBLE);
            }
            //加载广告
            botanyadAdapter.setNewData(botanyADBean.getData().getList());
        } else {
            // Later pages end the load-more spinner rather than the refresh one and are appended
            // after the current items.
            smartLayout.finishLoadMore();
            //加载广告
            botanyadAdapter.addData(botanyADBean.getData().getList());
        }
        // A page shorter than pageSize is taken as the last one, so 3 items with pageSize 5 stops
        // further load-more; a full page leaves load-more enabled until a later request returns
        // fewer.
        if (botanyADBean.getData().getList().size() <pageSize){
            smartLayout.finishLoadMoreWithNoMoreData();

        }


    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_call_phone);
    }

    public void setConfimClick(LoginOutDialog.confimClick confimClick) {
        this.confimClick = confimClick;
    }


    LoginOutDialog.confimClick confimClick;

    public interface confimClick {
        public void confim();
    }
}
