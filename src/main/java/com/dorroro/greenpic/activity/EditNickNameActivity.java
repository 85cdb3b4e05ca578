/*
 * Edits a nickname passed in through the "nickName" extra and hands the trimmed result back to the
 * caller under the same key, with RESULT_OK. It has no presenter. Blank input shows a toast and
 * keeps the screen open.
 */
package com.dorroro.greenpic.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;
import com.dorroro.greenpic.utils.UIUtils;

public class EditNickNameActivity extends BaseActivity {

    EditText editNicknameEt;
    Button nickNameBtn;

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("修改昵称");

        // If the extra is absent this is null; the field is pre-filled with whatever the caller
        // sent.
        String str = getIntent().getStringExtra("nickName");
        editNicknameEt.setText(str);
    }


    public void click(View v) {
        switch (v.getId()) {
            case R.id.nickNameBtn:
                // Trimming makes whitespace-only input count as empty; the screen stays open and
                // no result is set.
                if (editNicknameEt.getText().toString().trim().isEmpty()){
                    UIUtils.showToast("请先输入昵称");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("nickName", editNicknameEt.getText().toString().trim());
                // The result must be set before finish so the calling screen receives the new name
                // in its activity-result callback.
                setResult(RESULT_OK,intent);

                finish();
                break;
        }
    }
    @Override
    protected BasePresenter createPresenter() {
        // The screen does no network work, so it creates no presenter.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_editnickname;
    }
}
