/*
 * Binds twelve views of the ad detail layout into MainADDetailActivity's fields and clears them
 * again. bind finds each required view by id in the source, casts it to the field's type and
 * stores it, and attaches no listeners. unbind nulls the same twelve fields so the activity keeps
 * no view references after teardown.
 */
package com.dorroro.greenpic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorroro.greenpic.R;

import xyz.doikki.videoplayer.player.VideoView;

public class MainADDetailActivity$$ViewBinder<T extends MainADDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife reports if a required view is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.detailTitleTv, "field 'detailTitleTv'");
    target.detailTitleTv = (TextView) finder.castView(view, R.id.detailTitleTv, "field 'detailTitleTv'");
    view = finder.findRequiredView(source, R.id.detailBanner, "field 'detailBanner'");
    target.detailBanner = (ImageView) finder.castView(view, R.id.detailBanner, "field 'detailBanner'");
    view = finder.findRequiredView(source, R.id.detailContentTv, "field 'detailContentTv'");
    target.detailContentTv = (TextView) finder.castView(view, R.id.detailContentTv, "field 'detailContentTv'");
    view = finder.findRequiredView(source, R.id.detailCreateTimeTv, "field 'detailCreateTimeTv'");
    target.detailCreateTimeTv = (TextView) finder.castView(view, R.id.detailCreateTimeTv, "field 'detailCreateTimeTv'");
    view = finder.findRequiredView(source, R.id.detailDuringTv, "field 'detailDuringTv'");
    target.detailDuringTv = (TextView) finder.castView(view, R.id.detailDuringTv, "field 'detailDuringTv'");
    view = finder.findRequiredView(source, R.id.detailCost, "field 'detailCost'");
    target.detailCost = (TextView) finder.castView(view, R.id.detailCost, "field 'detailCost'");
    // The activity pauses, resumes and releases this player in step with its own lifecycle, and
    // shows either the player or detailBanner, never both.
    view = finder.findRequiredView(source, R.id.player, "field 'player'");
    target.player = (VideoView) finder.castView(view, R.id.player, "field 'player'");
    view = finder.findRequiredView(source, R.id.adDetailRecy, "field 'adDetailRecy'");
    target.adDetailRecy = (RecyclerView) finder.castView(view, R.id.adDetailRecy, "field 'adDetailRecy'");
    view = finder.findRequiredView(source, R.id.duringLL, "field 'duringLL'");
    target.duringLL = (LinearLayout) finder.castView(view, R.id.duringLL, "field 'duringLL'");
    view = finder.findRequiredView(source, R.id.adDetailLL, "field 'adDetailLL'");
    target.adDetailLL = (LinearLayout) finder.castView(view, R.id.adDetailLL, "field 'adDetailLL'");
    view = finder.findRequiredView(source, R.id.costLL, "field 'costLL'");
    target.costLL = (LinearLayout) finder.castView(view, R.id.costLL, "field 'costLL'");
    // releaseTimell, costLL and duringLL are the rows the activity hides when its isHide extra is
    // true.
    view = finder.findRequiredView(source, R.id.releaseTimell, "field 'releaseTimell'");
    target.releaseTimell = (LinearLayout) finder.castView(view, R.id.releaseTimell, "field 'releaseTimell'");
  }

  @Override
  public void unbind(T target) {
    // unbind mirrors bind field for field, so any field added to bind also has to be nulled here.
    target.detailTitleTv = null;
    target.detailBanner = null;
    target.detailContentTv = null;
    target.detailCreateTimeTv = null;
    target.detailDuringTv = null;
    target.detailCost = null;
    target.player = null;
    target.adDetailRecy = null;
    target.duringLL = null;
    target.adDetailLL = null;
    target.costLL = null;
    target.releaseTimell = null;
  }
}
