/*
 * Shows the details of one submitted material without editing. initView reads the id from the
 * intent, sets up the image and video lists with click handlers, and asks the presenter for the
 * detail. getDetailSucc fills in the names, a status label and both lists, and hides any section
 * that is empty. Tapping an image opens a preview of all images after a permission check, and
 * tapping a video opens FullScreenActivity with that video's url.
 */
package com.dorroro.greenpic.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.AuditDetailPresenter;
import com.dorroro.greenpic.activity.view.AuditDetailView;
import com.dorroro.greenpic.adapter.AudtiInfoAdapter;
import com.dorroro.greenpic.adapter.AudtiVideoInfoAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.SubMaterialDetailBean;
import com.dorroro.greenpic.utils.ImagePermissionCheckExt;

import java.util.ArrayList;

import kotlin.Unit;

public class AuditInfoActivity extends BaseActivity<AuditDetailView, AuditDetailPresenter> implements AuditDetailView {

    TextView imgCountsTv;
    RecyclerView imgRecy;
    TextView videoCountsTv;
    RecyclerView videoRecy;
    RelativeLayout imgsRe;
    RelativeLayout videoRe;
    TextView infoNameTv;
    TextView infoLDNameTv;
    TextView infoOtherNameTv;
    TextView auditStateTv;
    TextView picNoticeTv;
    TextView videoNoticeTv;
    AudtiInfoAdapter audtiInfoAdapter;
    AudtiVideoInfoAdapter audtiVideoInfoAdapter;
    Typeface tfRegular;
    ArrayList<LocalMedia> updateImgPics = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("素材详情");
        String id = getIntent().getStringExtra("id");
        imgRecy.setNestedScrollingEnabled(false);
        videoRecy.setNestedScrollingEnabled(false);
        imgRecy.setLayoutManager(new LinearLayoutManager(this));
        videoRecy.setLayoutManager(new LinearLayoutManager(this));
        audtiInfoAdapter = new AudtiInfoAdapter();
        imgRecy.setAdapter(audtiInfoAdapter);
        tfRegular = Typeface.createFromAsset(getAssets(), "fonts/timesi.ttf"); //设置字体
        // The loaded font is applied only to the Latin name view.
        infoLDNameTv.setTypeface(tfRegular);
        audtiInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview list is rebuilt on every tap from the adapter's current data, in the
                // same order, so position picks the tapped image.
                updateImgPics.clear();
                for (int i = 0; i < audtiInfoAdapter.getData().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(audtiInfoAdapter.getData().get(i).getUrl());
                    updateImgPics.add(localMedia);
                }

                // The preview opens only inside the callback, after the permission check passes;
                // the lambda returns Unit.INSTANCE to satisfy the Kotlin function type.
                ImagePermissionCheckExt.checkImagePermission(AuditInfoActivity.this, () -> {
                    ImagePermissionCheckExt.onImageItemClick(AuditInfoActivity.this, position, updateImgPics);
                    return Unit.INSTANCE;
                });

            }
        });
        audtiVideoInfoAdapter = new AudtiVideoInfoAdapter();
        videoRecy.setAdapter(audtiVideoInfoAdapter);
        audtiVideoInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The url is put into the inherited bundle, and any keys already stored there
                // travel along to FullScreenActivity.
                bundle.putString("videoUrl", audtiVideoInfoAdapter.getData().get(position).getUrl());
                jumpToActivityForBundle(FullScreenActivity.class, bundle);
            }
        });
        // The id is passed as read, and it is null if the intent carried no "id" extra.
        mPresenter.getDetail(id);
    }

    @Override
    protected AuditDetailPresenter createPresenter() {
        return new AuditDetailPresenter(this);
    }

    @Override
    public void getDetailSucc(SubMaterialDetailBean subMaterialDetailBean) {
        infoNameTv.setText(subMaterialDetailBean.getData().getName());
        infoLDNameTv.setText(subMaterialDetailBean.getData().getLatin());
        infoOtherNameTv.setText(subMaterialDetailBean.getData().getAlias());
        // Status "1" reads as passed, "2" as rejected and "0" as awaiting audit; any other value
        // shows the in-review label. getStatus() must not be null here.
        if (subMaterialDetailBean.getData().getStatus().equals("1")) {
            auditStateTv.setText("已通过");
        } else if (subMaterialDetailBean.getData().getStatus().equals("2")) {
            auditStateTv.setText("已驳回");
        } else if (subMaterialDetailBean.getData().getStatus().equals("0")) {
            auditStateTv.setText("待审核");
        } else {
            auditStateTv.setText("审核中");
        }
        if (subMaterialDetailBean.getData().getPics().size() == 0) {
            imgsRe.setVisibility(View.GONE);
        } else {
            // More than 20 pictures shows the picture notice, and exactly 20 does not.
            if (subMaterialDetailBean.getData().getPics().size() > 20) {
                picNoticeTv.setVisibility(View.VISIBLE);
            } else {
                picNoticeTv.setVisibility(View.GONE);
            }
            imgsRe.setVisibility(View.VISIBLE);
            // Both halves of the counter come from the same list size, so 3 pictures display as
            // "3/3".
            imgCountsTv.setText(subMaterialDetailBean.getData().getPics().size()+"/" +subMaterialDetailBean.getData().getPics().size());
            audtiInfoAdapter.setNewData(subMaterialDetailBean.getData().getPics());
        }
        if (subMaterialDetailBean.getData().getVideos().size() == 0) {
            videoRe.setVisibility(View.GONE);
        } else {
            videoRe.setVisibility(View.VISIBLE);
            // More than 6 videos shows the video notice.
            if (subMaterialDetailBean.getData().getVideos().size() > 6) {
                videoNoticeTv.setVisibility(View.VISIBLE);
            } else {
                videoNoticeTv.setVisibility(View.GONE);
            }
            // The video counter likewise reads n/n, for example "2/2" for two videos.
            videoCountsTv.setText(subMaterialDetailBean.getData().getVideos().size()+"/" +subMaterialDetailBean.getData().getVideos().size());
            audtiVideoInfoAdapter.setNewData(subMaterialDetailBean.getData().getVideos());
        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_auditinfo;
    }
}
