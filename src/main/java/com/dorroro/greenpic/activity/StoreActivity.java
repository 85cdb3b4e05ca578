/*
 * Category screen that asks the presenter for the category list on start. When getListSucc
 * delivers the list, it builds one tab and one KnowledgeFragment per top-level category, passing
 * each fragment that category's children and name. The tab strip is tied to the pager, so titles
 * and pages share indexes.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.StorePresenter;
import com.dorroro.greenpic.activity.view.StoreView;
import com.dorroro.greenpic.adapter.MyPagerAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.CategoryBean;
import com.dorroro.greenpic.fragment.KnowledgeFragment;

import java.util.ArrayList;

public class StoreActivity extends BaseActivity<StoreView, StorePresenter> implements StoreView {

    SlidingTabLayout storeTab;
    ViewPager storeAdVp;

    ArrayList<Fragment> detailFragments = new ArrayList<>();
    ArrayList<String> mTitlles = new ArrayList<>();
    MyPagerAdapter myPagerAdapter;

    @Override
    public void initView() {
        super.initView();

        setBackImg(R.mipmap.icon_info);
        setRightImage(R.mipmap.icon_search, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        mPresenter.getCategoryList();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_store;
    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter(this);
    }

    @Override
    public void getListSucc(CategoryBean bean) {
        // Clearing both lists first keeps a repeated callback from doubling the tabs.
        mTitlles.clear();
        detailFragments.clear();

        for (int i = 0; i < bean.getData().size(); i++) {
            mTitlles.add(bean.getData().get(i).getName());
            detailFragments.add(new KnowledgeFragment(bean.getData().get(i).getChildren(), bean.getData().get(i).getName()));
        }


        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), detailFragments);
        storeAdVp.setAdapter(myPagerAdapter);
        // The offscreen limit equals the tab count, so every category page is kept alive once
        // created.
        storeAdVp.setOffscreenPageLimit(mTitlles.size());

        // Titles are passed in the same order as the fragments, so title i labels page i.
        String[] temp = mTitlles.toArray(new String[]{});
        storeTab.setViewPager(storeAdVp, temp);
    }
}
