/*
 * Shows the splash layout without the toolbar for one second, then routes onward. It goes to
 * PopActivity when the fr preference is empty; otherwise to LoginActivity when no user id is
 * stored, and to MainActivity when one is.
 */
package com.dorroro.greenpic.activity;

import android.os.Handler;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.SharedPreferencesUtil;

public class SplashActivity extends BaseActivity {

    @Override
    public void initView() {
        super.initView();
        hideBaseToolBar();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SharedPreferencesUtil.get(getApplicationContext(), "fr").isEmpty()) {
                    jumpToActivity(PopActivity.class);
                } else {
                    if (Constant.getData("id").isEmpty()) {
                        jumpToActivity(LoginActivity.class);
                    } else {
                        jumpToActivity(MainActivity.class);
                    }
                    // finish is called only on the login and main branches, so after those the
                    // splash is not left behind the next screen.
                    finish();

                }

            }
        }, 1000);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
