/*
 * Lets the user change their bound phone number. The activity checks the typed phone and code,
 * passes them to the presenter, and reacts to the presenter's results through the view interface.
 * A successful code request starts a 60 second countdown on the send-code text. A successful
 * change clears Constant's stored data and returns to the login screen. initView uses LL1, so the
 * binder must have filled the fields before it runs.
 */
package com.dorroro.greenpic.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.ChangeMobilePresenter;
import com.dorroro.greenpic.activity.view.ChangeMobileView;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.CountDownUtil;
import com.dorroro.greenpic.utils.UIUtils;

public class ChangeMobileActivity extends BaseActivity<ChangeMobileView, ChangeMobilePresenter> implements ChangeMobileView {
    @Override
    public void initView() {
        super.initView();
        setActivityTitle("换绑手机号");
        UIUtils.setShadow(LL1,this);
    }
    /**
     * Both bound buttons land here. Input is trimmed before the empty checks, so a phone made only
     * of spaces counts as missing. The phone is checked before the code, so when both are empty
     * only the phone message appears.
     */
    public void click(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.sendVcodeTv:
                if(phoneEt.getText().toString().trim().isEmpty()){
                    UIUtils.showToast("请输入手机号");
                }else {
                    mPresenter.sendVcode(phoneEt.getText().toString().trim());
                }
                break;
            case R.id.confimBtn:
                if(phoneEt.getText().toString().trim().isEmpty()){
                    UIUtils.showToast("请输入手机号");
                }else if(vcodeEt.getText().toString().trim().isEmpty()){
                    UIUtils.showToast("请输入验证码");
                }else {
                    // The presenter gets the same trimmed values that passed the checks.
                    mPresenter.updateMobile(phoneEt.getText().toString().trim(),vcodeEt.getText().toString().trim());
                }
                break;
        }
    }
    EditText phoneEt;
    TextView sendVcodeTv;
    EditText vcodeEt;
    Button confimBtn;

    LinearLayout LL1;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_changemobile;
    }

    @Override
    protected ChangeMobilePresenter createPresenter() {
        return new ChangeMobilePresenter(this);
    }

    @Override
    public void senVCodesucc(String msg) {
        UIUtils.showToast(msg);
        // The countdown starts only after the presenter reports success, so a failed request
        // leaves the send text as it was.
        setcountdown();
    }

    @Override
    public void changeMobileSucc(String msg) {
        UIUtils.showToast(msg);
        // Stored data is cleared before the login screen opens. With FLAG_ACTIVITY_CLEAR_TOP, if
        // LoginActivity is already in the task, the activities above it are finished.
        Constant.clear();
        Intent intent=new Intent(ChangeMobileActivity.this,LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 验证码读秒
     */
    private void setcountdown() {
        // 60000L is 60 seconds. The listener passed to CountDownUtil asks for a new code with
        // whatever phone is typed at the time it is invoked.
        new CountDownUtil(sendVcodeTv).setCountDownMillis(60000L).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.sendVcode(phoneEt.getText().toString().trim());
            }
        }).start();
    }
}
