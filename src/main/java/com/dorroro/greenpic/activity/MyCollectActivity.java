/*
 * Shows the user's collections as five MyCollectFragment pages under a sliding tab strip. initView
 * builds the fragments, hands them to MyPagerAdapter and attaches the adapter to the view pager.
 * Only then does it link the tab strip to the pager, using the titles from
 * Constant.mCollectTitles.
 */
package com.dorroro.greenpic.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.MyCollectPresenter;
import com.dorroro.greenpic.activity.view.MyCollectView;
import com.dorroro.greenpic.adapter.MyPagerAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.CategoryBean;
import com.dorroro.greenpic.fragment.MyCollectFragment;
import com.dorroro.greenpic.utils.Constant;

import java.util.ArrayList;

public class MyCollectActivity extends BaseActivity<MyCollectView,MyCollectPresenter> implements MyCollectView {
    SlidingTabLayout collectTab;
    ViewPager collectVp;
    MyPagerAdapter myPagerAdapter;

    ArrayList<Fragment> collectFragments = new ArrayList<>();
    ArrayList<String> mTitlles = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("我的收藏");
        // Each fragment gets a filter string: the empty string for the first page, then "0" to
        // "3". The order here is the order in which the pages sit behind the tabs, so it has to
        // line up with the order of Constant.mCollectTitles.
        collectFragments.add(new MyCollectFragment(""));
        collectFragments.add(new MyCollectFragment("0"));
        collectFragments.add(new MyCollectFragment("1"));
        collectFragments.add(new MyCollectFragment("2"));
        collectFragments.add(new MyCollectFragment("3"));

        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(),collectFragments);
        collectVp.setAdapter(myPagerAdapter);
        // With five pages, any off-screen limit of four or more keeps every collection page alive
        // once created, so switching tabs does not rebuild them.
        collectVp.setOffscreenPageLimit(Constant.mCollectTitles.length);
        collectTab.setViewPager(collectVp,Constant.mCollectTitles);

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mycollect;
    }

    @Override
    protected MyCollectPresenter createPresenter() {
        return new MyCollectPresenter(this);
    }

    @Override
    public void getListSucc(CategoryBean bean) {
    }
}
