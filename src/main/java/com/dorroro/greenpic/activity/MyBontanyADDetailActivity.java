/*
 * Shows the details of one plant advertisement. initView reads the advertisement id from the
 * launching intent and asks the presenter for it, and the presenter answers through getDetailSucc,
 * which copies the returned fields into the text views. MyBontanyADDetailActivity$$ViewBinder
 * fills the view fields, and mPresenter holds the presenter built by createPresenter.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.MyBontanyDetailPresenter;
import com.dorroro.greenpic.activity.view.MyBontanyDetailView;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.MyBontanyDetailBean;

public class MyBontanyADDetailActivity extends BaseActivity<MyBontanyDetailView, MyBontanyDetailPresenter> implements MyBontanyDetailView {
    TextView releaseNameEt;
    TextView releaseChooseTv;
    TextView releaseDetailAddressEt;
    TextView releaseMobileEt;
    TextView releaseContentEt;
    RadioButton halfYearRB;
    RadioButton YearRB;
    RadioButton TwoYearRB;
    RadioButton ThreeYearRB;
    RadioGroup releaseRG;
    TextView bontanyNameTv;
    TextView releaseDetailAddress3Et;

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("植物广告详情");
        // The id arrives as the string extra "id". If the caller did not put one, getStringExtra
        // returns null and that null is passed on to getDetail.
        String id =  getIntent().getStringExtra("id");
        mPresenter.getDetail(id);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mybontanydetail;
    }

    @Override
    protected MyBontanyDetailPresenter createPresenter() {
        return new MyBontanyDetailPresenter(this);
    }

    /**
     * Each text view gets one field of getData(): releaseChooseTv, releaseDetailAddressEt and
     * releaseDetailAddress3Et take addr1, addr2 and addr3 in turn. The radio buttons and radio
     * group are left as the layout sets them.
     */
    @Override
    public void getDetailSucc(MyBontanyDetailBean myBontanyDetailBean) {
        releaseNameEt.setText(myBontanyDetailBean.getData().getName());
        releaseChooseTv.setText(myBontanyDetailBean.getData().getAddr1());
        releaseDetailAddressEt.setText(myBontanyDetailBean.getData().getAddr2());
        releaseDetailAddress3Et.setText(myBontanyDetailBean.getData().getAddr3());
        releaseMobileEt.setText(myBontanyDetailBean.getData().getPhone());
        releaseContentEt.setText(myBontanyDetailBean.getData().getDetail());
        bontanyNameTv.setText(myBontanyDetailBean.getData().getBotanyName());
    }
    /**
     * Sets all four period radio buttons to GONE, which also frees their space in the layout,
     * unlike INVISIBLE.
     */
    private void hideAllBtn(){
        halfYearRB.setVisibility(View.GONE);
        YearRB.setVisibility(View.GONE);
        TwoYearRB.setVisibility(View.GONE);
        ThreeYearRB.setVisibility(View.GONE);
    }
}
