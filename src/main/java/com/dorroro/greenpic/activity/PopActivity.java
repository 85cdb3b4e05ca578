/*
 * Shows a consent notice on a dialog-style screen. initView asks the presenter for the policy
 * URLs, builds the notice text with a tappable policy link and hooks both buttons to click.
 * getUrlSucc later fills the URL fields that the link handlers read. Agreeing stores a preference
 * value and routes to login or to the main screen, depending on whether a user id is stored.
 * Declining or pressing back ends the whole process.
 */
package com.dorroro.greenpic.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.Presenter;
import com.dorroro.greenpic.activity.view.Popview;
import com.dorroro.greenpic.app.MyApp;
import com.dorroro.greenpic.base.BaseActivity2;
import com.dorroro.greenpic.bean.DefaultUrlBean;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.SharedPreferencesUtil;
import com.dorroro.greenpic.utils.UIUtils;

public class PopActivity extends BaseActivity2 <Popview, Presenter> implements Popview {

    TextView tv1;

    TextView tv2;

    TextView tv_contentsx;

    /**
     * Both fields stay empty strings until getUrlSucc runs, so a tap on the policy link before the
     * request returns passes an empty URL to the web view.
     */
    String xieyiUrl = "";
    String zcUrl = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pop;
    }

    @Override
    public void initView() {
        super.initView();
        hideBaseToolBar();
        tv_contentsx = findViewById(R.id.tv_contentsx);
        mPresenter.getDefaultUrl();
        this.setFinishOnTouchOutside(false);//控制点击dialog外部消失

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("亲，感谢您的支持，我们根据最新的监管要求更新了《隐私协议》（点击查看详情），特向您说明如下\n" +
                "1.为向您提供相关基本功能，我们会收集使用必要信息\n" +
                "2.基于您的明示授权，我们可能会获取您的位置（为您提供地址等）等信息，您有权拒绝。\n" +
                "3.未经您同意，我们不会从第3处获取共享提供信息");

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                jumpToWebViewActivity(zcUrl, "隐私政策");
                PopActivity.this.finish();
            }
        };
        // Indices 23 to 28, end exclusive, cover the opening bracket and the four title characters
        // in the first sentence. Unlike the tv_contentsx branch of click, this span's handler also
        // finishes the screen after opening the privacy page.
        spannableStringBuilder.setSpan(clickableSpan, 23, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_contentsx.setText(spannableStringBuilder);

        // These lookups overwrite what the binder stored: tv2 now holds the agree button and tv1
        // the decline button. Both use click, which switches on id, so the field names do not
        // affect behaviour.
        tv2 = findViewById(R.id.tv_ok1);
        tv1 = findViewById(R.id.tv_no1);

        tv1.setOnClickListener(this::click);
        tv2.setOnClickListener(this::click);
    }


    public void click(View view){
        switch (view.getId()){
            case R.id.tv_no1:
                MyApp.exit();System.exit(0);
                break;
            case R.id.tv_contentsx:
                jumpToWebViewActivity(zcUrl, "隐私政策");
                break;
            case R.id.tv_ok1:
                // Stores "1" under the "fr" key before leaving. An empty stored id sends the user
                // to LoginActivity, any other id to MainActivity, and finish then removes this
                // screen from the back stack.
                SharedPreferencesUtil.set(getApplicationContext(), "fr", "1");
                if (Constant.getData("id").isEmpty()){
                    jumpToActivity(LoginActivity.class);
                }else {
                    jumpToActivity(MainActivity.class);
                }
                finish();
                break;
        }
    }

    @Override
    public void getUrlSucc(DefaultUrlBean bean) {
        xieyiUrl = bean.getData().getRegisterProtocol();
        zcUrl = bean.getData().getPrivacyProtocol();
        UIUtils.saveUrls(bean);
    }

    @Override
    protected Presenter createPresenter() {
        return new Presenter(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back exits the app and the process instead of only closing the screen; other keys
            // fall through to the default handling.
            case KeyEvent.KEYCODE_BACK:
                MyApp.exit();
                System.exit(0);
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
