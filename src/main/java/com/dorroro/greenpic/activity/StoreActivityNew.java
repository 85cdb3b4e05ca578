/*
 * Category screen opened with a category id and, optionally, a category name. It requests the
 * categories for that id and builds one tab and one KnowledgeFragment per returned category. When
 * a name was given, it then switches to the tab whose children include that name. The toolbar back
 * button posts a DrawableEvent on the default EventBus before closing, and the right search icon
 * opens SearchActivity. listMap keeps each tab's children by tab index so the name lookup can run
 * after the pager is built.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.StorePresenter;
import com.dorroro.greenpic.activity.view.StoreView;
import com.dorroro.greenpic.adapter.MyPagerAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.CategoryBean;
import com.dorroro.greenpic.event.DrawableEvent;
import com.dorroro.greenpic.fragment.KnowledgeFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StoreActivityNew extends BaseActivity<StoreView, StorePresenter> implements StoreView {

    SlidingTabLayout storeTab;
    ViewPager storeAdVp;

    ArrayList<Fragment> detailFragments = new ArrayList<>();
    ArrayList<String> mTitlles = new ArrayList<>();
    MyPagerAdapter myPagerAdapter;
    private String id;
    private String categoryName;
    private FragmentTransaction mFragmentTran;
    /**
     * Keys are the tab indexes 0 to n-1, filled in getListSucc. This is what lets the lookup loop
     * call get(i) for every i below size.
     */
    Map<Integer,List<CategoryBean.DataBean.ChildrenBean>> listMap = new HashMap<>();

    @Override
    public void initView() {
        super.initView();
        setBackImg(R.mipmap.icon_info);
        // Replaces the toolbar navigation handler so the event is posted before finish.
        mBaseToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new DrawableEvent());
                finish();
            }
        });
        setRightImage(R.mipmap.icon_search, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToActivity(SearchActivity.class);
            }
        });

        // Either extra may be absent. id is passed to the presenter unchanged, and a null
        // categoryName skips the tab selection later.
        id = getIntent().getStringExtra("id") ;
        categoryName = getIntent().getStringExtra("categoryName") ;
        mPresenter.getCategoryList(id);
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
        mTitlles.clear();
        detailFragments.clear();
        listMap.clear();

        for (int i = 0; i < bean.getData().size(); i++) {
            mTitlles.add(bean.getData().get(i).getName());
            listMap.put(i,bean.getData().get(i).getChildren());
            // Unlike a plain category tab, each fragment here also receives the category name and
            // id from the intent.
            detailFragments.add(new KnowledgeFragment(categoryName,id,bean.getData().get(i).getChildren(), bean.getData().get(i).getName()));
        }


        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), detailFragments);
        storeAdVp.setAdapter(myPagerAdapter);
        storeAdVp.setOffscreenPageLimit(mTitlles.size());

        String[] temp = mTitlles.toArray(new String[]{});
        storeTab.setViewPager(storeAdVp, temp);

        // Without a name from the intent, the first tab stays selected.
        if (categoryName == null) {
            return;
        }
            // Searches the tabs in order and stops at the first child whose name equals
            // categoryName. For example, if only tab 2 has a child with that name, position
            // becomes 2. No match leaves position at 0.
            int position=0;
        //判断点击的是哪一个tab
        outer:
        for (int i = 0; i < listMap.size(); i++) {
            List<CategoryBean.DataBean.ChildrenBean> childrenBeans=listMap.get(i);
            if (childrenBeans != null) {
                for(int j=0;j<childrenBeans.size();j++){
                    if(categoryName.equals(childrenBeans.get(j).getName())){
                        position=i;
                        break outer;
                    }
                }
            }

        }

        // Position 0 means both no match and the first tab, which the pager already shows, so no
        // switch is needed.
        if (position != 0) {
            storeAdVp.setCurrentItem(position);
            storeTab.setCurrentTab(position);
        }
    }

    private void initFragment() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
