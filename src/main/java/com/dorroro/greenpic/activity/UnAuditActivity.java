/*
 * Shows the detail of one submitted material: its name, its latin value in a separate typeface,
 * its alias, and grids of its pictures and videos. initView builds two four-column grids and their
 * click handlers, then asks the presenter for the detail, using the id extra. The presenter
 * answers through getDetailSucc, which fills the texts and hands the picture and video lists to
 * the adapters. Tapping a picture rebuilds a media list from every picture URL and opens it at the
 * tapped position; tapping a video opens a full-screen activity with that video's URL.
 */
package com.dorroro.greenpic.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.AuditDetailPresenter;
import com.dorroro.greenpic.activity.view.AuditDetailView;
import com.dorroro.greenpic.adapter.SubMaterialImgAdapter;
import com.dorroro.greenpic.adapter.SubMaterialVideoAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.SubMaterialDetailBean;
import com.dorroro.greenpic.utils.ImagePermissionCheckExt;

import java.util.ArrayList;

import kotlin.Unit;

public class UnAuditActivity extends BaseActivity<AuditDetailView, AuditDetailPresenter> implements AuditDetailView {

    /**
     * Filled by the generated view binder from the layout ids and cleared by it on unbind.
     */
    TextView imgCountsTv;
    RecyclerView imgRecy;
    TextView videoCountsTv;
    RecyclerView videoRecy;
    TextView infoNameTv;
    TextView infoLDNameTv;
    TextView infoOtherNameTv;
    RelativeLayout imgsRe;
    RelativeLayout videoRe;

    SubMaterialImgAdapter subMaterialImgAdapter;
    SubMaterialVideoAdapter subMaterialVideoAdapter;
    Typeface tfRegular;
    /**
     * Reused preview list, cleared and refilled on each picture tap so that it mirrors the
     * adapter's current data.
     */
    ArrayList<LocalMedia> updateImgPics = new ArrayList();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_unaudit;
    }

    @Override
    protected AuditDetailPresenter createPresenter() {
        return new AuditDetailPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("素材详情");
        // Taken from the launch intent and passed unchanged to the presenter at the end of this
        // method; it is null if the extra is absent.
        String mid = getIntent().getStringExtra("id");
        // Both grids have nested scrolling turned off, so they do not take part in a parent's
        // nested scrolling.
        imgRecy.setNestedScrollingEnabled(false);
        videoRecy.setNestedScrollingEnabled(false);
        imgRecy.setLayoutManager(new GridLayoutManager(this, 4));
        subMaterialImgAdapter = new SubMaterialImgAdapter();
        imgRecy.setAdapter(subMaterialImgAdapter);

        // Loaded from the app's assets and applied only to the latin-name view.
        tfRegular = Typeface.createFromAsset(getAssets(), "fonts/timesi.ttf");
        infoLDNameTv.setTypeface(tfRegular);

        subMaterialImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rebuilt from the adapter's full data, so the tapped position indexes the same
                // item in the list handed to the preview.
                updateImgPics.clear();
                for (int i = 0; i < subMaterialImgAdapter.getData().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(subMaterialImgAdapter.getData().get(i).getUrl());
                    updateImgPics.add(localMedia);
                }
                // The lambda returns Unit.INSTANCE because the helper takes a Kotlin function; the
                // preview opens only if the helper invokes that callback.
                ImagePermissionCheckExt.checkImagePermission(UnAuditActivity.this, () -> {
                    ImagePermissionCheckExt.onImageItemClick(UnAuditActivity.this, position, updateImgPics);
                    return Unit.INSTANCE;
                });
            }
        });

        videoRecy.setLayoutManager(new GridLayoutManager(this, 4));
        subMaterialVideoAdapter = new SubMaterialVideoAdapter();
        videoRecy.setAdapter(subMaterialVideoAdapter);
        subMaterialVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Puts the URL into the inherited bundle, so each tap overwrites the videoUrl left
                // by an earlier tap.
                bundle.putString("videoUrl", subMaterialVideoAdapter.getData().get(position).getUrl());
                jumpToActivityForBundle(FullScreenActivity.class, bundle);
            }
        });
        // Requested last, after both adapters exist, because getDetailSucc writes into them.
        mPresenter.getDetail(mid);
    }

    @Override
    public void getDetailSucc(SubMaterialDetailBean subMaterialDetailBean) {
        infoNameTv.setText(subMaterialDetailBean.getData().getName());
        infoLDNameTv.setText(subMaterialDetailBean.getData().getLatin());
        infoOtherNameTv.setText(subMaterialDetailBean.getData().getAlias());

        if (subMaterialDetailBean.getData().getPics().size() == 0) {
            imgsRe.setVisibility(View.GONE);
        } else {
            imgsRe.setVisibility(View.VISIBLE);
            imgCountsTv.setText(subMaterialDetailBean.getData().getPics().size() + "/" + subMaterialDetailBean.getData().getPics().size());
            subMaterialImgAdapter.setNewData(subMaterialDetailBean.getData().getPics());
        }
        if (subMaterialDetailBean.getData().getVideos().size() == 0) {
            videoRe.setVisibility(View.GONE);
        } else {
            videoRe.setVisibility(View.VISIBLE);
            videoCountsTv.setText(subMaterialDetailBean.getData().getVideos().size() + "/" + subMaterialDetailBean.getData().getVideos().size());
            subMaterialVideoAdapter.setNewData(subMaterialDetailBean.getData().getVideos());

        }

    }
}
