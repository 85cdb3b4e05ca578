/*
 * Feedback form screen: the user types text with a live character count, attaches up to four
 * images, and submits both through the presenter along with MainActivity.type. Images reach the
 * form in steps: the add tile opens a permission panel and request, then the multi-picker, then
 * onActivityResult. uploadNext then sends one image at a time, and uploadsucess stores each
 * returned string before starting the next. lburls (picked images) and uploadimgs (server strings)
 * are parallel lists matched by index. uploadingPath makes sure only one upload is in flight.
 * EventBus registration in initView is paired with unregistering in onDestroy.
 */
package com.dorroro.greenpic.fragment;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.FeedBackListActivity;
import com.dorroro.greenpic.activity.MainActivity;
import com.dorroro.greenpic.activity.presenter.FeedBackPresenter;
import com.dorroro.greenpic.activity.view.FeedBackView;
import com.dorroro.greenpic.adapter.FeedBackImgAdapter;
import com.dorroro.greenpic.base.BaseFragment;
import com.dorroro.greenpic.bean.UpLoadBean;
import com.dorroro.greenpic.event.FinishFreedBackFragmentHintEvent;
import com.dorroro.greenpic.event.GoHomePageEvent;
import com.dorroro.greenpic.utils.ImagePermissionCheckExt;
import com.dorroro.greenpic.utils.PickedUrls;
import com.dorroro.greenpic.utils.PermissionUtils;
import com.dorroro.greenpic.utils.UIUtils;
import com.dorroro.greenpic.weights.FullyGridLayoutManager;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedBackFragment extends BaseFragment<FeedBackView, FeedBackPresenter> implements FeedBackView {
    /**
     * Filled by the ViewBinder; MenuImg, feedbacklstTv and feedBackBtn forward their clicks to
     * click(View).
     */
    ImageView MenuImg;
    TextView feedbacklstTv;
    RelativeLayout storeHeadRe;
    TextView feedbackCounts;
    EditText feedbackEt;
    RecyclerView feedbackImgRecy;
    Button feedBackBtn;
    TextView noticeTv;
    TextView feedbackImgCounts;

    /**
     * Shows the thumbnails of lburls plus an add tile that calls onAddPicClickListener.
     */
    FeedBackImgAdapter feedBackImgAdapter;
    /**
     * Server strings from uploadsucess, one per picked image at its position (null until its
     * upload returns). They are joined with "||" when the form is submitted.
     */
    ArrayList<String> uploadimgs = new ArrayList<>();
    /**
     * Images currently picked, in the same order as uploadimgs. A new pick replaces the whole
     * list, so the adapter is given it again with setList.
     */
    ArrayList<LocalMedia> lburls = new ArrayList<LocalMedia>();
    /**
     * Compressed path of the image whose upload is in flight, or null when none is.
     */
    private String uploadingPath;

    private int chooseMode = PictureMimeType.ofImage();
    private int themeId;
    View llPermission;
    TextView tvPermissionName;
    TextView tvPermissionExplain;

    @Override
    public void initView(View view) {
        super.initView(view);
        int height = UIUtils.getStatusBarHeight(getContext());                //获取状态栏高度
        // The cast assumes storeHeadRe sits in a LinearLayout; the status bar height becomes its
        // top margin, so the header starts below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) storeHeadRe.getLayoutParams();                   //获取控件的布局对象
        params.topMargin = height;                //设置相等的高度
        storeHeadRe.setLayoutParams(params);                                      //将设置好的布局参数应用到控件中
        feedbackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is taken from the trimmed text, so "  ab " shows "2/200"; this code
                // only displays the count and does not limit input.
                feedbackCounts.setText(feedbackEt.getText().toString().trim().length() + "/200");
            }
        });

        themeId = R.style.picture_default_style;
        // A four-column grid; the 4 here matches setSelectMax(4), the 4 passed to openMulti and
        // the "/4" labels.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        feedbackImgRecy.setLayoutManager(manager);
        feedBackImgAdapter = new FeedBackImgAdapter(getContext(), onAddPicClickListener);
        feedBackImgAdapter.setList(lburls);
        feedBackImgAdapter.setSelectMax(4);
        feedbackImgRecy.setAdapter(feedBackImgAdapter);
        feedBackImgAdapter.setItemDelete(new FeedBackImgAdapter.ItemDelete() {
            @Override
            public void onitemDetele(int postion) {
                // Removes the uploaded path at the same index as the deleted thumbnail.
                uploadimgs.remove(postion);
                // The label reads the adapter's own list after the deletion, e.g. three images
                // minus one shows "2/4".
                feedbackImgCounts.setText(feedBackImgAdapter.getData().size() + "/4");
            }
        });
        feedBackImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The preview opens only after the image permission check passes; the lambda
                // returns Unit.INSTANCE because the callback is a Kotlin function type.
                ImagePermissionCheckExt.checkImagePermission(requireActivity(), () -> {
                    //预览图片
                    ImagePermissionCheckExt.onImageItemClick(requireActivity(), position, lburls);
                    return Unit.INSTANCE;
                });

            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hint is set only when the fragment becomes visible. "0", "1" and "2" in
        // MainActivity.type pick a specific hint, and any other value picks the "other" one; a
        // null type would make equals throw.
        if (!hidden) {
            String showStr;
            if (MainActivity.type.equals("0")) {
                showStr = "温馨提示：首页反馈，反馈对于平台的建议和想法";
            } else if (MainActivity.type.equals("1")) {
                showStr = "温馨提示：苗木表反馈，反馈对于平台的建议和想法";
            } else if (MainActivity.type.equals("2")) {
                showStr = "温馨提示：苗木详情反馈，反馈对于平台的建议和想法";

            } else {
                showStr = "温馨提示：其他反馈，反馈对于平台的建议和想法";
            }
            noticeTv.setText(showStr);
        }
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        // The host activity is cast to MainActivity, so hosting this fragment anywhere else throws
        // ClassCastException.
        return new FeedBackPresenter((MainActivity) getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_feedback2;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and request codes other than CHOOSE_REQUEST change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    // Images picked before keep their server path at their new place; only the
                    // new ones are uploaded, their paths arrive later in uploadsucess.
                    ArrayList<LocalMedia> picked = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // keep is called while lburls still holds the previous pick, so it can see
                    // both the old images and their strings.
                    uploadimgs = PickedUrls.keep(lburls, uploadimgs, picked);
                    lburls = picked;
                    feedBackImgAdapter.setList(lburls);
                    feedBackImgAdapter.notifyDataSetChanged();
                    // Called after both lists are replaced, so the index it finds refers to the
                    // new pick.
                    uploadNext();
                    feedbackImgCounts.setText(lburls.size() + "/4");
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles the request made in showImagePickerDialog. On a grant, the panel is hidden and
        // the picker opens with the current images and a maximum of 4. On a refusal, a dialog
        // offers the app settings, and both of its buttons hide the panel.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                llPermission.setVisibility(View.GONE);
                // 权限已获取，执行相应操作
                ImagePermissionCheckExt.checkImagePermission(requireActivity(), () -> {
                    ImagePermissionCheckExt.openMulti(requireActivity(), feedBackImgAdapter.getData(), 4);
                    return Unit.INSTANCE;
                });
            } else {
                ImagePermissionCheckExt.showConfirmViewNew(getActivity(), ImagePermissionCheckExt.permissionHint1, "同意", "拒绝", () -> {
                    llPermission.setVisibility(View.GONE);
                    ImagePermissionCheckExt.openAppSettings(getActivity());
                    return Unit.INSTANCE;
                }, () -> {
                    llPermission.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                });

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishFreedBackFragmentHinEvent(FinishFreedBackFragmentHintEvent finishFreedBackFragmentHintEvent) {
        // The event can arrive after unbind has set the field to null, since the subscription
        // lasts until onDestroy.
        if (llPermission != null) {
            llPermission.setVisibility(View.GONE);
        }
    }

    //申请权限
    private static final int REQUEST_CODE_PERMISSIONS = 1001;
    /**
     * Field initialisers run when the fragment is constructed, so this listener already exists
     * when initView hands it to the adapter.
     */
    private FeedBackImgAdapter.onAddPicClickListener onAddPicClickListener = new FeedBackImgAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showImagePickerDialog();
        }
    };

    public void click(View v) {
        switch (v.getId()) {
            case R.id.MenuImg:
                // Going home is left to whichever subscriber handles GoHomePageEvent.
                EventBus.getDefault().post(new GoHomePageEvent());
                break;
            case R.id.feedbacklstTv:
                jumpToActivity(FeedBackListActivity.class);
                break;
            case R.id.feedBackBtn:
                // Empty or whitespace-only text stops the submit with a toast.
                if (feedbackEt.getText().toString().trim().isEmpty()) {
                    UIUtils.showToast("请输入反馈内容");
                    return;
                }
                // The non-null strings are joined with "||" and the trailing separator is cut:
                // ["a", null, "b"] gives "a||b||" and then "a||b". Images still uploading or that
                // failed are left out, and with no strings the result stays "".
                String strings = "";
                if (uploadimgs.size() != 0) {
                    for (String s : uploadimgs) {
                        if (s != null) {
                            strings += s + "||";
                        }
                    }
                    if (!strings.isEmpty()) {
                        strings = strings.substring(0, strings.length() - 2);
                    }
                }
                // The submit does not wait for uploads still in flight.
                mPresenter.subFeedBack(feedbackEt.getText().toString().trim(), strings, MainActivity.type);
                break;
        }
    }


    @Override
    public void uploadsucess(UpLoadBean upLoadBean) {
        // Uploads run one after the other; the path fills the place of the image sent, if it is
        // still picked and empty.
        PickedUrls.fill(lburls, uploadimgs, uploadingPath, upLoadBean.getData());
        // uploadingPath is cleared before uploadNext so the next null slot can start; the chain
        // ends when no slot is null.
        uploadingPath = null;
        uploadNext();
    }

    /** Picking again retries the image whose upload failed. */
    @Override
    public void uploadfail() {
        // The failed slot stays null, so a submit made before a new pick leaves that image out.
        uploadingPath = null;
    }

    /** Uploads, by its compressed path, the first picked image that has no server path yet, unless one is in flight. */
    private void uploadNext() {
        if (uploadingPath != null) {
            return;
        }
        // The first null slot is the next image to send; its index is used in lburls, which relies
        // on both lists having the same order and length.
        int next = uploadimgs.indexOf(null);
        if (next >= 0) {
            uploadingPath = lburls.get(next).getCompressPath();
            File file = new File(uploadingPath);
            mPresenter.uploadimg(file, "0", file.getName());
        }
    }

    @Override
    public void addSucc(String msg) {
        UIUtils.showToast(msg);
        feedbackEt.setText("");
        // Both parallel lists are cleared together so that indexes stay matched for the next pick.
        uploadimgs.clear();
        lburls.clear();
        feedBackImgAdapter.notifyDataSetChanged();
        feedbackImgCounts.setText(lburls.size() + "/4");
    }
    private void showImagePickerDialog() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The explanation panel is shown before the request; the grant path hides it, and on
        // denial it is hidden once the user answers the dialog.
        llPermission.setVisibility(View.VISIBLE);
        tvPermissionName.setText("相机/相册权限使用说明");
        tvPermissionExplain.setText("用于拍摄照片、查看相册意见反馈功能");
        // onGranted and onDenied do the same as the two branches of onRequestPermissionsResult.
        PermissionUtils.checkAndRequestPermissionsNoDialog(getActivity(), permissions, REQUEST_CODE_PERMISSIONS, "需要相机和存储权限来上传图片信息", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                llPermission.setVisibility(View.GONE);
                // 权限已获取，执行相应操作
                ImagePermissionCheckExt.checkImagePermission(requireActivity(), () -> {
                    ImagePermissionCheckExt.openMulti(requireActivity(), feedBackImgAdapter.getData(), 4);
                    return Unit.INSTANCE;
                });
            }

            @Override
            public void onDenied() {
                ImagePermissionCheckExt.showConfirmViewNew(getActivity(), ImagePermissionCheckExt.permissionHint1, "同意", "拒绝", () -> {
                    llPermission.setVisibility(View.GONE);
                    ImagePermissionCheckExt.openAppSettings(getActivity());
                    return Unit.INSTANCE;
                }, () -> {
                    llPermission.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                });
            }
        });
    }
}
