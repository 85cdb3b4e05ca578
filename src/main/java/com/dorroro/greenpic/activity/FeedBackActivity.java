/*
 * Collects feedback text and up to four images and submits them under a feedback type. lburls
 * holds the picked images, and uploadimgs holds each one's uploaded URL at the same index, or null
 * until that upload finishes. uploadNext sends one image at a time, and uploadsucess fills its
 * slot and starts the next. On submit, click joins the finished URLs with "||" and passes them to
 * the presenter with the text and type; addSucc then empties the form.
 */
package com.dorroro.greenpic.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.FeedBackPresenter;
import com.dorroro.greenpic.activity.view.FeedBackView;
import com.dorroro.greenpic.adapter.FeedBackImgAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.UpLoadBean;
import com.dorroro.greenpic.utils.ImagePermissionCheckExt;
import com.dorroro.greenpic.utils.PickedUrls;
import com.dorroro.greenpic.utils.UIUtils;
import com.dorroro.greenpic.weights.FullyGridLayoutManager;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;

public class FeedBackActivity extends BaseActivity<FeedBackView, FeedBackPresenter> implements FeedBackView {
    TextView feedbackCounts;
    EditText feedbackEt;
    TextView feedbackImgCounts;
    RecyclerView feedbackImgRecy;

    FeedBackImgAdapter feedBackImgAdapter;

    /**
     * Static, so all instances share it; initView overwrites it on each start from the "type"
     * extra and falls back to "0".
     */
    public static String type = "0";
    private int themeId;

    /**
     * The two lists must keep the same length and order, because uploadNext reads lburls at the
     * index of the first null in uploadimgs.
     */
    ArrayList<String> uploadimgs = new ArrayList<>();//上传成功返回的图片列表
    ArrayList<LocalMedia> lburls = new ArrayList<>();//已选择的图片列表
    /**
     * Compressed path of the image whose upload is in flight, or null when none is.
     */
    private String uploadingPath;
    private int chooseMode = PictureMimeType.ofImage();

    /**
     * Opens the multi-picker only after the image permission check passes, starting from the
     * current selection and capped at four images.
     */
    private FeedBackImgAdapter.onAddPicClickListener onAddPicClickListener = new FeedBackImgAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            ImagePermissionCheckExt.checkImagePermission(
                    FeedBackActivity.this,
                    () -> {
                        ImagePermissionCheckExt.openMulti(
                                FeedBackActivity.this,
                                feedBackImgAdapter.getData(),
                                4);
                        // The callback is a Kotlin function returning Unit, so the Java lambda has
                        // to return Unit.INSTANCE.
                        return Unit.INSTANCE;
                    }
            );
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("意见反馈");

        type = getIntent().getStringExtra("type");
        if (type == null || type.isEmpty()) {
            type = "0";
        }

        setRightTitle("反馈列表", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToActivity(FeedBackListActivity.class);
            }
        });

        //监听输入框长度变化
        feedbackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts trimmed characters, so "  ab " shows "2/200"; this line only reports the
                // length and does not cut the text.
                feedbackCounts.setText(feedbackEt.getText().toString().trim().length() + "/200");
            }
        });
        themeId = R.style.picture_default_style;

        // Four columns, matching the four-image limit set on the adapter below.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        feedbackImgRecy.setLayoutManager(manager);
        feedBackImgAdapter = new FeedBackImgAdapter(this, onAddPicClickListener);
        feedBackImgAdapter.setList(lburls);
        feedBackImgAdapter.setSelectMax(4);
        feedbackImgRecy.setAdapter(feedBackImgAdapter);
        feedBackImgAdapter.setItemDelete(new FeedBackImgAdapter.ItemDelete() {
            @Override
            public void onitemDetele(int pos) {
                uploadimgs.remove(pos);
                feedbackImgCounts.setText(feedBackImgAdapter.getData().size() + "/4");
            }
        });
        feedBackImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                ImagePermissionCheckExt.checkImagePermission(
                        FeedBackActivity.this,
                        () -> {
                            ImagePermissionCheckExt.onImageItemClick(FeedBackActivity.this, position, lburls);
                            return Unit.INSTANCE;
                        }
                );
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    // 4.media.getOriginalPath()); 为原图path
                    // The picker's full result replaces the previous selection; images picked
                    // before keep their URL at their new place, only the new ones are uploaded.
                    ArrayList<LocalMedia> picked = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // keep has to run before lburls is replaced, since it reads the old selection
                    // to carry URLs across. uploadNext runs after the swap so its index points
                    // into the new selection.
                    uploadimgs = PickedUrls.keep(lburls, uploadimgs, picked);
                    lburls = picked;
                    feedBackImgAdapter.setList(lburls);
                    feedBackImgAdapter.notifyDataSetChanged();
                    uploadNext();
                    feedbackImgCounts.setText(lburls.size() + "/4");
                    break;
            }
        }
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.feedBackBtn:
                if (feedbackEt.getText().toString().trim().isEmpty()) {
                    UIUtils.showToast("请输入反馈内容");
                    return;
                }
                String uploadimgstate = "";
                // Only non-null URLs are joined, so images still uploading are left out. For
                // example, ["a", null, "b"] builds "a||b||", and cutting the last two characters
                // gives "a||b". The isEmpty check stops substring from getting a negative end when
                // every entry is null; with no URLs the empty string is sent.
                if(uploadimgs.size()!=0){
                    for (String bean : uploadimgs) {
                        if (bean != null) {
                            uploadimgstate += bean + "||";
                        }
                    }
                    if (!uploadimgstate.isEmpty()) {
                        uploadimgstate = uploadimgstate.substring(0, uploadimgstate.length() - 2);
                    }
                }
                mPresenter.subFeedBack(feedbackEt.getText().toString().trim(),uploadimgstate,type);
                break;
        }
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    /**
     * Images are uploaded one after the other; each result fills the place of the image sent, if
     * it is still picked.
     */
    @Override
    public void uploadsucess(UpLoadBean bean) {
        PickedUrls.fill(lburls, uploadimgs, uploadingPath, bean.getData());
        // Cleared before uploadNext; otherwise the in-flight guard would block the next upload.
        uploadingPath = null;
        uploadNext();
    }

    /** Picking again retries the image whose upload failed. */
    @Override
    public void uploadfail() {
        // uploadNext is not called here, so the remaining images without a URL also wait until the
        // next pick.
        uploadingPath = null;
    }

    /** Uploads, by its compressed path, the first picked image that has no URL yet, unless one is in flight. */
    private void uploadNext() {
        // At most one upload runs at a time. A call while one is in flight does nothing, and
        // uploadsucess calls again when it finishes.
        if (uploadingPath != null) {
            return;
        }
        // indexOf(null) finds the first image without a URL. With [url, null, null] it returns 1
        // and uploads lburls[1]; -1 means every image has a URL.
        int next = uploadimgs.indexOf(null);
        if (next >= 0) {
            uploadingPath = lburls.get(next).getCompressPath();
            File f = new File(uploadingPath);
            mPresenter.uploadimg(f, "0", f.getName());
        }
    }

    @Override
    public void addSucc(String msg) {
        UIUtils.showToast(msg);
        // Both lists are cleared together so their indexes stay aligned, and the image count goes
        // back to "0/4".
        feedbackEt.setText("");
        uploadimgs.clear();
        lburls.clear();
        feedBackImgAdapter.notifyDataSetChanged();
        feedbackImgCounts.setText(lburls.size() + "/4");
    }
}
