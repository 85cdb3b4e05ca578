/*
 * Shows two fragment pages, detail ads and home ads, behind a two-segment tab bar, and keeps the
 * tab bar and the pager in step both ways. Selecting a tab moves the pager, and a page change
 * selects the matching tab. The starting page comes from the "chooseIndex" extra, and no presenter
 * backs the screen.
 */
package com.dorroro.greenpic.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.adapter.MyPagerAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.fragment.DetailADFragment;
import com.dorroro.greenpic.fragment.MainADFragment;

import java.util.ArrayList;

public class MyReleaseADActivity extends BaseActivity {

    SegmentTabLayout mTabLayout_3;

    ViewPager viewpager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * The order of the titles must match mFragments, because tab position and page position are
     * used interchangeably in both listeners.
     */
    private String[] mTitles = {
            "详情广告", "首页广告"
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myrelease;
    }

    @Override
    public void initView() {
        super.initView();
        // Defaults to 0, the detail-ad page.
        int chooseIndex = getIntent().getIntExtra("chooseIndex", 0);
        setActivityTitle("我发布的广告");
        mFragments.add(DetailADFragment.getInstance());
        mFragments.add(MainADFragment.getInstance());

        mTabLayout_3.setTabData(mTitles);
        mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout_3.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Set after the page listener is attached, so an index of 1 also moves the tab bar to its
        // second segment through onPageSelected.
        viewpager.setCurrentItem(chooseIndex);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
