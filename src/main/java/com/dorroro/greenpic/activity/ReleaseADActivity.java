/*
 * Screen where the user composes an advertisement and pays for it. Title and content get
 * remaining-character counters, one main image or video and up to nine detail images are picked,
 * and each pick is uploaded through the presenter; the callbacks store the returned addresses in
 * pic, picUrl and detaimUrls. Choosing a duration sets type and level and refetches the fee, which
 * updates cost, the button label and the pay dialog. Release opens the pay dialog, and its choice
 * submits the ad. The result leads either to a pay request or to the hiti dialog, and payment
 * outcomes flow through handler to a toast and the success dialog.
 */
package com.dorroro.greenpic.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.ReleaseADPresenter;
import com.dorroro.greenpic.activity.view.ReleaseADView;
import com.dorroro.greenpic.adapter.FeedBackImgAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.MainADFeeBean;
import com.dorroro.greenpic.bean.PayDataBean;
import com.dorroro.greenpic.bean.ReleaseADStateBean;
import com.dorroro.greenpic.bean.UpLoadBean;
import com.dorroro.greenpic.bean.WeChatPayBean;
import com.dorroro.greenpic.dialog.HitiDialog;
import com.dorroro.greenpic.dialog.RelasePayDialog;
import com.dorroro.greenpic.dialog.ReleaseSuccDialog;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.ImagePermissionCheckExt;
import com.dorroro.greenpic.utils.JPay;
import com.dorroro.greenpic.utils.PermissionUtils;
import com.dorroro.greenpic.utils.PickedUrls;
import com.dorroro.greenpic.utils.UIUtils;
import com.dorroro.greenpic.weights.FullyGridLayoutManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import kotlin.Unit;

public class ReleaseADActivity extends BaseActivity<ReleaseADView, ReleaseADPresenter> implements ReleaseADView {

    /**
     * These package-private view fields are assigned by the generated ViewBinder's bind and set to
     * null by its unbind. They are null before binding and after unbinding.
     */
    Button releaseBtn;
    CheckBox check;
    TextView releaseNotice;

    /**
     * Adapter for the main media grid, limited to one item in initView.
     */
    FeedBackImgAdapter feedBackImgAdapter;

    TextView releaseTitleCountTv;
    EditText releaseTitleEt;
    RecyclerView releaseRecy;
    TextView releaseContentCountTv;
    EditText releaseContentEt;
    RadioButton oneDayRB;
    RadioButton threeDayRB;
    RadioButton sevenDayRB;
    RadioButton halfMonthRB;
    RadioGroup releaseRG;
    RecyclerView detailImgRecy;

    /**
     * Holds the uploaded address of each detail image at the same index as detailImgUrls. A slot
     * stays null until its upload succeeds.
     */
    ArrayList<String> detaimUrls = new ArrayList<>();
    /**
     * The main media selection; its first element's MIME type decides lx.
     */
    ArrayList<LocalMedia> lburls = new ArrayList<>();
    ArrayList<LocalMedia> detailImgUrls = new ArrayList<>();
    FeedBackImgAdapter detailImgAdapter;

    private int themeId;
    private int chooseMode = PictureMimeType.ofAll();

    /**
     * An empty value means no main media is chosen yet, and both the preview action and the
     * release button refuse to continue while it is empty.
     */
    String lx = "";//0 图片 1视频
    String pic = "";//lx：如果是图片，此字段为必填，图片地址
    //如果是视频，此字段为必填，视频地址
    String picUrl = "";//lx：如果是视频，此字段为必填，视频图片的地址
    /**
     * These defaults match the seven-day option ("2", "7"), which keeps them consistent with the
     * fee that initView fetches first.
     */
    String type = "2";
    String level = "7";
    // level：广告投放天数
    //1,3,7天15(半月)30(一月)
    String cost = "";//价格

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("发布广告");
        // The preview checks the title, then the content, then the media, and shows the first
        // failing message only. It passes the current fields to the preview screen in the shared
        // bundle.
        setRightTitle("预览", v -> {
            if (releaseTitleEt.getText().toString().trim().isEmpty() ){
                UIUtils.showToast("请输入标题");
                return;
            }
            if (releaseContentEt.getText().toString().trim().isEmpty()){
                UIUtils.showToast("请输入内容");
                return;
            }
            if (lx.isEmpty()) {
                UIUtils.showToast("请先上传视频或图片");
                return;
            }
            bundle.putString("title", releaseTitleEt.getText().toString().trim());
            bundle.putString("content",releaseContentEt.getText().toString().trim());
            bundle.putString("lx", lx);
            bundle.putString("pic", pic);
            bundle.putString("picUrl", picUrl);
            bundle.putString("cost", cost);
            bundle.putString("level", level);
            jumpToActivityForBundle(PreviewADActivity.class, bundle);
        });

