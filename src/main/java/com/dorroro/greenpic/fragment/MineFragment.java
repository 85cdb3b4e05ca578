/*
 * Shows the signed-in user's profile page and routes each tap on it to another screen, a dialog or
 * a web page. The fragment follows the base class's view-and-presenter pattern: createPresenter
 * supplies a MinePresenter, provideContentViewId names the layout, and onResume asks the presenter
 * for user data. The MineView callbacks close the loop. getuserData renders a UserBean through
 * showViews and keeps it in userBean for later clicks. loginOutSucc clears stored data and returns
 * to the login screen.
 */
package com.dorroro.greenpic.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.EditUserInfoActivity;
import com.dorroro.greenpic.activity.FeedBackListActivity;
import com.dorroro.greenpic.activity.LoginActivity;
import com.dorroro.greenpic.activity.MainActivity;
import com.dorroro.greenpic.activity.MyCollectActivity;
import com.dorroro.greenpic.activity.MyEarnActivity;
import com.dorroro.greenpic.activity.MyOrderActivity;
import com.dorroro.greenpic.activity.MyReactiveAddressActivity;
import com.dorroro.greenpic.activity.MyReleaseADActivity;
import com.dorroro.greenpic.activity.MySubMaterialActivity;
import com.dorroro.greenpic.activity.OpenVIPActivity;
import com.dorroro.greenpic.activity.SHActivity;
import com.dorroro.greenpic.activity.SearchActivity;
import com.dorroro.greenpic.activity.SettingActivity;
import com.dorroro.greenpic.activity.WebViewActivity2;
import com.dorroro.greenpic.activity.presenter.MinePresenter;
import com.dorroro.greenpic.activity.view.MineView;
import com.dorroro.greenpic.base.BaseFragment;
import com.dorroro.greenpic.bean.UserBean;
import com.dorroro.greenpic.dialog.LoginOutDialog;
import com.dorroro.greenpic.event.DrawableEvent;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.ImageLoadUtil;
import com.dorroro.greenpic.utils.UIUtils;
import com.dorroro.greenpic.weights.AlertDialog;
import com.dorroro.greenpic.weights.RoundImageView;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends BaseFragment<MineView, MinePresenter> implements MineView {



    ImageView mineMenuImg, mineSearchImg, mineIsVIPImg, imageview;
    RelativeLayout mineHeadRe, relativelayout;
    RoundImageView mineHeadView;
    TextView mineNickNameTv, mineNumber, textview, mineMobileTv, mineOpenVipTv, tvVipName, mineNumberTime;
    CardView mineOpenVipView;
    LinearLayout mineVipLL, mineInComeLL, mineMyAdLL, myPlan, mineSCLL, mineMyFeedBackLL, mineMyCollectLL, mineSHLL, mineMyOrderLL, mineMyAddressLL,mineOutLL;
    LinearLayout mineLoginOutLL;

    /**
     * Holds the last profile rendered by showViews; it stays null until the first getuserData
     * call, which is why the VIP branch of click checks it.
     */
    UserBean userBean;


    ImageView imgVip;

    /**
     * Created on the first tap of mineLoginOutLL and reused afterwards, so its confirm listener is
     * attached only once.
     */
    LoginOutDialog loginOutDialog;

    @Override
    public void initView(View view) {
        super.initView(view);

        // Pushes the header down by the status bar height (a 72-pixel bar gives a 72-pixel top
        // margin) so it is not drawn under the bar. The cast assumes mineHeadRe's parent is a
        // RelativeLayout.
        int height = UIUtils.getStatusBarHeight(getContext());

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mineHeadRe.getLayoutParams();
        params.topMargin = height;
        mineHeadRe.setLayoutParams(params);

        // Both dialogs are built once per view setup; the logout and customer-service branches of
        // click both reuse loginOutDilog, calling builder() again before each show.
        loginOutDilog = new AlertDialog(getContext());
        contactKFDialog = new AlertDialog(getContext());
    }

    AlertDialog loginOutDilog;

    @Override
    protected MinePresenter createPresenter() {
        // The cast requires the fragment to be hosted by MainActivity; any other host throws
        // ClassCastException when the presenter is created.
        return new MinePresenter((MainActivity) getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mine;
    }

    /**
     * Single target of all the binder's click listeners: it branches on the clicked view's id, and
     * most branches just open an activity. Several branches fill bundle, which is inherited rather
     * than declared here, before passing it on.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.mineMenuImg:
                //展开菜单
                EventBus.getDefault().post(new DrawableEvent());
                break;
            case R.id.mineHeadView:
                // Hands the last loaded profile to the edit screen; before the first load
                // completes, this puts null.
                bundle.putParcelable("bean", userBean);
                jumpToActivityForBundle(EditUserInfoActivity.class, bundle);
                break;
            case R.id.mineVipLL:
            case R.id.mineOpenVipView:
                // isVIP is written only when the profile and its level are known: level "0" gives
                // false and any other value, such as "2", gives true. Without a loaded profile,
                // this branch adds no isVIP value.
                if (userBean != null && userBean.getData() != null && userBean.getData().getLevel() != null) {
                    if (userBean.getData().getLevel().equals("0")) {
                        bundle.putBoolean("isVIP", false);
                    } else {
                        bundle.putBoolean("isVIP", true);
                    }
                }
                jumpToActivityForBundle(OpenVIPActivity.class, bundle);
                break;
            case R.id.mineInComeLL:
                jumpToActivity(MyEarnActivity.class);
                break;
            case R.id.mineMyAdLL:
                jumpToActivity(MyReleaseADActivity.class);
                break;
            case R.id.mineSCLL:
                jumpToActivity(MySubMaterialActivity.class);
                break;
            case R.id.mineMyFeedBackLL:
                jumpToActivity(FeedBackListActivity.class);
                break;
            case R.id.mineMyCollectLL:
                jumpToActivity(MyCollectActivity.class);
                break;
            case R.id.settingLL:
                jumpToActivity(SettingActivity.class);
                break;
            case R.id.mineOutLL:
                // Asks for confirmation and then logs out on the device alone: the positive button
                // clears stored data and opens the login screen without the presenter, unlike the
                // mineLoginOutLL branch.
                loginOutDilog.builder()
                        .setCancelable(false)
                        .setTitle("提示")
                        .setMsg("是否确定退出登录")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Constant.clear();
                                Intent intent = new Intent(getContext(), LoginActivity.class);
                                // CLEAR_TOP removes any activities above an existing LoginActivity
                                // in the task, and finishing the host removes the profile page, so
                                // Back does not return to it.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                getActivity().finish();
                                //跳转到登陆界面
                            }
                        })
                        .show();
                break;
            case R.id.mineMyOrderLL:
                jumpToActivity(MyOrderActivity.class);
                break;
            case R.id.mineSearchImg:
                jumpToActivity(SearchActivity.class);
                break;
            case R.id.mineSHLL:
                jumpToActivity(SHActivity.class);
                break;
            case R.id.xieyiLL:
                // Both legal pages take their URL from Constant by key and open in the web view
                // under a fixed title.
                jumpToWebViewActivity(Constant.getData("xieyi"), "用户协议");
                break;
            case R.id.zcLL:
                jumpToWebViewActivity(Constant.getData("priviteZC"), "隐私政策");
                break;
            case R.id.mineMyAddressLL:
                jumpToActivity(MyReactiveAddressActivity.class);
                break;


            case R.id.mineLoginOutLL:
                // Unlike mineOutLL, this path asks the presenter to end the session; the MineView
                // callback for success is loginOutSucc.
                if (loginOutDialog == null) {
                    loginOutDialog = new LoginOutDialog(getContext());
                    loginOutDialog.setConfimClick(new LoginOutDialog.confimClick() {
                        @Override
                        public void confim() {
                            mPresenter.LoginOut();
                        }
                    });
                }
                loginOutDialog.showPopupWindow();
                break;

            case R.id.kfLL:
                loginOutDilog.builder()
                        .setCancelable(false)
                        .setTitle("提示")
                        .setMsg("客服邮箱:contact@mail.example")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .show();
                break;
            case R.id.myPlan:{
                // Builds the query from the stored id and token: id "7" and token "t" give
                // userId=7&token=t. This is appended after the hash route on the base URL, so the
                // page reads it from the fragment part.
                String planId = String.format("userId=%s&token=%s", Constant.getData("id"), Constant.getData("token"));
                String planUrl = getString(R.string.web_base_url) + "#/pages/user/plan?" + planId;
                bundle.putString("url", planUrl);
                bundle.putString("title", "我的方案");
                // the URL carries the login token, so it is not logged
                Log.d("DevLog", "我的方案");
                // requireContext throws IllegalStateException if the fragment is detached at tap
                // time, and putExtras copies the bundle's values into the intent.
                Intent intent = new Intent(requireContext(), WebViewActivity2.class);
                intent.putExtras(bundle);
                requireContext().startActivity(intent);
                break;
            }
        }
    }

    AlertDialog contactKFDialog;

    /**
     * Renders each profile it receives; showViews dereferences bean.getData() on almost every
     * line, so the bean passed in must carry data.
     */
    @Override
    public void getuserData(UserBean bean) {
        showViews(bean);
    }

    @Override
    public void loginOutSucc(String s) {
        Constant.clear();
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    private void showViews(UserBean bean) {
        // The bean is kept first so the edit and VIP branches of click work from the profile now
        // on screen.
        this.userBean = bean;
        //头像
        ImageLoadUtil.showImg(getContext(), bean.getData().getImage(), mineHeadView);
        //昵称
        mineNickNameTv.setText(bean.getData().getNickname());
        // Level "0" selects the non-member badge and the join label; any other level shows the
        // member badge and the renew label.
        if (bean.getData().getLevel().equals("0")) {
            mineIsVIPImg.setImageResource(R.mipmap.icon_unvip);
            mineOpenVipTv.setText("开通会员");
        } else {
            mineIsVIPImg.setImageResource(R.mipmap.icon_isvip);
            mineOpenVipTv.setText("续费会员");
        }
        //会员卡
        if (TextUtils.isEmpty(bean.getData().getNumber())) {
            imgVip.setVisibility(View.GONE);
            tvVipName.setBackgroundResource(R.drawable.shap_no_vip_bg);
            tvVipName.setText("非会员");
        } else {
            imgVip.setVisibility(View.VISIBLE);
            tvVipName.setBackgroundResource(R.drawable.shap_vip_bg);
            // Four number codes each select a card image and a tag text; a code outside them, such
            // as "319", leaves the image and text as the previous call or the layout set them.
            if ("315".equals(bean.getData().getNumber())) {
                imgVip.setImageResource(R.mipmap.bg_vip_1);
                tvVipName.setText("月度VIP");
            } else if ("318".equals(bean.getData().getNumber())) {
                imgVip.setImageResource(R.mipmap.bg_vip_2);
                tvVipName.setText("半年VIP");
            } else if ("316".equals(bean.getData().getNumber())) {
                imgVip.setImageResource(R.mipmap.bg_vip_3);
                tvVipName.setText("年度VIP");
            } else if ("317".equals(bean.getData().getNumber())) {
                imgVip.setImageResource(R.mipmap.bg_vip_4);
                tvVipName.setText("企业年度VIP");
            }
        }

        // The expiry line shows only when an invalid time is present, with the raw string appended
        // after the label.
        if (TextUtils.isEmpty(bean.getData().getInvalidTime())) {
            mineNumberTime.setVisibility(View.GONE);
        } else {
            mineNumberTime.setVisibility(View.VISIBLE);
            mineNumberTime.setText("到期时间：" + bean.getData().getInvalidTime());
        }
        //绿图账号
        mineNumber.setText("绿图账号：" + bean.getData().getGreenNo());
        //手机号
        mineMobileTv.setText(bean.getData().getMobile());

        // checkRole "1" reveals the mineSHLL row and any other value hides it, so the row follows
        // the latest profile on each refresh.
        if(bean.getData().getCheckRole().equals("1")){
            mineSHLL.setVisibility(View.VISIBLE);
        }else{
            mineSHLL.setVisibility(View.GONE);
        }

        // The profile is saved only after every view has been filled, so a bean that makes an
        // earlier line throw is not stored.
        UIUtils.saveUserData(bean);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the profile each time the fragment resumes, not only on first display, so the
        // header and membership views are asked for again after returning from any screen opened
        // by click.
        mPresenter.getUserData();
    }


}
