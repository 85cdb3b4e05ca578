/*
 * Shows a store screen whose tabs come from a category list. initView moves the header below the
 * status bar and asks the presenter for categories. The presenter's success callback then builds
 * one KnowledgeFragment page per category and binds the tab strip to the pager. A tap on the
 * search icon opens a search screen, and a tap on the menu icon posts a DrawableEvent on the
 * default EventBus.
 */
package com.dorroro.greenpic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.MainActivity;
import com.dorroro.greenpic.activity.SearchActivity;
import com.dorroro.greenpic.activity.presenter.StorePresenter;
import com.dorroro.greenpic.activity.view.StoreView;
import com.dorroro.greenpic.adapter.MyPagerAdapter;
import com.dorroro.greenpic.base.BaseFragment;
import com.dorroro.greenpic.bean.CategoryBean;
import com.dorroro.greenpic.event.DrawableEvent;
import com.dorroro.greenpic.utils.UIUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class StoreFragment extends BaseFragment<StoreView,StorePresenter> implements StoreView {

    /**
     * Parallel to mTitlles: page i of the pager is shown under title i.
     */
    ArrayList<Fragment> detailFragments = new ArrayList<>();
    ArrayList<String> mTitlles = new ArrayList<>();

    MyPagerAdapter myPagerAdapter;

    ImageView storeMenuImg;

    ImageView storeSearchImg;

    RelativeLayout storeHeadRe;
    SlidingTabLayout storeTab;
    ViewPager storeAdVp;
    public StoreFragment(){

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        int statusBarHeight = UIUtils.getStatusBarHeight(getContext());
        // The cast requires storeHeadRe to sit in a LinearLayout; the status-bar-high top margin
        // keeps the header out from under the bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) storeHeadRe.getLayoutParams();
        params.topMargin = statusBarHeight;
        storeHeadRe.setLayoutParams(params);
        mPresenter.getCategoryList();
    }

    public void click(View view){
        switch (view.getId()){
            case R.id.storeSearchImg:
                jumpToActivity(SearchActivity.class);
                break;
            case R.id.storeMenuImg:
                EventBus.getDefault().post(new DrawableEvent());
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_store;
    }

    @Override
    protected StorePresenter createPresenter() {
        // The cast means this fragment must be hosted by MainActivity, or creating the presenter
        // throws ClassCastException.
        return new StorePresenter((MainActivity) getContext());
    }

    @Override
    public void getListSucc(CategoryBean categoryBean) {
        // Clearing first keeps a repeated callback from appending duplicate tabs and pages.
        mTitlles.clear();
        detailFragments.clear();
        for (int i=0;i<categoryBean.getData().size();i++){
            mTitlles.add(categoryBean.getData().get(i).getName());
            detailFragments.add(new KnowledgeFragment(categoryBean.getData().get(i).getChildren(),
                    categoryBean.getData().get(i).getName()));
        }
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(),detailFragments);
        storeAdVp.setAdapter(myPagerAdapter);
        // Keeping as many off-screen pages as there are categories keeps every page alive once
        // created; with 3 categories the limit is 3.
        storeAdVp.setOffscreenPageLimit(mTitlles.size());
        storeTab.setViewPager(storeAdVp,mTitlles.toArray(new String[0]));
    }
}
