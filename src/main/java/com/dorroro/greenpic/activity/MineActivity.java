/*
 * Shows the user's profile screen with a side drawer and sends each tapped item to its
 * destination. On every resume the presenter is asked for user data. Its reply arrives in
 * getuserData, which fills the header, the membership badge and the mineSHLL entry, and keeps the
 * bean in userBean for later clicks. All clickable views share click, which branches on view id to
 * open or close the drawer, start another screen, or log out. Logging out clears Constant and
 * starts LoginActivity with CLEAR_TOP before finishing this screen, either at once or after a
 * dialog and a successful presenter reply.
 */
package com.dorroro.greenpic.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.MinePresenter;
import com.dorroro.greenpic.activity.view.MineView;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.UserBean;
import com.dorroro.greenpic.dialog.LoginOutDialog;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.ImageLoadUtil;
import com.dorroro.greenpic.utils.UIUtils;
import com.dorroro.greenpic.weights.RoundImageView;

public class MineActivity extends BaseActivity<MineView, MinePresenter> implements MineView {
    /**
     * The view fields are package-private so MineActivity$$ViewBinder can write them. They are
     * null before binding and after unbind.
     */
    DrawerLayout drawLayout;
    RelativeLayout mineHeadRe;
    RoundImageView mineHeadView;
    TextView mineNickNameTv;
    ImageView mineIsVIPImg;
    TextView mineNumber;
    TextView mineMobileTv;
    TextView mineOpenVipTv;
    CardView mineOpenVipView;
    RelativeLayout mineADLL;
    ImageView mineADImg;
    TextView mineADTv;
    RelativeLayout mineMianRe;
    ImageView mineMianImg;
    TextView mineMianTv;
    LinearLayout mineSHLL;
    RelativeLayout mineBuyRe;
    ImageView mineBuyImg;
    TextView mineBuyTv;
    RelativeLayout mineMineRe;
    ImageView mineMineImg;
    TextView mineMineTv;
    RelativeLayout mineFeedBackRe;
    ImageView mineFeedBackImg;
    TextView mineFeedBackTv;
    RelativeLayout mineAboutRe;
    ImageView mineAboutImg;
    TextView mineAboutTv;
    LinearLayout lvLeftLL;
    /**
     * Holds the latest data from getuserData. It stays null until the first reply arrives.
     */
    UserBean userBean;
    LoginOutDialog loginOutDialog;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine;
    }

    @Override
    public void initView() {
        super.initView();
        hideBaseToolBar();
        // Sets the header's top margin to the status bar height after the base toolbar is hidden.
        // The cast requires mineHeadRe's layout params to be RelativeLayout params.
        int statusBarHeight = UIUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mineHeadRe.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        mineHeadRe.setLayoutParams(layoutParams);
        drawLayout.addDrawerListener(new SlidingListener());
    }


    /**
     * Shared handler for every bound click. A view id with no case here does nothing.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.mineMenuImg:
                drawLayout.openDrawer(lvLeftLL);
                break;
            case R.id.mineSearchImg:
                jumpToActivity(SearchActivity.class);
                break;
            case R.id.mineHeadView:
                // userBean is put in the bundle as is, even if no data has arrived yet and it is
                // still null.
                bundle.putParcelable("bean", userBean);
                jumpToActivityForBundle(EditUserInfoActivity.class, bundle);
                break;
            case R.id.mineVipLL:
                jumpToActivity(OpenVIPActivity.class);
                break;
            case R.id.mineOpenVipView:
                // Before the first data reply there is no level to read, so the tap is ignored.
                if (userBean == null) {
                    break;
                }
                // isVIP is true for any level other than "0": level "0" gives false, and "2" gives
                // true.
                bundle.putBoolean("isVIP", !userBean.getData().getLevel().equals("0"));
                jumpToActivityForBundle(OpenVIPActivity.class, bundle);
                break;
            case R.id.mineADLL:
                jumpToActivity(ReleaseADActivity.class);
                break;
            case R.id.mineMianRe:
                // Finishing returns to whatever screen started this one.
                finish();
                break;
            case R.id.mineSHLL:
                jumpToActivity(SHActivity.class);
                break;
            case R.id.mineBuyRe:
                jumpToActivity(StoreActivity.class);
                break;
            case R.id.mineMineRe:
                // This entry only closes the drawer; no screen is started.
                drawLayout.closeDrawer(lvLeftLL);
                break;
            case R.id.mineFeedBackRe:
                jumpToActivity(FeedBackActivity.class);
                break;
            case R.id.mineAboutRe:
                jumpToActivity(AboutUsActivity.class);
                break;
            case R.id.mineInComeLL:
                jumpToActivity(MyEarnActivity.class);
                break;
            case R.id.mineMyAdLL://我发布的广告
                jumpToActivity(MyReleaseADActivity.class);
                break;
            case R.id.mineSCLL://我的素材集合
                jumpToActivity(MySubMaterialActivity.class);
                break;
            case R.id.mineMyCollectLL://我的收藏
                jumpToActivity(MyCollectActivity.class);
                break;
            case R.id.mineMyOrderLL://我的订单
                jumpToActivity(MyOrderActivity.class);
                break;
            case R.id.mineMyAddressLL://我的收货地址
                jumpToActivity(MyReactiveAddressActivity.class);
                break;
            case R.id.mineOutLL://退出登录
                Constant.clear();
                Intent intent = new Intent(this, LoginActivity.class);
                // If a LoginActivity is already in the task, the activities above it are finished.
                // This screen is also finished here, so it is not left in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.mineLoginOutLL://退出登录
                // The dialog and its confirm callback are built on the first tap, and later taps
                // reuse the same instance.
                if (loginOutDialog == null) {
                    loginOutDialog = new LoginOutDialog(this);
                    loginOutDialog.setConfimClick(new LoginOutDialog.confimClick() {
                        @Override
                        public void confim() {
                            // Confirming only sends the logout request. Leaving the screen waits
                            // for loginOutSucc.
                            mPresenter.LoginOut();
                        }
                    });
                }
                loginOutDialog.showPopupWindow();
                break;
            case R.id.minescLL://素材补充
                jumpToActivity(SupplementMaterialActivity.class);
                break;
            case R.id.mineMyFeedBackLL://我的反馈
                jumpToActivity(FeedBackListActivity.class);
                break;
        }
    }


    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public void getuserData(UserBean bean) {
        // The presenter calls this with fetched data, after the request that onResume makes.
        showViews(bean);
    }

    @Override
    public void loginOutSucc(String msg) {
        // Follows the same exit path as the mineOutLL case: local data is cleared before
        // LoginActivity starts, and msg is not used.
        Constant.clear();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /*抽屉事件监听*/
    private class SlidingListener implements DrawerLayout.DrawerListener {
        @Override
        public void onDrawerStateChanged(int arg0) {
        }

        @Override
        public void onDrawerSlide(View arg0, float arg1) {
        }

        @Override
        public void onDrawerOpened(View arg0) {
        }

        @Override
        public void onDrawerClosed(View arg0) {
        }

    }

    /*显示数据*/
    private void showViews(UserBean userBean) {
        // Stored so click can read the level and pass the bean on to other screens.
        this.userBean = userBean;
        ImageLoadUtil.showImg(this, userBean.getData().getImage(), mineHeadView);
        mineNickNameTv.setText(userBean.getData().getNickname());
        // A non-member gets the unvip icon and the open-membership label. Any other level gets the
        // VIP icon and the renew label.
        if (userBean.getData().getLevel().equals("0")) {//会员等级为0：非会员
            mineIsVIPImg.setImageResource(R.mipmap.icon_unvip);
            mineOpenVipTv.setText("开通会员");
        } else {
            mineIsVIPImg.setImageResource(R.mipmap.icon_isvip);
            mineOpenVipTv.setText("续费会员");
        }
        mineNumber.setText(userBean.getData().getGreenNo());
        mineMobileTv.setText(userBean.getData().getMobile());
        // mineSHLL is shown only when checkRole is exactly "1". Any other value hides it without
        // keeping its space.
        if (userBean.getData().getCheckRole().equals("1")) {
            mineSHLL.setVisibility(View.VISIBLE);
        } else {
            mineSHLL.setVisibility(View.GONE);
        }
        UIUtils.saveUserData(userBean);//保存userData数据
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests fresh data on every resume, so changes made in screens opened from here show up
        // on return.
        mPresenter.getUserData();
    }
}
