/*
 * Tab screen that puts four MainADListFragment pages in a ViewPager and links them to a sliding
 * tab strip. Its titles come from Constant.sDetailADTitles, and it has no presenter.
 */
package com.dorroro.greenpic.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.adapter.MyPagerAdapter;
import com.dorroro.greenpic.base.BaseFragment;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.utils.Constant;

import java.util.ArrayList;

public class MainADFragment extends BaseFragment {
    SlidingTabLayout mainAdTab;
    ViewPager mainAdVp;


    public static MainADFragment getInstance() {
        MainADFragment fragment = new MainADFragment();
        return fragment;
    }

    ArrayList<Fragment> detailFragments = new ArrayList<>();
    MyPagerAdapter myPagerAdapter;

    @Override
    public void initView(View view) {
        super.initView(view);
        // Pages are created in the order "", "0", "2", "1"; tab titles are matched to them by
        // position.
        detailFragments.add(new MainADListFragment(""));
        detailFragments.add(new MainADListFragment("0"));
        detailFragments.add(new MainADListFragment("2"));
        detailFragments.add(new MainADListFragment("1"));

        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), detailFragments);
        mainAdVp.setAdapter(myPagerAdapter);
        // With the limit set to the number of titles, every page stays alive once created instead
        // of being rebuilt on swipe.
        mainAdVp.setOffscreenPageLimit(Constant.sDetailADTitles.length);
        mainAdTab.setViewPager(mainAdVp, Constant.sDetailADTitles);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, so any code path here that used mPresenter would fail.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_main;
    }
}
