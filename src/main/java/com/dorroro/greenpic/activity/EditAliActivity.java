/*
 * Lets the user enter or change a payout account as an account, a name and a mobile number. When
 * an "id" extra is present, initView fills the fields from the intent, which marks an existing
 * binding. The button checks the three fields, shows a confirmation dialog, and on confirm calls
 * the presenter's edit method (with the id) or its add method. The presenter reports success
 * through addPayInfoSucc, which shows its message and closes the screen.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.EditWeChatPresenter;
import com.dorroro.greenpic.activity.view.EditWeChatView;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.utils.UIUtils;
import com.dorroro.greenpic.weights.AlertDialog;

public class EditAliActivity  extends BaseActivity<EditWeChatView, EditWeChatPresenter> implements EditWeChatView {

    EditText editAccountEt;
    EditText editNameEt;
    EditText editMobileEt;
    Button editBtn;
    LinearLayout LL1;

    /**
     * Starts empty; initView replaces it with the "id" extra, which is null when the extra is
     * absent. Null and empty both mean a new binding.
     */
    String id = "";

    AlertDialog alertDialog;
    @Override
    public void initView() {
        super.initView();
        setActivityTitle("绑定支付宝");

        UIUtils.setShadow(LL1,this);

        // One dialog object is created here and reused; click calls builder() on it each time it
        // opens the confirmation.
        alertDialog = new AlertDialog(this);

        id = getIntent().getStringExtra("id");

        // For example, with no "id" extra the value is null, the fields stay blank and confirming
        // adds a new binding.
        if (id != null && !id.isEmpty()){
            String name = getIntent().getStringExtra("name");
            String mobile = getIntent().getStringExtra("mobile");
            String account = getIntent().getStringExtra("account");

            editAccountEt.setText(account);
            editNameEt.setText(name);
            editMobileEt.setText(mobile);
        }


    }


    /**
     * Reached through the debounced listener set by the view binder; only the button id is
     * handled.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.editBtn:
                // The checks run in order: account, then name, then mobile. Text is trimmed first,
                // so whitespace-only input counts as empty, and only the first empty field gets a
                // toast.
                if (editAccountEt.getText().toString().trim().isEmpty()){
                    UIUtils.showToast("请输入账号");
                    return;
                }

                if (editNameEt.getText().toString().trim().isEmpty()){
                    UIUtils.showToast("请输入姓名");
                    return;
                }

                if (editMobileEt.getText().toString().trim().isEmpty()){
                    UIUtils.showToast("请输入手机号");
                    return;
                }

                // The summary shows the trimmed account and name; the mobile number is sent but
                // not shown.
                String msg = "";
                msg = "您当前绑定的支付宝账号为\n"+
                        "支付宝账号:"+ editAccountEt.getText().toString().trim()+
                        "\n"+
                        "姓名:"+
                        editNameEt.getText().toString().trim();
                alertDialog.builder()
                        .setCancelable(false)
                        .setTitle("提示")
                        .setMsg(msg)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // an existing binding id means edit, otherwise add a new one
                                if (id!=null && !id.isEmpty()){
                                    // The fields are read again at confirm time, so the trimmed
                                    // values at that moment are sent, not a copy taken when the
                                    // dialog opened.
                                    mPresenter.editBindData(null,null,editAccountEt.getText().toString().trim()
                                            ,editNameEt.getText().toString().trim()
                                            ,editMobileEt.getText().toString().trim(),id,"");
                                }else {
                                    mPresenter.addBindData(null, null, editAccountEt.getText().toString().trim()
                                            ,editNameEt.getText().toString().trim()
                                            ,editMobileEt.getText().toString().trim(),"");
                                }
                            }
                        }).show();
                break;
        }
    }

    @Override
    protected EditWeChatPresenter createPresenter() {
        return new EditWeChatPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_editali;
    }

    @Override
    public void addPayInfoSucc(String data) {
        UIUtils.showToast(data);
        finish();
    }
}
