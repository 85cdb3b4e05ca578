/*
 * Lists a random selection of plants for an id taken from the intent, in a two-column grid that
 * the toolbar's right icon toggles to a single-column list. The presenter fetches data on start
 * and on pull-to-refresh. getDataSucc turns each result into a list item tagged with the current
 * layout type and hands the list to the adapter. Tapping an item builds a statistics record and a
 * web address carrying the stored user id and token, then opens a no-title web view.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.RandomPresenter;
import com.dorroro.greenpic.activity.view.RandomView;
import com.dorroro.greenpic.adapter.RandomBrowseAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.BontanyBean;
import com.dorroro.greenpic.bean.RandomBotanyBean;
import com.dorroro.greenpic.bean.StatisticsBean;
import com.dorroro.greenpic.utils.Constant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class RandomBrowseActivity extends BaseActivity <RandomView,RandomPresenter> implements RandomView {

    RecyclerView listRecy;
    RandomBrowseAdapter randomBrowseAdapter;

    SmartRefreshLayout smartLayout;

    /**
     * One list instance is cleared and refilled on each successful load, then handed to the
     * adapter.
     */
    ArrayList<BontanyBean> bontanyBeans = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_randombrowse;
    }

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("随机浏览");
        setRightImage(R.mipmap.icon_hengxiang_s, rightOnClickListener);
        String id = getIntent().getStringExtra("id");

        // Only refresh is enabled, and it refetches with the same intent id; the load-more
        // callback is left empty.
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getBontantData(id);
            }
        });

        listRecy.setLayoutManager(new GridLayoutManager(this, 2));

        // The adapter starts without data; items arrive through getDataSucc.
        randomBrowseAdapter = new RandomBrowseAdapter(null);
        listRecy.setAdapter(randomBrowseAdapter);
        randomBrowseAdapter.setItemClick(new RandomBrowseAdapter.ItemClick() {
            @Override
            public void goDetail(int position) {
                StatisticsBean statisticsBean = new StatisticsBean();
                statisticsBean.setBotanyId(randomBrowseAdapter.getData().get(position).getId() + "");
                statisticsBean.setBotanyName(randomBrowseAdapter.getData().get(position).getName());
                statisticsBean.setBotanyType("1");
                statisticsBean.setLx("1");
                statisticsBean.setNum("1");
                statisticsBean.setBotanyLx(randomBrowseAdapter.getData().get(position).getLxNames());

                // The address is the base URL from resources, plus a hash route with the item id,
                // plus the stored id and token as userId and token values. The statistics record
                // travels in the same bundle.
                String url2 = getString(R.string.web_base_url) + "#/pages/pro/view-web?id=" + randomBrowseAdapter.getData().get(position).getId() + String.format("&userId=%s&token=%s", Constant.getData("id"), Constant.getData("token"));
                bundle.putString("url", url2);
                bundle.putParcelable("bean", statisticsBean);
                jumpToWebViewNoTitleForBundleActivity(bundle);
            }
        });

        mPresenter.getBontantData(id);

    }

    /**
     * false means grid, which matches the two-column manager set in initView. The toggle and
     * getDataSucc both read this flag to pick each item's type.
     */
    private boolean isLinearLayout = false;
    private void updateAllItemsType() {
        for (BontanyBean item : randomBrowseAdapter.getData()) {
            // 1: 列表布局, 2: 网格布局
            item.itemType = isLinearLayout ? 1 : 2;
        }
        randomBrowseAdapter.notifyDataSetChanged(); // 通知适配器数据已改变
    }

    private View.OnClickListener rightOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isLinearLayout = !isLinearLayout;
            if (isLinearLayout) {
                listRecy.setLayoutManager(new LinearLayoutManager(RandomBrowseActivity.this));
                // Passing this keeps the same listener on the reset icon, so the next tap toggles
                // back.
                setRightImageReset(R.mipmap.icon_hengxiang, this);
            } else {
                listRecy.setLayoutManager(new GridLayoutManager(RandomBrowseActivity.this, 2));
                // onClick already runs on the UI thread, where runOnUiThread executes the runnable
                // at once, so the icon resets before updateAllItemsType runs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setRightImageReset(R.mipmap.icon_hengxiang_s, rightOnClickListener);
                    }
                });

            }
            updateAllItemsType(); // 更新所有项的布局类型
        }
    };



    @Override
    protected RandomPresenter createPresenter() {
        return new RandomPresenter(this);
    }

    @Override
    public void getDataSucc(RandomBotanyBean bean) {
        // Stops the pull indicator whether the load came from initView or from a pull.
        smartLayout.finishRefresh();
        bontanyBeans.clear();
        for (int i = 0; i < bean.getData().size(); i++) {
            BontanyBean botanyBean = new BontanyBean();
            botanyBean.setId(bean.getData().get(i).getId() + "");
            botanyBean.setName(bean.getData().get(i).getName());
            botanyBean.setAlias(bean.getData().get(i).getAlias());
            botanyBean.setLatin(bean.getData().get(i).getLatin());
            botanyBean.setPic(bean.getData().get(i).getPic());
            botanyBean.setLxNames(bean.getData().get(i).getLxNames());
            botanyBean.setHasAd(bean.getData().get(i).isHasAd());
            // Tagging new items with the current mode keeps a refresh from reverting rows to the
            // other layout after a toggle.
            botanyBean.itemType = isLinearLayout ? 1 : 2;
            bontanyBeans.add(botanyBean);

        }

        randomBrowseAdapter.setNewData(bontanyBeans);


    }
}
