/*
 * Shows one advertisement, chosen by the "id" intent extra, fetched through MainADPresenter, which
 * answers in getDetailSucc. Depending on the ad's lx value, the screen shows either a banner image
 * or a video player built from doikki controller components. A comma-separated list of detail
 * images goes into a RecyclerView. The "isHide" extra, which defaults to true, hides the release
 * time, cost and duration rows. onPause, onResume and onDestroy keep the player in step with the
 * activity.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.MainADPresenter;
import com.dorroro.greenpic.activity.view.MainADView;
import com.dorroro.greenpic.adapter.ADDetailImgAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.MainADDetailBean;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.ImageLoadUtil;

import java.util.Arrays;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

public class MainADDetailActivity extends BaseActivity<MainADView, MainADPresenter> implements MainADView {

    TextView detailTitleTv;
    ImageView detailBanner;
    TextView detailContentTv;
    TextView detailCreateTimeTv;
    TextView detailDuringTv;
    TextView detailCost;
    VideoView player;
    RecyclerView adDetailRecy;

    LinearLayout duringLL;
    LinearLayout adDetailLL;

    LinearLayout costLL;
    LinearLayout releaseTimell;
    boolean isHide;
    @Override
    public void initView() {
        super.initView();
        setActivityTitle("广告详情");
        // The disclaimer URL is read from Constant under "searchDisclaimers" each time the title
        // is tapped.
        setRightTitle("免责申明", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    jumpToWebViewActivity(Constant.getData("searchDisclaimers"), "免责申明");
            }
        }, R.color.c_90BE7E);
        String id = getIntent().getStringExtra("id");
        // Because the default is true, the three rows stay hidden unless the caller explicitly
        // passes false.
        isHide = getIntent().getBooleanExtra("isHide",true);
        if(isHide){
            releaseTimell.setVisibility(View.GONE);
            costLL.setVisibility(View.GONE);
            duringLL.setVisibility(View.GONE);
        }
        else {
            releaseTimell.setVisibility(View.VISIBLE);
            costLL.setVisibility(View.VISIBLE);
            duringLL.setVisibility(View.VISIBLE);
        }
        // With nested scrolling off, the list does not scroll on its own and leaves scrolling to
        // its parent.
        adDetailRecy.setNestedScrollingEnabled(false);
        mPresenter.getMainADDetail(id);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mainaddetail;
    }

    @Override
    protected MainADPresenter createPresenter() {
        return new MainADPresenter(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // release frees the player, so it must come last. It is paused first so playback stops
        // before its resources go.
        super.onDestroy();
        if (player != null) {
            player.pause();
            player.release();
        }
    }

    ADDetailImgAdapter adDetailImgAdapter;
    @Override
    public void getDetailSucc(MainADDetailBean bean) {
        detailTitleTv.setText(bean.getData().getTitle());
        detailContentTv.setText(bean.getData().getRemark());
        detailCreateTimeTv.setText(bean.getData().getCreateTime());

        // The duration is set only when a start time is present, and it is shown as "start 至 end".
        // Otherwise the view keeps its layout text.
        if(bean.getData().getStartTime()!=null&&!bean.getData().getStartTime().isEmpty()) {
            detailDuringTv.setText(String.format("%s 至 %s", bean.getData().getStartTime(), bean.getData().getEndTime()));
        }
        detailCost.setText("¥"+bean.getData().getPrice());
        // An lx of 0 shows a still image. Any other value shows video. getPic supplies the image
        // address in the first case and the video address in the second.
        if(bean.getData().getLx()==0){
            detailBanner.setVisibility(View.VISIBLE);
            player.setVisibility(View.GONE);
            ImageLoadUtil.showImg(this,bean.getData().getPic(),detailBanner);
        }
        else {
            setVideoViews(bean);
        }
        // For example, "a.jpg,b.jpg" splits into two entries, each shown as one row. A new adapter
        // is created on every call.
        if(bean.getData().getAdDetailed()!=null&&!bean.getData().getAdDetailed().isEmpty()){
            adDetailLL.setVisibility(View.VISIBLE);
            adDetailImgAdapter = new ADDetailImgAdapter();
            adDetailRecy.setLayoutManager(new LinearLayoutManager(this));
            adDetailRecy.setAdapter(adDetailImgAdapter);
            String[] as = bean.getData().getAdDetailed().split(",");
            adDetailImgAdapter.setNewData(Arrays.asList(as));
        }
        else {
            adDetailLL.setVisibility(View.GONE);
        }
    }
    private void setVideoViews(MainADDetailBean bean){
        detailBanner.setVisibility(View.GONE);
        player.setVisibility(View.VISIBLE);
        // Orientation changes are disabled. The prepare view shows the cover from getPicUrl, and
        // tapping it starts playback. The remaining components are added in order on top of it.
        final StandardVideoController controller = new StandardVideoController(this);
        controller.setEnableOrientation(false);
        PrepareView prepareView = new PrepareView(this); //准备播放界面
        ImageView thumb = prepareView.findViewById(R.id.thumb); //封面图
        ImageLoadUtil.showImg(this,bean.getData().getPicUrl(),thumb);
        prepareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.start(); //开始播放
            }
        });
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new CompleteView(this)); //播放完成界面
        controller.addControlComponent(new ErrorView(this)); //错误界面
        controller.addControlComponent(new TitleView(this)); //标题栏
        controller.addControlComponent(new VodControlView(this)); //点播控制条

        controller.addControlComponent(new GestureView(this));
        // Allows seeking by gesture; GestureView supplies the gestures.
        controller.setCanChangePosition(true);
        player.setVideoController(controller); //设置控制器
        String path = bean.getData().getPic();
        player.setUrl(path); //设置视频地址
        player.addOnStateChangeListener(mOnStateChangeListener);
    }
    /**
     * Only the state the inline comment marks as playing, 3, is handled, where getVideoSize is
     * read. Every other play state, and all player-state changes, are ignored.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case 3: //开始播放中
                    player.getVideoSize();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }
    };
}
