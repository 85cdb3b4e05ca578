/*
 * Lets the user bind a WeChat identity to an account, name and mobile number, either as a new
 * record or as an edit of the record named by the "id" extra. initView registers with EventBus and
 * fills the form when editing. initWeChat asks the WeChat app for authorization, and onWeChatCode
 * stores the code that comes back as an event. click checks the form, confirms in a dialog and
 * hands the data to the presenter; addPayInfoSucc then closes the screen.
 */
package com.dorroro.greenpic.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.EditWeChatPresenter;
import com.dorroro.greenpic.activity.view.EditWeChatView;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.WeChatCodeEvent;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.UIUtils;
import com.dorroro.greenpic.weights.AlertDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditWeChatActivity extends BaseActivity<EditWeChatView, EditWeChatPresenter> implements EditWeChatView{

    EditText editAccountEt;
    EditText editNameEt;
    EditText editMobileEt;
    Button editBtn;
    AlertDialog alertDialog;

    /**
     * Read from the "id" extra in initView and null when that extra is absent, so every check here
     * tests both null and empty.
     */
    String id = "";//为空时新增，否则修改
    /**
     * Filled from the "wxOpenid" extra when editing, or later by onWeChatCode; saving is refused
     * while it is null or empty.
     */
    String weChatCode = "";//用户的微信身份标识

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_editwechat;
    }

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("绑定微信");
        // Paired with the unregister in onDestroy; without that pair the bus would keep this
        // activity and go on delivering events to it after it is destroyed.
        EventBus.getDefault().register(this);
        alertDialog = new AlertDialog(this);
        id = getIntent().getStringExtra("id");
        if (id != null && !id.isEmpty()) {
            String name = getIntent().getStringExtra("name");
            String mobile = getIntent().getStringExtra("mobile");
            String account = getIntent().getStringExtra("account");
            weChatCode = getIntent().getStringExtra("wxOpenid");
            editAccountEt.setText(account);
            editNameEt.setText(name);
            editMobileEt.setText(mobile);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so weChatCode is written on the same thread that click reads
     * it on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatCode(WeChatCodeEvent weChatCodeEvent) {
        weChatCode = weChatCodeEvent.getCode();
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.editBtn:
                // The checks run in the order account, name, mobile, then authorization. The first
                // one that fails shows its toast and returns, so one tap shows at most one
                // message.
                if (editAccountEt.getText().toString().trim().isEmpty()) {
                    UIUtils.showToast("请输入账号");
                    return;
                }
                if (editNameEt.getText().toString().trim().isEmpty()) {
                    UIUtils.showToast("请输入姓名");
                    return;
                }
                if (editMobileEt.getText().toString().trim().isEmpty()) {
                    UIUtils.showToast("请输入手机号");
                    return;
                }
                if (weChatCode == null || weChatCode.isEmpty()) {
                    UIUtils.showToast("请先获取微信授权");
                    return;
                }
                String msg = "您当前绑定的微信账号为\n"
                        + "微信账号:" + editAccountEt.getText().toString().trim() + "\n"
                        + "姓名:" + editNameEt.getText().toString().trim();
                // The dialog is not cancelable, so the user has to choose. The cancel handler does
                // nothing; confirm edits when id is set and adds otherwise.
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
                                if (id != null && !id.isEmpty()) {
                                    mPresenter.editBindData(editAccountEt.getText().toString().trim(), editMobileEt.getText().toString().trim(), null, null, null,
                                            id, weChatCode);
                                } else {
                                    mPresenter.addBindData(editAccountEt.getText().toString().trim(), editMobileEt.getText().toString().trim(), null, null, null, weChatCode);

                                }

                            }
                        }).show();
                break;
            case R.id.loginWeChat:
                initWeChat();
                break;
        }
    }

    public void initWeChat() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, Constant.APPID,false);
        boolean wxAppInstalled = msgApi.isWXAppInstalled();
        // The request is sent only when the WeChat app is installed; otherwise the user gets a
        // toast and nothing is sent.
        if (wxAppInstalled) {
            msgApi.registerApp(Constant.APPID);
            // Registers the app id again whenever the refresh broadcast arrives, so the
            // registration still holds after WeChat refreshes.
            registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    msgApi.registerApp(Constant.APPID);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
            //发送请求
            SendAuth.Req req = new SendAuth.Req();
            // Asks for the user-info scope. This screen learns the result only through the
            // WeChatCodeEvent that onWeChatCode handles.
            req.scope = "snsapi_userinfo";
            req.state = "your_state";
            msgApi.sendReq(req);
        }else {
            UIUtils.showToast("请安装微信客户端后进行此操作");
        }

    }

    @Override
    protected EditWeChatPresenter createPresenter() {
        return new EditWeChatPresenter(this);
    }

    /**
     * Success callback from the view interface. It shows the message and finishes, which takes the
     * user back to the previous screen.
     */
    @Override
    public void addPayInfoSucc(String msg) {
        UIUtils.showToast(msg);
        finish();
    }
}
