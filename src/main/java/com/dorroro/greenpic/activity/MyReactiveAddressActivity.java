/*
 * Shows the user's saved receiving addresses in a pull-to-refresh list and lets them set a
 * default, edit, delete, or pick one to return to the caller. Each change goes through the
 * presenter. The delete and set-default success callbacks reload the list, and getaddressSucc
 * hides the waiting dialog, ends the refresh and replaces the adapter data. Adding an address
 * first shows an explanation banner and asks for fine location permission. Both the permission
 * callback and onRequestPermissionsResult end by hiding the banner and either opening the add
 * screen or offering the app settings.
 */
package com.dorroro.greenpic.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.MyAddressPresenter;
import com.dorroro.greenpic.activity.view.MyAddress;
import com.dorroro.greenpic.adapter.MyAddressAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.MyReceiveAddressBean;
import com.dorroro.greenpic.utils.ImagePermissionCheckExt;
import com.dorroro.greenpic.utils.PermissionUtils;
import com.dorroro.greenpic.utils.UIUtils;
import com.dorroro.greenpic.weights.AlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.Unit;

/**
 * 我的收件地址
 */
public class MyReactiveAddressActivity extends BaseActivity<MyAddress, MyAddressPresenter> implements MyAddress {

    /**
     * Read from the launching intent in initView; when true, tapping a row returns that address to
     * the caller, otherwise row taps do nothing.
     */
    boolean isChooseAddress;

    /**
     * View fields filled by the view binder and set back to null on unbind.
     */
    RecyclerView listRecy;
    SmartRefreshLayout smartLayout;
    MyAddressAdapter myAddressAdapter;
    AlertDialog alertDialog;

    /**
     * Banner explaining the location request; it is made visible before the request and hidden in
     * each branch that follows the user's answer.
     */
    View llPermission;

    TextView tvPermissionName;

