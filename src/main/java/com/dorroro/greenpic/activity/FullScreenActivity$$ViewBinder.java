/*
 * Wires FullScreenActivity's player view: bind stores the view found at R.id.player in mVideoView,
 * and unbind drops it.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binds R.id.player to FullScreenActivity.mVideoView.
 */
public class FullScreenActivity$$ViewBinder<T extends FullScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.player, "field 'mVideoView'");
    target.mVideoView = (VideoView) finder.castView(view, R.id.player, "field 'mVideoView'");
  }

  @Override
  public void unbind(T target) {
    // Only the reference is dropped; releasing the player is left to the activity.
    target.mVideoView = null;
  }
}
