/*
 * Withdrawal screen where the user picks a payout way (row 0 WeChat, row 1 Alipay), edits that
 * way's bound account and submits an amount. onResume asks the presenter for pay data, and
 * getDataSucc rebuilds the two rows and records wxInfo and aliInfo, which click checks before it
 * submits. Editing row 0 starts WeChat authorization; the returned code arrives through EventBus
 * in onWeChatCode, which adds or edits the binding. addPayInfoSucc then reloads the data. Editing
 * row 1 opens EditAliActivity instead. A successful withdrawal passes the way and two dates to
 * WithWaitActivity and closes this screen, which that screen can also close through the static
 * instance.
 */
package com.dorroro.greenpic.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.WithDrawPresenter;
import com.dorroro.greenpic.activity.view.WithDrawView;
import com.dorroro.greenpic.adapter.SelectPayWayAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.ChoosePayWayBean;
import com.dorroro.greenpic.bean.PayBean;
import com.dorroro.greenpic.bean.WeChatCodeEvent;
import com.dorroro.greenpic.bean.WithDrawResultBean;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.UIUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithDrawActivity extends BaseActivity<WithDrawView, WithDrawPresenter> implements WithDrawView {


    RecyclerView withdrawRecy;
    EditText withdrawEt;
    TextView withdrawAllMoney;
    TextView withdrawAllTv;
    Button withdrawBtn;
    RelativeLayout relativelayout1;
    RelativeLayout relativelayout2;
    SelectPayWayAdapter selectPayWayAdapter;
    /**
     * Index of the chosen way, 0 for WeChat and 1 for Alipay. It starts at 0 and decides both
     * which row is marked and which way click submits.
     */
    int oldSelPosition = 0;
    /**
     * Balance text read once in initView. It is shown in withdrawAllMoney and copied into the
     * amount field by withdrawAllTv.
     */
    String banalce = "";
    ArrayList<ChoosePayWayBean> choosePayWayBeans = new ArrayList<>();
    /**
     * wxInfo and aliInfo are set from the latest pay data (WeChat openid, Alipay name). click
     * refuses to submit for a way whose string is still empty.
     */
    String wxInfo = "";
    String aliInfo = "";
    /**
     * Id of the row last opened through editInfo. When it is not empty, onWeChatCode edits that
     * binding instead of adding a new one.
     */
    String id = "";
    /**
     * Set in initView so WithWaitActivity can finish this screen after a withdrawal.
     */
    public static Activity instance;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected WithDrawPresenter createPresenter() {
        return new WithDrawPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("提现");
        instance = this;
        // Registration lets onWeChatCode receive WeChat codes. It is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        UIUtils.setShadow(relativelayout1, this);
        UIUtils.setShadow(relativelayout2, this);
        selectPayWayAdapter = new SelectPayWayAdapter();
        withdrawRecy.setLayoutManager(new LinearLayoutManager(this));
        withdrawRecy.setAdapter(selectPayWayAdapter);
        selectPayWayAdapter.setItemClick(new SelectPayWayAdapter.ItemClick() {
            @Override
            public void choose(int oldSelPosition) {
                selectPayWayAdapter.getData().get(WithDrawActivity.this.oldSelPosition).setSel(false);
                selectPayWayAdapter.getData().get(oldSelPosition).setSel(true);
                selectPayWayAdapter.notifyDataSetChanged();
                WithDrawActivity.this.oldSelPosition = oldSelPosition;
            }

            @Override
            public void editInfo(int position) {
                id = selectPayWayAdapter.getData().get(position).getId();
                bundle.putString("id",selectPayWayAdapter.getData().get(position).getId());
                bundle.putString("name",selectPayWayAdapter.getData().get(position).getName());
                bundle.putString("mobile",selectPayWayAdapter.getData().get(position).getMobile());
                bundle.putString("account",selectPayWayAdapter.getData().get(position).getAccount());
                bundle.putString("wxOpenid",selectPayWayAdapter.getData().get(position).getWxOpenid());
                if(position == 0){
                    initWeChat();
                }else{
                    jumpToActivityForBundle(EditAliActivity.class,bundle);
                }
            }
        });
        // Read only here, so the balance shown is not refreshed in onResume.
        banalce = Constant.getData("balance");
        withdrawAllMoney.setText(String.format("当前余额%s元", banalce));
    }

    /**
     * Creates the WeChat API with Constant.APPID. If WeChat is installed, it registers the app,
     * adds a receiver that registers again whenever WeChat broadcasts its refresh action, and
     * sends a SendAuth request with the snsapi_userinfo scope. No result is read here;
     * onWeChatCode acts on the WeChatCodeEvent that carries the code.
     */
    public void initWeChat(){
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, Constant.APPID, false);
        boolean result = msgApi.isWXAppInstalled(); // 检查是否安装了微信




        if(result)
        {

            msgApi.registerApp(Constant.APPID);

            registerReceiver(new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    msgApi.registerApp(Constant.APPID);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "your_state";
            msgApi.sendReq(req);

        }else{
            UIUtils.showToast("请安装微信客户端后进行此操作");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatCode(WeChatCodeEvent weChatEvent){
        if(id!= null && !id.isEmpty()) {
            mPresenter.editBindData(null,null,null,
                    null,null,id,weChatEvent.getCode());
        }else{
            mPresenter.addBindData(null,null,null,
                    null,null,weChatEvent.getCode());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, for example from EditAliActivity, so the rows,
        // wxInfo and aliInfo show any edits.
        mPresenter.getPayData();
    }

    /**
     * withdrawAllTv fills the amount with the balance. withdrawBtn submits only when the trimmed
     * amount is not empty and the chosen way has bound info.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.withdrawAllTv:
                withdrawEt.setText(banalce);
                break;
            case R.id.withdrawBtn:
                if (withdrawEt.getText().toString().trim().isEmpty()) {
                    UIUtils.showToast("请输入提现金额");
                    return;
                }
                if (oldSelPosition == 0) {
                    if(wxInfo.isEmpty()){
                        UIUtils.showToast("请先编辑微信信息");
                        return;
                    }
                }else{
                    if(aliInfo.isEmpty()){
                        UIUtils.showToast("请先编辑支付宝信息");
                        return;
                    }
                }
                // Way code: position 0 sends "1", and any other position sends "0".
                mPresenter.subWithDraw(withdrawEt.getText().toString().trim(), oldSelPosition == 0 ? "1" : "0");
                break;
            default:
        }
    }

    @Override
    public void getDataSucc(PayBean bean) {
        choosePayWayBeans.clear();
        if(bean.getData().size() == 0){
            wxInfo = "";
            aliInfo = "";
            choosePayWayBeans.add(
                    new ChoosePayWayBean(R.mipmap.icon_wechat,true,"微信",true,null,"",
                             "","",""));
            choosePayWayBeans.add(
                    new ChoosePayWayBean(R.mipmap.icon_alipay,false,"支付宝",true,null,"",
                            "","",""));
        }else{
            // WeChat counts as bound when the openid is not empty. Its label then gets the WeChat
            // number in parentheses when there is one, and the boolean after the label is false;
            // it is true when no openid exists.
            if(bean.getData().get(0).getWxOpenid() != null &&
                    !bean.getData().get(0).getWxOpenid().isEmpty()) {
                wxInfo = bean.getData().get(0).getWxOpenid();
                choosePayWayBeans.add(
                        new ChoosePayWayBean(R.mipmap.icon_wechat, true, bean.getData().get(0).getWxNumber() != null && !bean.getData().get(0).getWxNumber().isEmpty() ? "微信("
                                + bean.getData().get(0).getWxNumber() + ")" : "微信", false, bean.getData().get(0).getId()+"",
                                bean.getData().get(0).getWxNumber(), bean.getData().get(0).getWxMobile(),bean.getData().get(0).getWxNumber(),bean.getData().get(0).getWxOpenid()));
            }else{
                choosePayWayBeans.add(
                        new ChoosePayWayBean(R.mipmap.icon_wechat,true,"微信",true,bean.getData().get(0).getId()+"",
                                bean.getData().get(0).getWxNumber(),bean.getData().get(0).getWxMobile(),bean.getData().get(0).getWxNumber(),bean.getData().get(0).getWxOpenid()));
            }
            // Alipay counts as bound by a non-empty name, which also goes into the label in
            // parentheses. The row's openid slot is always empty.
            if(bean.getData().get(0).getAliName() != null &&
                    !bean.getData().get(0).getAliName().isEmpty()) {
                aliInfo = bean.getData().get(0).getAliName();
                choosePayWayBeans.add(
                        new ChoosePayWayBean(R.mipmap.icon_alipay, false, "支付宝(" + bean.getData().get(0).getAliName() + ")", false, bean.getData().get(0).getId()+"",
                                bean.getData().get(0).getAliNumber(), bean.getData().get(0).getAliMobile(),bean.getData().get(0).getAliName(),""));
            }else{
                choosePayWayBeans.add(
                        new ChoosePayWayBean(R.mipmap.icon_alipay,false,"支付宝",true,bean.getData().get(0).getId()+"",
                                bean.getData().get(0).getAliNumber(),bean.getData().get(0).getAliMobile(),bean.getData().get(0).getAliName(),""));
            }
        }
        // The rows are built with WeChat marked; the mark goes back to the way still chosen, which
        // is the one click submits to.
        choosePayWayBeans.get(0).setSel(oldSelPosition == 0);
        choosePayWayBeans.get(1).setSel(oldSelPosition == 1);
        // The adapter gets choosePayWayBeans itself, and the next call to this method starts by
        // clearing that list.
        selectPayWayAdapter.setNewData(choosePayWayBeans);
    }

    @Override
    public void withdrawSucc(WithDrawResultBean bean) {
        UIUtils.showToast(bean.getMsg());
        bundle.putString("withDrawWay", oldSelPosition == 0 ? "微信" : "支付宝");
        bundle.putString("createTime", bean.getData().getCreateTime());
        bundle.putString("paymentDate", bean.getData().getPaymentDate());
        jumpToActivityForBundle(WithWaitActivity.class, bundle);
        finish();
    }

    @Override
    public void addPayInfoSucc(String s) {
        UIUtils.showToast(s);
        // Reloads after a binding is saved so the rows and the info strings checked by click match
        // the new binding.
        mPresenter.getPayData();
    }
}