    TextView tvPermissionExplain;
    /**
     * Request code passed with the permission request; onRequestPermissionsResult ignores results
     * carrying any other code.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1001;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myreactiveaddress;
    }


    @Override
    public void initView() {
        super.initView();
        setActivityTitle("我的收货地址");
        alertDialog = new AlertDialog(this);
        // Pull-down refresh refetches the whole list. Load-more is left empty and disabled below
        // because getaddressSucc replaces the list rather than appending to it.
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getMyReceiveAddress();
            }
        });

        // Defaults to false, so a screen opened without this extra only manages addresses.
        isChooseAddress = getIntent().getBooleanExtra("isChooseAddress", false);

        smartLayout.setEnableLoadMore(false);

        listRecy.setLayoutManager(new LinearLayoutManager(this));
        myAddressAdapter = new MyAddressAdapter();
        listRecy.setAdapter(myAddressAdapter);

        // Each handler looks up its row by adapter position in getData(), so positions must match
        // the list currently shown.
        myAddressAdapter.setItemClick(new MyAddressAdapter.ItemClick() {
            @Override
            public void setDefaultAddress(int position) {
                showWaitingDialog("加载中...");
                // Resends the row's current id, address, detail address, name and phone together
                // with the flag "1"; setDefaultSucc then reloads the list.
                mPresenter.editAddress(myAddressAdapter.getData().get(position).getId(),
                        myAddressAdapter.getData().get(position).getAddress(),
                        myAddressAdapter.getData().get(position).getDetailAddress(),
                        myAddressAdapter.getData().get(position).getName(),
                        myAddressAdapter.getData().get(position).getPhone(),
                        "1");
            }

            @Override
            public void setEditAddress(int position) {
                // The row bean is cast to Parcelable so it can travel in the bundle to the add
                // screen; a bean that is not Parcelable throws ClassCastException here.
                bundle.putParcelable("bean", (Parcelable) myAddressAdapter.getData().get(position));
                jumpToActivityForBundle(AddAddressActivity.class, bundle);
            }

            @Override
            public void setDeleteAddress(int position) {
                // The dialog is not cancelable, so one of its two buttons must be pressed; the
                // negative button's handler does nothing.
                alertDialog.builder().setCancelable(false).setTitle("提示").setMsg("是否确定删除该地址").
                        setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showWaitingDialog("加载中...");
                        // The id is read when the positive button is pressed, not when the dialog
                        // opens.
                        mPresenter.deleteAddress(myAddressAdapter.getData().get(position).getId());
                    }
                }).show();
            }

            @Override
            public void chooseItem(int position) {
                if (isChooseAddress) {
                    final Intent intent = new Intent();
                    intent.putExtra("bean", (Parcelable) myAddressAdapter.getData().get(position));
                    // Returns RESULT_OK with the tapped bean under the key "bean", then closes
                    // this screen.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        // Initial load without a waiting dialog; onResume below loads again with one.
        mPresenter.getMyReceiveAddress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so an address added or edited on the add screen
        // shows up once that screen closes.
        showWaitingDialog("加载中...");
        mPresenter.getMyReceiveAddress();
    }

    public void click(View view) {
        switch (view.getId()) {
            // The add button is the only view the binder routes to click.
            case R.id.addAddressBtn:
                showImagePickerDialog();
                break;
        }
    }

    @Override
    protected MyAddressPresenter createPresenter() {
        return new MyAddressPresenter(this);
    }

    @Override
    public void getaddressSucc(MyReceiveAddressBean myReceiveAddressBean) {
        // Stops both the waiting dialog and the pull-to-refresh spinner, whichever one started
        // this load.
        hideWaitingDialog();
        smartLayout.finishRefresh();
        myAddressAdapter.setNewData(myReceiveAddressBean.getData());
    }

    @Override
    public void deleteAddressSucc(String msg) {
        UIUtils.showToast(msg);
        // The reload's getaddressSucc hides the waiting dialog that was opened before the delete.
        mPresenter.getMyReceiveAddress();
    }

    @Override
    public void setDefaultSucc(String msg) {
        UIUtils.showToast(msg);
        mPresenter.getMyReceiveAddress();
    }

    private void showImagePickerDialog() {
        // A single permission is requested: fine location.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};

        // The banner text is set before the request, so the explanation is on screen while the
        // system prompt is showing.
        llPermission.setVisibility(View.VISIBLE);
        tvPermissionName.setText("定位权限使用说明");
        tvPermissionExplain.setText("用于添加地址功能");

        // The answer may arrive through this callback or through onRequestPermissionsResult below,
        // and both lead to the same two outcomes.
        PermissionUtils.checkAndRequestPermissionsNoDialog(this, perms,
                REQUEST_CODE_PERMISSIONS,
                "需要定位权限来获取当前位置信息",
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        llPermission.setVisibility(View.GONE);
                        jumpToActivity(AddAddressActivity.class);
                    }

                    @Override
                    public void onDenied() {
                        // Either button hides the banner. "同意" opens the app settings; "拒绝并继续"
                        // still opens the add screen without the permission. Each lambda returns
                        // Unit.INSTANCE to satisfy a Kotlin function type.
                        ImagePermissionCheckExt.showConfirmViewNew(MyReactiveAddressActivity.this,
                                ImagePermissionCheckExt.permissionHint3,
                                "同意", "拒绝并继续", () -> {
                                    llPermission.setVisibility(View.GONE);
                                    ImagePermissionCheckExt.openAppSettings(MyReactiveAddressActivity.this);
                                    return Unit.INSTANCE;
                                }, () -> {
                                    llPermission.setVisibility(View.GONE);
                                    jumpToActivity(AddAddressActivity.class);
                                    return Unit.INSTANCE;
                                });
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // verifyPermissions checks the grant results for the single location permission
            // requested above.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                llPermission.setVisibility(View.GONE);
                jumpToActivity(AddAddressActivity.class);
            } else {
                // Same choice dialog and outcomes as in onDenied.
                ImagePermissionCheckExt.showConfirmViewNew(MyReactiveAddressActivity.this,
                        ImagePermissionCheckExt.permissionHint3,
                        "同意", "拒绝并继续", () -> {
                            llPermission.setVisibility(View.GONE);
                            ImagePermissionCheckExt.openAppSettings(MyReactiveAddressActivity.this);
                            return Unit.INSTANCE;
                        }, () -> {
                            llPermission.setVisibility(View.GONE);
                            jumpToActivity(AddAddressActivity.class);
                            return Unit.INSTANCE;
                        });
            }

        }
    }
}
