/*
 * Plays one fixed video whose URL and cover image come from string resources. initView builds a
 * StandardVideoController with prepare, complete, error, title, control and gesture components,
 * attaches it to mVideoView and sets the URL, and playback starts only when the prepare view is
 * tapped. The lifecycle overrides pause in onPause, resume in onResume, and pause then release in
 * onDestroy, each skipping a null mVideoView.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

public class PlayActivity extends BaseActivity {
    VideoView mVideoView;

    /**
     * Holds a resource id, not the address; getString turns it into the cover URL when initView
     * loads the thumbnail.
     */
    private static final int THUMB = R.string.play_thumb_url;


    /**
     * Registered in initView after the URL is set; on entering the playing state it reads the
     * video size, and every other state is ignored.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case VideoView.STATE_PLAYING:
                    mVideoView.getVideoSize();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {

        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.pause();
            mVideoView.release();
        }
    }

    @Override
    public void initView() {
        super.initView();


        StandardVideoController controller = new StandardVideoController(this);
        //根据屏幕方向自动进入/退出全屏
        controller.setEnableOrientation(false);
        PrepareView prepareView = new PrepareView(this);//准备播放界面
        // The thumb image is looked up inside the PrepareView, so Glide loads the cover into that
        // component before it is added to the controller.
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        Glide.with(this).load(getString(THUMB)).into(thumb);
        prepareView.setOnClickListener(new View.OnClickListener() {//点击开始播放
            @Override
            public void onClick(View v) {
                mVideoView.start();
            }
        });
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new CompleteView(this));//自动完成播放界面
        controller.addControlComponent(new ErrorView(this));//错误界面
        controller.addControlComponent( new TitleView(this));//标题栏
        controller.addControlComponent( new VodControlView(this));//点播控制条
        controller.addControlComponent( new GestureView(this));//滑动控制视图
        controller.setCanChangePosition(true);//设置是否可以拖动底部进度条
        // All components are added before the controller is attached to mVideoView, and nothing
        // here calls start, so playback waits for the tap on the prepare view.
        mVideoView.setVideoController(controller);
        mVideoView.setUrl(getString(R.string.play_video_url));
        mVideoView.addOnStateChangeListener(mOnStateChangeListener);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_play;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
