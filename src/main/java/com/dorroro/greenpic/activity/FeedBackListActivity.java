/*
 * Shows the feedback history as three FeedBackListFragment pages in a ViewPager with a sliding tab
 * strip. Each page is built with a different filter string.
 */
package com.dorroro.greenpic.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.FeedBackListPresenter;
import com.dorroro.greenpic.adapter.MyPagerAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.fragment.FeedBackListFragment;
import com.dorroro.greenpic.utils.Constant;

import java.util.ArrayList;

public class FeedBackListActivity extends BaseActivity {

    /**
     * These two fields are package-visible because the generated binder in the same package
     * assigns them directly.
     */
    SlidingTabLayout listTab;
    ViewPager listVp;

    ArrayList<Fragment> listFragments=new ArrayList<>();
    MyPagerAdapter myPagerAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feedbacklist;
    }

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("反馈记录");
        // The order of these adds sets which title labels each page: the empty filter first, then
        // "0", then "1".
        listFragments.add(new FeedBackListFragment(""));
        listFragments.add(new FeedBackListFragment("0"));
        listFragments.add(new FeedBackListFragment("1"));
        myPagerAdapter=new MyPagerAdapter(getSupportFragmentManager(),listFragments);
        listVp.setAdapter(myPagerAdapter);
        // The pager keeps as many offscreen pages as there are titles, so it does not destroy and
        // rebuild the other fragments when the user switches tabs.
        listVp.setOffscreenPageLimit(Constant.mFeedBackTitles.length);
        listTab.setViewPager(listVp,Constant.mFeedBackTitles);
    }

    @Override
    protected FeedBackListPresenter createPresenter() {
        return null;
    }
}
