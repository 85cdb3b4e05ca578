/*
 * Shows the user's orders as five OrderFragment pages under a sliding tab strip whose tabs carry
 * count badges. The badges are refreshed from the presenter's order counts each time the activity
 * resumes and whenever a ReFlushBean is posted on the default EventBus. getOrderCountsSucc then
 * shows or hides the badges on tabs 1 to 4. Registration on the bus begins in initView and ends in
 * onDestroy.
 */
package com.dorroro.greenpic.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.MyOrderPresenter;
import com.dorroro.greenpic.activity.view.MyOrderView;
import com.dorroro.greenpic.adapter.MyPagerAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.OrderCounstBean;
import com.dorroro.greenpic.bean.ReFlushBean;
import com.dorroro.greenpic.fragment.OrderFragment;
import com.dorroro.greenpic.utils.Constant;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseActivity<MyOrderView,MyOrderPresenter> implements MyOrderView {
    SlidingTabLayout tablayout;
    ViewPager orderVp;
    ArrayList<Fragment> detailFragments = new ArrayList<>();
    MyPagerAdapter myPagerAdapter;
    @Override
    public void initView() {
        super.initView();
        setActivityTitle("我的订单");
        EventBus.getDefault().register(this);
        // Page order decides which count lands on which page. Tab 1 holds the "0" fragment, tab 2
        // the "2", tab 3 the "5" and tab 4 the "3", and getOrderCountsSucc writes its four counts
        // to tabs 1 to 4 in that order. Reordering these lines therefore moves the counts onto
        // other pages.
        detailFragments.add(new OrderFragment(""));
        detailFragments.add(new OrderFragment("0"));
        detailFragments.add(new OrderFragment("2"));
        detailFragments.add(new OrderFragment("5"));
        detailFragments.add(new OrderFragment("3"));

        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(),detailFragments);
        orderVp.setAdapter(myPagerAdapter);
        orderVp.setOffscreenPageLimit(Constant.mOrderTitles.length);
        tablayout.setViewPager(orderVp, Constant.mOrderTitles);
        // Until the first count reply arrives, tab 2 shows a badge of 1. getOrderCountsSucc then
        // either replaces it with the no-shipped count or hides it.
        tablayout.showMsg(2,1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it the bus would keep a reference to
        // the finished activity and keep delivering ReFlushBean events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread whatever thread posted the ReFlushBean. The event's contents
     * are not read; it only triggers a new count request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReflushEvent(ReFlushBean refreshEvent) {
        mPresenter.getOrderCounts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getOrderCounts();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myorder;
    }

    @Override
    protected MyOrderPresenter createPresenter() {
        return new MyOrderPresenter(this);
    }

    /**
     * A count of zero hides the badge instead of showing 0. For example, with noPaid 3 and
     * noShipped 0, tab 1 shows 3 and tab 2's badge, including the initial 1 from initView, is
     * hidden. Tab 0 gets no badge here.
     */
    @Override
    public void getOrderCountsSucc(OrderCounstBean orderCountsBean) {
        if(orderCountsBean.getData().getNoPaid() != 0){
            tablayout.showMsg(1,orderCountsBean.getData().getNoPaid());
        }else {
            tablayout.hideMsg(1);
        }
        if(orderCountsBean.getData().getNoShipped() != 0){
            tablayout.showMsg(2,orderCountsBean.getData().getNoShipped());
        }else {
            tablayout.hideMsg(2);
        }
        if(orderCountsBean.getData().getReceived() != 0){
            tablayout.showMsg(3,orderCountsBean.getData().getReceived());
        }else {
            tablayout.hideMsg(3);
        }
        if(orderCountsBean.getData().getAfterSales()!= 0){
            tablayout.showMsg(4,orderCountsBean.getData().getAfterSales());
        }else {
            tablayout.hideMsg(4);
        }
    }
}
