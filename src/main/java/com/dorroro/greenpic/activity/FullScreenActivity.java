/*
 * Plays one video URL full screen with no presenter and with the base toolbar hidden. The player
 * follows the activity lifecycle: it pauses and resumes with the activity and is released on
 * destroy.
 */
package com.dorroro.greenpic.activity;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.base.BasePresenter;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Plays the video of the "videoUrl" extra full screen (a material's video, from the audit
 * screens), with the player's standard controls. Back leaves the screen.
 */
public class FullScreenActivity extends BaseActivity {
    VideoView mVideoView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_fullscreen;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // The base toolbar is hidden so the player takes the whole screen.
        hideBaseToolBar();
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("", false);
        mVideoView.setVideoController(controller);
        // The URL comes straight from the "videoUrl" extra.
        mVideoView.setUrl(getIntent().getStringExtra("videoUrl"));
        // Full screen is entered before start, so playback begins already in full screen.
        mVideoView.startFullScreen();
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null checks cover callbacks that run before binding has set the view.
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
    public void onBackPressed() {
        // Back finishes the activity at once instead of taking the default back handling.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            // release runs after super.onDestroy and frees the player when the screen is closed.
            mVideoView.release();
        }
    }
}
