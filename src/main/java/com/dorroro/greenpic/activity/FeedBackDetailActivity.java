/*
 * Shows one submitted feedback. initView sets up a four-column image grid and asks the presenter
 * for the record named by the "id" extra. getDetailSucc then fills the type label, text, time,
 * images and reply from the result. Tapping an image opens a preview of every image in the grid
 * once the image permission check passes.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.FeedBackDetailPresenter;
import com.dorroro.greenpic.activity.view.FeedBackDetailView;
import com.dorroro.greenpic.adapter.FeedBackDetailImgAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.FeedBackDetailBean;
import com.dorroro.greenpic.utils.ImagePermissionCheckExt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

public class FeedBackDetailActivity extends BaseActivity<FeedBackDetailView, FeedBackDetailPresenter> implements FeedBackDetailView {

    TextView detailMenuTv;
    TextView detailContentTv;
    RecyclerView detailImgRecy;
    TextView detailUpdateTimeTv;
    TextView textview;
    LinearLayout replayLL;
    TextView replayTv;

    FeedBackDetailImgAdapter feedBackDetailImgAdapter;

    /**
     * Rebuilt on every image tap from the grid's URLs, so the preview matches what the grid shows.
     */
    ArrayList<LocalMedia> ImgPics = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feedbackdetail;
    }

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("反馈详情");
        String id = getIntent().getStringExtra("id");

        feedBackDetailImgAdapter = new FeedBackDetailImgAdapter();
        detailImgRecy.setLayoutManager(new GridLayoutManager(this, 4));
        detailImgRecy.setAdapter(feedBackDetailImgAdapter);
        detailImgRecy.setNestedScrollingEnabled(false);

        feedBackDetailImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cleared first so repeated taps don't append the same images again. Each URL
                // becomes a LocalMedia with only its path set, and position indexes into this
                // list.
                ImgPics.clear();
                for (int i = 0; i < feedBackDetailImgAdapter.getData().size(); i++) {
                    LocalMedia m = new LocalMedia();
                    m.setPath(feedBackDetailImgAdapter.getData().get(i));
                    ImgPics.add(m);
                }

                ImagePermissionCheckExt.checkImagePermission(
                        FeedBackDetailActivity.this,
                        () -> {
                            ImagePermissionCheckExt.onImageItemClick(FeedBackDetailActivity.this, position, ImgPics);
                            return Unit.INSTANCE;
                        }
                );

            }
        });
        // Requested after the adapter and its listener are set up, so the result fills a grid that
        // is ready.
        mPresenter.getFeedBackDetail(id);

    }

    @Override
    protected FeedBackDetailPresenter createPresenter() {
        return new FeedBackDetailPresenter(this);
    }

    @Override
    public void getDetailSucc(FeedBackDetailBean feedBackDetailBean) {
        // Types "0" to "3" get fixed labels; any other value leaves the label as the layout set
        // it.
        if(feedBackDetailBean.getData().getType().equals("0")){
            detailMenuTv.setText("首页反馈");
        }else if(feedBackDetailBean.getData().getType().equals("1")){
            detailMenuTv.setText("苗木表反馈");
        }else if(feedBackDetailBean.getData().getType().equals("2")){
            detailMenuTv.setText("植物详情反馈");
        }else if(feedBackDetailBean.getData().getType().equals("3")){
            detailMenuTv.setText("其他反馈");
        }
        detailContentTv.setText(feedBackDetailBean.getData().getContent());
        detailUpdateTimeTv.setText("提交时间：" + feedBackDetailBean.getData().getCreateTime());
        if (feedBackDetailBean.getData().getPics() != null && !feedBackDetailBean.getData().getPics().isEmpty()) {
            // The split pattern escapes "||" because an unescaped | means alternation in a regex.
            // "a.jpg||b.jpg" gives two entries, matching the separator FeedBackActivity uses when
            // it submits.
            List<String> pics = Arrays.asList(feedBackDetailBean.getData().getPics().split("\\|\\|"));
            feedBackDetailImgAdapter.setNewData(pics);
        } else {
            // With no pictures, both the grid and the textview that goes with it are hidden.
            textview.setVisibility(View.GONE);
            detailImgRecy.setVisibility(View.GONE);
        }

        // The reply block is shown only for a non-empty reply and is hidden otherwise.
        if (feedBackDetailBean.getData().getReply() != null && !feedBackDetailBean.getData().getReply().isEmpty()) {
            replayLL.setVisibility(View.VISIBLE);
            replayTv.setText(feedBackDetailBean.getData().getReply());
        } else {
            replayLL.setVisibility(View.GONE);
        }
    }
}