        releaseSuccDialog = new ReleaseSuccDialog(this);
        // After success, this opens the user's ad list with chooseIndex 1 and closes this screen,
        // so back does not return to a filled form.
        releaseSuccDialog.setReleaseSucc(() -> {
            bundle.putInt("chooseIndex", 1);
            jumpToActivityForBundle(MyReleaseADActivity.class, bundle);
            finish();
        });
        hitiDialog = new HitiDialog(this);
        // The dialog item gives an order id, and pay data is requested again for it with "1" as
        // the payment method.
        hitiDialog.setItemClick(orderid -> {
            mPresenter.getOrderPayData(orderid, "1");

        });

        // Each option sets a matching pair; for example, threeDayRB gives type "1" and level "3".
        // Every change then refetches the fee, so cost and the button label follow the selection.
        // An unlisted id leaves type and level as they were.
        releaseRG.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.oneDayRB:
                    type = "0";
                    level = "1";
                    getADFee();
                    break;
                case R.id.threeDayRB:
                    type = "1";
                    level = "3";
                    getADFee();
                    break;
                case R.id.sevenDayRB:
                    type = "2";
                    level = "7";
                    getADFee();
                    break;
                case R.id.halfMonthRB:
                    type = "3";
                    level = "15";
                    getADFee();
                    break;
                case R.id.oneMonthRB:
                    type = "4";
                    level = "30";
                    getADFee();
                    break;
            }
        });

        relasePayDialog = new RelasePayDialog(this);
        // Joins the detail addresses into one comma-separated string. For example, ["a","b"]
        // becomes "a,b". An image still uploading, or whose upload failed, has none and is left
        // out. The substring drops the trailing comma, so nothing uploaded sends "".
        relasePayDialog.setItemClick((payment, total) -> {
            String str = "";
            if (detaimUrls.size() != 0) {
                StringBuilder strBuilder = new StringBuilder();
                for (int j = 0; j < detaimUrls.size(); j++) {
                    if (detaimUrls.get(j) != null) {
                        strBuilder.append(detaimUrls.get(j));
                        strBuilder.append(",");
                    }
                }
                str = strBuilder.toString();
                if (!str.isEmpty()) {
                    str = str.substring(0, str.length() - 1);
                }
            }

            // Sends the joined detail addresses along with the main media fields. total and
            // payment come from the pay dialog's choice, and the answer arrives in releaseADSucc.
            mPresenter.subReleaseAD(level, releaseTitleEt.getText().toString().trim(), pic, type, total,
                    payment, lx, releaseContentEt.getText().toString().trim(), picUrl, str);
        });

        // 标题
        releaseTitleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count shows remaining characters of the trimmed title. For example, "  ab "
                // leaves 20 - 2 = 18, shown as "18/20"; leading and trailing spaces are not
                // counted.
                int length = 20 - releaseTitleEt.getText().toString().trim().length();
                releaseTitleCountTv.setText(length + "/" + 20);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 内容
        releaseContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same scheme with a 100-character budget; for example, 40 trimmed characters show
                // "60/100".
                int length = 100 - releaseContentEt.getText().toString().trim().length();
                releaseContentCountTv.setText(length + "/" + 100);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        themeId = R.style.picture_default_style;
        // Both grids lay out four items per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ReleaseADActivity.this, 4, GridLayoutManager.VERTICAL, false);
        releaseRecy.setLayoutManager(manager);
        feedBackImgAdapter = new FeedBackImgAdapter(ReleaseADActivity.this, onAddPicClickListener);
        feedBackImgAdapter.setList(lburls);
        // Only one main item can be chosen, so lx and pic always describe a single image or video.
        feedBackImgAdapter.setSelectMax(1);
        releaseRecy.setAdapter(feedBackImgAdapter);
        feedBackImgAdapter.setItemDelete(new FeedBackImgAdapter.ItemDelete() {
            @Override
            public void onitemDetele(int i) {
                // Deleting the main item clears its type and uploaded address.
                lx = "";
                pic = "";
            }
        });
        feedBackImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Mode 0 means viewing the tapped main item; mPosition records which item, for use
                // once permission is granted.
                dialogType = 0;
                mPosition = position;
                showImagePickerDialog();
            }
        });

        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(ReleaseADActivity.this, 4, GridLayoutManager.VERTICAL, false);
        detailImgRecy.setLayoutManager(manager1);
        detailImgAdapter = new FeedBackImgAdapter(ReleaseADActivity.this, onAddPicClickListener2);
        detailImgAdapter.setList(detailImgUrls);
        // Nine here matches the maximum of nine passed to the multi-picker for request code 4.
        detailImgAdapter.setSelectMax(9);
        detailImgRecy.setAdapter(detailImgAdapter);
        detailImgAdapter.setItemDelete(new FeedBackImgAdapter.ItemDelete() {
            @Override
            public void onitemDetele(int i) {
                // Removes by the adapter's index: this list holds each image's address at its
                // place in detailImgUrls.
                detaimUrls.remove(i);
            }
        });
        detailImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                dialogType = 1;
                mPosition = position;
                showImagePickerDialog();
            }
        });
        getADFee();
    }

    /**
     * Position of the last tapped item, read by the permission handlers when dialogType is 0 or 1.
     */
    public int mPosition;

    private void getADFee() {
        // The price comes back asynchronously in getFeeSucc.
        mPresenter.getMainADFee(level);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 4 comes from the detail multi-picker opened with dialogType 3. The
                // whole selection replaces the list, and each compressed file is uploaded
                // separately. Each success gives its address to its image's place in detaimUrls.
                case 4:
                    detailImgUrls = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    detailImgAdapter.setList(detailImgUrls);
                    detailImgAdapter.notifyDataSetChanged();
                    // Every slot starts as null, sized to the new selection; for example, three
                    // images give [null, null, null]. Addresses from the previous selection are
                    // therefore dropped.
                    detaimUrls = new ArrayList<>(Collections.nCopies(detailImgUrls.size(), (String) null));
                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        File file = new File(PictureSelector.obtainMultipleResult(data).get(i).getCompressPath());
                        // Each file is uploaded with "0" and its name, and its result comes back
                        // in uploadDetailImagesucess.
                        mPresenter.uploadDetailImg(file, "0", file.getName());
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    lburls = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // A MIME type containing neither "video" nor "image" leaves lx unchanged.
                    if (lburls.get(0).getMimeType().contains("video")) {
                        lx = "1";
                    } else if (lburls.get(0).getMimeType().contains("image")) {
                        lx = "0";
                    }
                    feedBackImgAdapter.setList(lburls);
                    feedBackImgAdapter.notifyDataSetChanged();

                    // Any lx other than "0" takes the video branch. An image uploads its
                    // compressed file, while a video uploads its original file, and its path is
                    // also handed to the presenter.
                    if (lx.equals("0")) {
                        File file = new File(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
                        mPresenter.uploadimg(file, lx, file.getName());
                    } else {
                        File file = new File(PictureSelector.obtainMultipleResult(data).get(0).getRealPath());
                        mPresenter.uploadVideo(file, PictureSelector.obtainMultipleResult(data).get(0).getRealPath());
                    }

                    break;

            }
        }
    }

    RelasePayDialog relasePayDialog;
    HitiDialog hitiDialog;
    ReleaseSuccDialog releaseSuccDialog;

    /**
     * Called through the ViewBinder's listeners. Release checks only the title and the chosen
     * media before opening the pay dialog. The notice link opens the agreement page whose address
     * is read from Constant under "adDisclaimers".
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.releaseBtn:
                if (releaseTitleEt.getText().toString().trim().isEmpty()) {
                    UIUtils.showToast("请输入标题");
                    return;
                }
                if (lx.isEmpty()) {
                    UIUtils.showToast("请上传图片或者视频");
                    return;
                }
                relasePayDialog.showPopupWindow();
                break;
            case R.id.releaseNotice:
                jumpToWebViewActivity(Constant.getData("adDisclaimers"), "广告发布协议");
                break;
        }
    }

    @Override
    protected ReleaseADPresenter createPresenter() {
        return new ReleaseADPresenter(this);
    }

    @Override
    public void uploadsucess(UpLoadBean data) {
        pic = data.getData();
    }

    @Override
    public void releaseADSucc(ReleaseADStateBean data,String paymethod) {
        relasePayDialog.dismiss();
        if (data.getData().getFlag().equals("1")) {
            mPresenter.getOrderPayData(data.getData().getOrderId(),paymethod);
        } else {
            hitiDialog.setData(data);
            hitiDialog.showPopupWindow();
        }


    }

    @Override
    public void getFeeSucc(MainADFeeBean data) {
        relasePayDialog.showData(data);
        cost = data.getData().getPrice();
        releaseBtn.setText(String.format("发布 ¥%s", data.getData().getPrice()));
    }

    @Override
    public void getPayInfoSucc(PayDataBean bean) {
        if (bean.getData().getFlag().equals("0")) {
            JPay.getIntance(this)
                    .toPay(JPay.PayMode.ALIPAY,
                            bean.getData().getPayInfo(),
                            new JPay.JPayListener() {

                                @Override
                                public void onPaySuccess() {
                                    handler.sendEmptyMessage(3);
                                }

                                @Override
                                public void onPayError(int error_code,
                                                       String message) {
                                    handler.sendEmptyMessage(4);

                                }

                                @Override
                                public void onPayCancel() {
                                    handler.sendEmptyMessage(5);

                                }
                            });
        } else {
            UIUtils.showToast(bean.getMsg());
            toReleaseView();
        }

    }

    @Override
    public void getWeChatPayInfoSucc(WeChatPayBean bean) {
        if (bean.getData().getFlag().equals("0")) {
            JPay.getIntance(this).toWeChatPay(JPay.PayMode.WXPAY, bean.getData().getPayInfo(), new JPay.JPayListener() {


                @Override
                public void onPaySuccess() {
                    handler.sendEmptyMessage(3);
                }

                @Override
                public void onPayError(int error_code,
                                       String message) {
                    handler.sendEmptyMessage(4);

                }

                @Override
                public void onPayCancel() {
                    handler.sendEmptyMessage(5);

                }
            });
        } else {
            toReleaseView();
        }
    }


    /**
     * Codes 3, 4 and 5 stand for success, failure and cancel. Each shows its toast after a 500 ms
     * delay, and only success goes on to toReleaseView.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.showToast("支付成功");
                            toReleaseView();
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
    public void uploadVideosucess(String pic, String url) {
        this.pic = pic;
        Bitmap videobitmap = UIUtils.getVideoThumb(url);
        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                "yyyyMMddHHmmss");
        String date = sDateFormat.format(new Date(System.currentTimeMillis()));
        File filePic = new File(UIUtils.appThumbCacheDir(), "lvtu");
        if (!filePic.exists()) {
            // mkdirs also creates any missing parent directories.
            filePic.mkdirs();
        }
        String imaPath = new File(filePic, date + ".png").getAbsolutePath();
        File img = UIUtils.saveImage(imaPath, videobitmap, 20L);
        // When saving fails, nothing is uploaded and picUrl keeps its previous value.
        if (img == null) {
            Log.e("TAG", "imgFile为空");
        } else {
            mPresenter.uploadVideoPic(img, "0", date);
        }
    }

    @Override
    public void uploadVideoPicsucess(UpLoadBean data) {
        picUrl = data.getData();
    }

    @Override
    public void uploadDetailImagesucess(UpLoadBean data, String path) {
        // Passes the picked list, the address list, the uploaded file's path and its new address
        // to PickedUrls.fill.
        PickedUrls.fill(detailImgUrls, detaimUrls, path, data.getData());
    }

    // 关闭支付相关弹窗并显示发布成功弹窗
    private void toReleaseView() {
        // The pay dialog is checked for null but the hiti dialog is not, so both must have been
        // created in initView before any payment callback arrives.
        if (relasePayDialog != null && relasePayDialog.isShowing()) {
            relasePayDialog.dismiss();
        }
        if (hitiDialog.isShowing()) {
            hitiDialog.dismiss();
        }
        releaseSuccDialog.showPopupWindow();
    }

    /**
     * Records which picker action is waiting on permission: 0 views a main item, 1 views a detail
     * item, 2 adds main media, and 3 adds detail images. Both permission handlers read it.
     */
    private int dialogType = 0;
    /**
     * The add button of the main grid leads to the single picker, and the one for the detail grid
     * leads to the multi-picker.
     */
    private FeedBackImgAdapter.onAddPicClickListener onAddPicClickListener = new FeedBackImgAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            dialogType = 2;
            showImagePickerDialog();
        }
    };
    private FeedBackImgAdapter.onAddPicClickListener onAddPicClickListener2 = new FeedBackImgAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            dialogType = 3;
            showImagePickerDialog();
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_relesead;
    }

    View llPermission;
    TextView tvPermissionName;
    TextView tvPermissionExplain;

    /**
     * The explanation panel is shown before asking and hidden on every outcome. When access is
     * granted, the action chosen by dialogType runs. When it is denied, a confirm view offers to
     * open the app settings.
     */
    private void showImagePickerDialog() {
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        llPermission.setVisibility(View.VISIBLE);
        // 更新当前Activity权限使用说明内容
        String name = "相机/相册";
        String permissionExplain = "用于拍摄照片、查看相册发布广告功能";
        tvPermissionName.setText(String.format("%s权限使用说明", name));
        tvPermissionExplain.setText(permissionExplain);
        PermissionUtils.checkAndRequestPermissionsNoDialog(
                this,
                permissions,
                REQUEST_CODE_PERMISSIONS,
                "需要相机和存储权限来上传头像",
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // 隐藏当前Activity权限使用说明
                        llPermission.setVisibility(View.GONE);
                        if (dialogType == 0) {
                            ImagePermissionCheckExt.onImageItemClick(ReleaseADActivity.this, mPosition, lburls);
                        } else if (dialogType == 1) {
                            ImagePermissionCheckExt.onImageItemClick(ReleaseADActivity.this, mPosition, detailImgUrls);
                        } else if (dialogType == 2) {
                            ImagePermissionCheckExt.openSingleMix(ReleaseADActivity.this, feedBackImgAdapter.getData());
                        } else if (dialogType == 3) {
                            // Request code 4 is the value that onActivityResult handles for the
                            // detail images, and nine is the picking limit.
                            ImagePermissionCheckExt.openMultiWithRequestCode(ReleaseADActivity.this, detailImgAdapter.getData(), 9, 4);
                        }
                    }

                    @Override
                    public void onDenied() {
                        ImagePermissionCheckExt.showConfirmViewNew(
                                ReleaseADActivity.this,
                                ImagePermissionCheckExt.permissionHint1,
                                "同意",
                                "拒绝",
                                () -> {
                                    // 隐藏当前Activity权限使用说明
                                    llPermission.setVisibility(View.GONE);
                                    ImagePermissionCheckExt.openAppSettings(ReleaseADActivity.this);
                                    return Unit.INSTANCE;
                                },
                                () -> {
                                    // 隐藏当前Activity权限使用说明
                                    llPermission.setVisibility(View.GONE);
                                    return Unit.INSTANCE;
                                });
                    }
                });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                // 隐藏当前Activity权限使用说明
                llPermission.setVisibility(View.GONE);
                if (dialogType == 0) {
                    ImagePermissionCheckExt.onImageItemClick(ReleaseADActivity.this, mPosition, lburls);
                } else if (dialogType == 1) {
                    ImagePermissionCheckExt.onImageItemClick(ReleaseADActivity.this, mPosition, detailImgUrls);
                } else if (dialogType == 2) {
                    ImagePermissionCheckExt.openSingleMix(ReleaseADActivity.this, feedBackImgAdapter.getData());
                } else if (dialogType == 3) {
                    ImagePermissionCheckExt.openMultiWithRequestCode(ReleaseADActivity.this, detailImgAdapter.getData(), 9, 4);
                }
            } else {
                ImagePermissionCheckExt.showConfirmViewNew(
                        ReleaseADActivity.this,
                        ImagePermissionCheckExt.permissionHint1,
                        "同意",
                        "拒绝",
                        () -> {
                            // 隐藏当前Activity权限使用说明
                            llPermission.setVisibility(View.GONE);
                            ImagePermissionCheckExt.openAppSettings(ReleaseADActivity.this);
                            return Unit.INSTANCE;
                        },
                        () -> {
                            // 隐藏当前Activity权限使用说明
                            llPermission.setVisibility(View.GONE);
                            return Unit.INSTANCE;
                        });
            }
        }
    }

    /**
     * Matched in onRequestPermissionsResult to recognise this screen's own permission request.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1001;

}
