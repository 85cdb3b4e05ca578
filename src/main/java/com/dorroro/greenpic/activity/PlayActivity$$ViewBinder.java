/*
 * Binds PlayActivity's mVideoView to the view with id player in the given source, failing when it
 * is missing, and unbind clears that field again.
 */
package com.dorroro.greenpic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;

public class PlayActivity$$ViewBinder<T extends com.dorroro.greenpic.activity.PlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.player, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.player, "field 'mVideoView'");
  }

  @Override
  public void unbind(T target) {
    target.mVideoView = null;
  }
}
