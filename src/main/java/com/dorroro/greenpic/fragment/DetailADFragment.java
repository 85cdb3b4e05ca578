/*
 * Hosts four DetailListFragment pages in a ViewPager under a sliding tab strip, each page
 * filtering by its own status string. initView builds the pages and hands them to MyPagerAdapter
 * on the child fragment manager. It then links the tab strip to the pager using the titles in
 * Constant.sDetailADTitles.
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

public class DetailADFragment extends BaseFragment {

    public static DetailADFragment getInstance() {

        return new DetailADFragment();
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_detailad;
    }


    SlidingTabLayout detailAdTab;
    ViewPager detailAdVp;


    MyPagerAdapter myPagerAdapter;

    ArrayList<Fragment> detailFragments = new ArrayList<>();

    @Override
    public void initView(View view) {
        super.initView(view);


        // The page order fixes which status each tab shows, because titles are matched to pages by
        // index: "" first, then "0", "2" and "1".
        detailFragments.add(new DetailListFragment(""));
        detailFragments.add(new DetailListFragment("0"));
        detailFragments.add(new DetailListFragment("2"));
        detailFragments.add(new DetailListFragment("1"));

        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), detailFragments);
        detailAdVp.setAdapter(myPagerAdapter);
        // Keeping as many offscreen pages as there are titles keeps every page's fragment in place
        // while the tabs switch.
        detailAdVp.setOffscreenPageLimit(Constant.sDetailADTitles.length);
        detailAdTab.setViewPager(detailAdVp, Constant.sDetailADTitles);

    }





}
