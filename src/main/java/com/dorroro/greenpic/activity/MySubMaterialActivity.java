/*
 * Shows submission records as three SubMaterialFragment pages built with the arguments "", "0" and
 * "1", behind a sliding tab bar titled from Constant.sSHTitles. The tab bar is linked to the pager
 * only after the adapter is set, and no presenter backs the screen.
 */
package com.dorroro.greenpic.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.adapter.MyPagerAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.fragment.SubMaterialFragment;
import com.dorroro.greenpic.utils.Constant;

import java.util.ArrayList;

public class MySubMaterialActivity extends BaseActivity {

    SlidingTabLayout mTabLayout;

    ViewPager viewpager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mysubmaterial;
    }

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("提交记录");
        //加入到Viewpager中
        mFragments.add(new SubMaterialFragment(""));
        mFragments.add(new SubMaterialFragment("0"));
        mFragments.add(new SubMaterialFragment("1"));
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments);
        viewpager.setAdapter(adapter);
        // The off-screen limit equals the title count, so every tab page stays alive and switching
        // tabs does not recreate its list.
        viewpager.setOffscreenPageLimit(Constant.sSHTitles.length);
        // Attach the tab bar after the adapter is set. Supply one title per page, three here.
        mTabLayout.setViewPager(viewpager, Constant.sSHTitles);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
