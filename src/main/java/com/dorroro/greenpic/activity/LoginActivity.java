/*
 * Login screen where the user requests an SMS code for a phone number and then logs in with the
 * phone number and that code, working through LoginPresenter, which answers via senVCodesucc,
 * LoginSucc and getUrlSucc. initView builds the agreement notice with two tappable titles and asks
 * the presenter for their URLs. click validates the agreement box, the phone number and the code
 * in that order, and stops at the first failure with a toast. Requesting a code also requires
 * passing a captcha first. After a code is sent, the code label runs a 60-second countdown. After
 * login, id and token are saved and the main screen opens.
 */
package com.dorroro.greenpic.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.LoginPresenter;
import com.dorroro.greenpic.activity.view.LoginView;
import com.dorroro.greenpic.app.MyApp;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.DefaultUrlBean;
import com.dorroro.greenpic.bean.LoginBean;
import com.dorroro.greenpic.dialog.NoticePop;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.CountDownUtil;
import com.dorroro.greenpic.utils.SmsSendCheckUtil;
import com.dorroro.greenpic.utils.UIUtils;
import com.dorroro.greenpic.view.SmsCaptchaView;

public class LoginActivity extends BaseActivity<LoginView, LoginPresenter> implements LoginView {
    TextView loginNotice;
    CheckBox check;
    EditText loginPhoneEt;
    EditText loginVCodeEt;
    TextView loginVCodeTv;
    NoticePop noticePop;
    /**
     * Agreement and privacy URLs hold an empty string until getUrlSucc fills them.
     */
    String xieyiUrl = "";
    String zcUrl = "";
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back exits the whole process through MyApp.exit and System.exit instead of returning to
        // an earlier screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//按下的如果是BACK，退出应用
            MyApp.exit();
            System.exit(0);
            return false;

        }
        return super.onKeyDown(keyCode, event);

    }
    @Override
    protected void onResume(){
        super.onResume();
        // Closes any open MainActivity whenever this screen comes to the front, so the main screen
        // does not remain underneath the login screen.
        if(MainActivity.instance!=null){
            MainActivity.instance.finish();
        }
    }
    @Override
    public void initView() {
        super.initView();
        hideBaseToolBar();
        noticePop  = new NoticePop(this);
         // The two titles read xieyiUrl and zcUrl inside their listeners at tap time, so URLs that
         // getUrlSucc delivers later still take effect.
         SpanUtils.with(loginNotice).append("勾选同意").setFontSize(12,true).setForegroundColor(Color.parseColor("#000000")).
                    append("《用户协议》").setFontSize(12,true).setBackgroundColor(getResources().getColor(R.color.transparent)).setClickSpan(getResources().getColor(R.color.black),false,new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpToWebViewActivity(xieyiUrl, "用户协议");
                }
            }).append("、").setFontSize(12,true).setForegroundColor(Color.parseColor("#000000")).append("《隐私政策》").setBackgroundColor(getResources().getColor(R.color.transparent)).
                    setFontSize(12,true).setClickSpan(getResources().getColor(R.color.black), false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpToWebViewActivity(zcUrl, "隐私政策");
                        }
                    }).create();
         // The result arrives asynchronously in getUrlSucc, which fills the two URL fields.
         mPresenter.getDefaultUrl();
    }

    public void click(View view){
        switch (view.getId()){
            case R.id.loginVCodeTv1:
            // Checks run in a fixed order, first the agreement box and then the phone number, and
            // only the first failing check shows its toast.
            if(!check.isChecked()){
                UIUtils.showToast("请先勾选“同意《用户协议》\n《隐私协议》");
            }
            else if(loginPhoneEt.getText().toString().trim().isEmpty()){
                UIUtils.showToast("请输入手机号");
            }
           else{
                // sendVcode is reached only from onCaptchaSuccess, so no code is requested unless
                // the captcha passes. The captcha's ticket and random string are sent along with
                // the trimmed phone number.
                SmsSendCheckUtil.captchaVerify(this, new SmsCaptchaView.CaptchaCallback() {
                    @Override
                    public void onCaptchaSuccess(String Ticket, String Randstr) {
                        mPresenter.sendVcode(loginPhoneEt.getText().toString().trim(), Ticket, Randstr);
                    }
                });
            }
            break;
            case R.id.loginBtn:
                // Login needs all three checks to pass: the box is ticked, the phone number is
                // non-empty and the code is non-empty. Both inputs are trimmed before they are
                // sent.
                if(!check.isChecked()){
                    UIUtils.showToast("请先勾选“同意《用户协议》\n《隐私协议》");
                }
                else if(loginPhoneEt.getText().toString().trim().isEmpty()){
                    UIUtils.showToast("请输入手机号");
                }
                else if(loginVCodeEt.getText().toString().trim().isEmpty()){
                    UIUtils.showToast("请输入验证码");
                }
                else
            mPresenter.login(loginPhoneEt.getText().toString().trim(),loginVCodeEt.getText().toString().trim());
            break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void senVCodesucc(String msg, String data, String redirectUrl) {
        UIUtils.showToast(msg);
        setcountdown();
    }
    private void setcountdown(){

        // The countdown lasts 60000 ms, which is 60 s. The listener given here requests a new code
        // after a fresh captcha, but it checks neither the agreement box nor whether the phone
        // field is empty.
        new CountDownUtil(loginVCodeTv)
                //设置总的倒计时时间
                .setCountDownMillis(60000)
                //设置点击响应事件
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //不做空判断
                        SmsSendCheckUtil.captchaVerify(LoginActivity.this, new SmsCaptchaView.CaptchaCallback() {
                            @Override
                            public void onCaptchaSuccess(String Ticket, String Randstr) {
                                mPresenter.sendVcode(loginPhoneEt.getText().toString().trim(), Ticket, Randstr);
                            }
                        });
                    }
                }).start();

    }

    @Override
    public void LoginSucc(LoginBean bean) {
        UIUtils.showToast(bean.getMsg());
        // The id and token are stored in Constant under the keys "id" and "token" before the main
        // screen opens. finish then removes this screen so that Back does not return to it.
        Constant.setData("id",bean.getData().getId());
        Constant.setData("token",bean.getData().getToken());
        jumpToActivity(MainActivity.class);
        finish();
    }

    @Override
    public void getUrlSucc(DefaultUrlBean bean) {
        // registerProtocol backs the user agreement title and privacyProtocol backs the privacy
        // title. The whole bean is also passed to UIUtils.saveUrls.
        xieyiUrl = bean.getData().getRegisterProtocol();
        zcUrl = bean.getData().getPrivacyProtocol();
        UIUtils.saveUrls(bean);
    }
}
