/*
 * Shows a tabbed pager of three SHFragment pages, built with the arguments "", "0" and "1" in that
 * order, with tab titles taken from Constant.sSHTitles. No presenter is used.
 */
package com.dorroro.greenpic.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.adapter.MyPagerAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.fragment.SHFragment;
import com.dorroro.greenpic.utils.Constant;

import java.util.ArrayList;

public class SHActivity extends BaseActivity  {

    SlidingTabLayout shTab;
    ViewPager shVp;

    MyPagerAdapter myPagerAdapter;

    ArrayList<Fragment> detailFragments = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sh;
    }

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("审核记录");
        detailFragments.add(new SHFragment(""));
        detailFragments.add(new SHFragment("0"));
        detailFragments.add(new SHFragment("1"));

        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), detailFragments);
        shVp.setAdapter(myPagerAdapter);
        // setViewPager pairs titles with pages by index. Setting the offscreen limit to the title
        // count keeps every loaded page alive when switching tabs, as long as the title count
        // matches the three fragments.
        shVp.setOffscreenPageLimit(Constant.sSHTitles.length);
        shTab.setViewPager(shVp, Constant.sSHTitles);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
