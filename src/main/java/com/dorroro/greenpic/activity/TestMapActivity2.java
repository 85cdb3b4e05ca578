/*
 * Screen that only shows the activity_testmap2 layout and has no presenter, since createPresenter
 * returns null.
 */
package com.dorroro.greenpic.activity;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;

public class TestMapActivity2 extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_testmap2;
    }
}
