/*
 * Shows one status's orders in a paged list and runs the actions on each order: detail, status
 * changes, payment, download and viewing. Refresh, load-more and every reload call the presenter's
 * getOrderList. Its replies come back through getOrderLstSucc or getOrderLstFail, which replace or
 * append rows according to the loadingMore flag. A reload asked for during a load-more is held in
 * reloadPending until that reply lands. Payment runs from the order row to PayDialog, the
 * presenter, JPay and then the handler messages. A download first passes a permission check, and
 * the presenter's file path then opens in OpenPdfActivity.
 */
package com.dorroro.greenpic.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.MyOrderActivity;
import com.dorroro.greenpic.activity.OpenPdfActivity;
import com.dorroro.greenpic.activity.OrderDetailActivity;
import com.dorroro.greenpic.activity.presenter.OrderPresenter;
import com.dorroro.greenpic.activity.view.OrderView;
import com.dorroro.greenpic.adapter.OrderAdapter;
import com.dorroro.greenpic.base.BaseFragment;
import com.dorroro.greenpic.bean.OrderBean;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.ReFlushBean;
import com.dorroro.greenpic.bean.WeChatPayBean;
import com.dorroro.greenpic.dialog.PayDialog;
import com.dorroro.greenpic.utils.JPay;
import com.dorroro.greenpic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class OrderFragment extends BaseFragment<OrderView, OrderPresenter> implements OrderView, EasyPermissions.PermissionCallbacks {
    String status = "";
    RecyclerView listRecy;
    SmartRefreshLayout smartLayout;
    OrderAdapter orderAdapter;
    int page = 1;
    int pageSize = 20;
    /**
     * True from a load-more request until its reply or failure arrives. This flag, not page,
     * decides whether a reply replaces or appends rows.
     */
    boolean loadingMore;
    boolean reloadPending;
    /**
     * Order number of the row whose pay button was tapped last; it is read when the pay dialog
     * reports a choice.
     */
    String orderNo = "";
    PayDialog payDialog;
    public OrderFragment() {
    }

    public OrderFragment(String status) {
        this.status = status;
        Bundle args = new Bundle();
        args.putString("status", status);
        setArguments(args);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // A re-created fragment gets its status back from its arguments.
        status = getArguments().getString("status");
        payDialog = new PayDialog(getContext());
        payDialog.setItemClick(new PayDialog.Itemclick() {
            @Override
            public void pay(int position) {
                // The dialog's position is passed on unchanged with the stored orderNo. The reply
                // arrives in getPayInfoSucc or getWeChatPayInfoSucc.
                mPresenter.getOrderPayData(orderNo, position);
            }
        });
        listRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        orderAdapter = new OrderAdapter();
        listRecy.setAdapter(orderAdapter);
        orderAdapter.setItemClick(new OrderAdapter.ItemClick() {
            @Override
            public void goDetail(int position) {
                // The inherited bundle carries the order id as a string to the detail screen.
                bundle.putString("id", orderAdapter.getData().get(position).getId()+"");
                jumpToActivityForBundle(OrderDetailActivity.class, bundle);
            }

            @Override
            public void cancel(int position) {
                // Each status action sends the row id with a fixed status code; on success,
                // changeOrderStateSucc reloads the list.
                mPresenter.setOrderStatus(orderAdapter.getData().get(position).getId()+"", "4");
            }

            @Override
            public void pay(int position) {
                // Saved before the dialog opens, because the dialog's pay callback only knows the
                // chosen position.
                orderNo = orderAdapter.getData().get(position).getNo();
                payDialog.setPayCost(orderAdapter.getData().get(position).getAliWxPay()+"");
                payDialog.showPopupWindow();
            }

            @Override
            public void download(int position) {
                // The URL is stored in the field so it still holds when downLoadFile runs, which
                // may come only after an asynchronous permission request.
                downLoadUrl = orderAdapter.getData().get(position).getUrl();
                checkpresion();
            }

            @Override
            public void watchContent(int position) {
                // This is a local, so the field used for downloads keeps its value.
                String downLoadUrl = orderAdapter.getData().get(position).getUrl();
                String title = orderAdapter.getData().get(position).getGoodName();
                jumpToWebViewActivity(downLoadUrl, title);
            }

            @Override
            public void applyRefund(int position) {
                mPresenter.setOrderStatus(orderAdapter.getData().get(position).getId()+"", "3");
            }

            @Override
            public void cancelRefund(int position) {
                mPresenter.setOrderStatus(orderAdapter.getData().get(position).getId()+"", "5");
            }

            @Override
            public void confimReceive(int position) {
                mPresenter.setOrderStatus(orderAdapter.getData().get(position).getId()+"", "1");
            }

        });

        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // loadingMore stays false here, so the reply replaces the adapter's rows.
                page = 1;
                mPresenter.getOrderList(status, page, pageSize);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The flag is set before the request so the reply is appended; for example, after
                // page 1 this asks for page 2.
                loadingMore = true;
                page++;
                mPresenter.getOrderList(status, page, pageSize);
            }
        });
    }

    public static int ACCESS_DOWNLIAD = 1;
    private void checkpresion() {
        String [] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        // The file downloads at once only if all three permissions are held; otherwise
        // EasyPermissions asks for them with the rationale text and ACCESS_DOWNLIAD as the request
        // code.
        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            downLoadFile();
        }else {
            EasyPermissions.requestPermissions(this, "下载文件需要本地存储权限", ACCESS_DOWNLIAD, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which reports back through
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView requests nothing itself, so this call on every resume also makes the list's
        // first request.
        onReLoad();
    }

    /** A reload asked for while load-more is pending runs after that reply. */
    private void onReLoad() {
        // Example: a page 3 load-more is in flight when the screen resumes, so only reloadPending
        // is set. Once that reply is appended and loadingMore is cleared, the reload sets page
        // back to 1 and asks for a fresh list.
        if (loadingMore) {
            reloadPending = true;
            return;
        }
        page = 1;
        mPresenter.getOrderList(status, page, pageSize);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_order;
    }

    @Override
    protected OrderPresenter createPresenter() {
        // The host must be MyOrderActivity, or this cast throws ClassCastException.
        return new OrderPresenter((MyOrderActivity) getContext());
    }

    @Override
    public void getOrderLstSucc(OrderBean bean) {
        // A refresh reply replaces the list; a load-more reply is appended.
        if (!loadingMore) {
            smartLayout.finishRefresh();
            orderAdapter.setNewData(bean.getData().getList());
        }else {
            loadingMore = false;
            smartLayout.finishLoadMore();
            orderAdapter.addData(bean.getData().getList());
        }

        // A short page ends paging: with pageSize 20, a 13-row reply turns load-more off. A full
        // 20-row reply leaves it on, so a later short or empty page ends it instead.
        if (bean.getData().getList().size() < pageSize) {
            smartLayout.finishLoadMoreWithNoMoreData();
        }
        // Runs after loadingMore is settled, so the deferred onReLoad sees it false and really
        // reloads.
        if (reloadPending) {
            reloadPending = false;
            onReLoad();
        }
    }

    @Override
    public void getOrderLstFail() {
        if (!loadingMore) {
            // A failed refresh keeps the current rows; it only stops the refresh indicator.
            smartLayout.finishRefresh();
        }else {
            loadingMore = false;
            smartLayout.finishLoadMore();
            // Undoes the increment from onLoadMore, so the next load-more asks for the same page:
            // page 3 fails, page returns to 2, and the next attempt asks for 3.
            page--;
        }
        if (reloadPending) {
            reloadPending = false;
            onReLoad();
        }
    }

    @Override
    public void changeOrderStateSucc(String message) {
        UIUtils.showToast(message);
        onReLoad();
        // After reloading this list, the fragment posts a ReFlushBean to other subscribers on the
        // default EventBus.
        EventBus.getDefault().post(new ReFlushBean());
    }

    @Override
    public void getPayInfoSucc(PayDataBean bean) {
        // Closes the dialog and then passes the server's pay info to JPay in ALIPAY mode. The
        // three outcomes become handler messages 3, 4 and 5, and handleMessage runs on the
        // handler's looper thread.
        payDialog.dismiss();
        JPay.getIntance(getActivity()).toPay(JPay.PayMode.ALIPAY, bean.getData().getPayInfo(), new JPay.JPayListener() {
            @Override
            public void onPaySuccess() {
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onPayError(int error_code, String message) {
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onPayCancel() {
                handler.sendEmptyMessage(5);
            }
        });
    }

    // 3: payment succeeded, 4: payment failed, 5: payment cancelled
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each case shows its toast 500 ms later through a new Handler; only success also
            // reloads the list.
            switch (msg.what){
                case 3:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.showToast("支付成功");
                            onReLoad();
                        }
                    }, 500);
                    break;
                case 4:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.showToast("支付失败");
                        }
                    }, 500);
                    break;
                case 5:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.showToast("取消支付");
                        }
                    }, 500);
                    break;
            }
        }
    };

    @Override
    public void getWeChatPayInfoSucc(WeChatPayBean bean) {
        payDialog.dismiss();
        // Same flow as getPayInfoSucc, but through JPay's toWeChatPay with WXPAY mode.
        JPay.getIntance(getActivity()).toWeChatPay(JPay.PayMode.WXPAY, bean.getData().getPayInfo(), new JPay.JPayListener() {
            @Override
            public void onPaySuccess() {
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onPayError(int error_code, String message) {
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onPayCancel() {
                handler.sendEmptyMessage(5);
            }
        });
    }

    @Override
    public void donwloadSucc(String path) {
        // A new Bundle, not the inherited one, carries just the downloaded file's path.
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        jumpToActivityForBundle(OpenPdfActivity.class, bundle);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Continues the download with the URL kept in downLoadUrl.
        downLoadFile();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The download does not run; downLoadUrl keeps its value until the next download tap.
        UIUtils.showToast("您拒绝的本地数据储存权限");
    }

    String downLoadUrl = "";
    private void downLoadFile() {
        mPresenter.downLoadFile(downLoadUrl);
    }
}
